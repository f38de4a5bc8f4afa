package app.storage

import android.content.SharedPreferences
import app.tasks.NamedValue

class FcmTokenStore(
    private val preferences: SharedPreferences
) : NamedValue {

    override val value: String?
        get() = preferences.getString(FCM_TOKEN, null)

    /**
     * Putting null removes the key, so value reads null again afterwards.
     */
    override fun set(value: String?) = preferences
        .edit().putString(FCM_TOKEN, value)
        .apply()

    private companion object {
        const val FCM_TOKEN = "FCM_TOKEN"
    }
}
