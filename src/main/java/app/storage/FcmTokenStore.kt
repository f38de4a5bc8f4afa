/*
 * Holds the push messaging token string in shared preferences.
 */
package app.storage

import android.content.SharedPreferences
import app.tasks.NamedValue

class FcmTokenStore(
    private val preferences: SharedPreferences
) : NamedValue {

    /**
     * Null until a token is written; assigning null removes the key.
     */
    override var value: String?
        get() = preferences.getString(FCM_TOKEN, null)
        set(value) = preferences
            .edit().putString(FCM_TOKEN, value)
            .apply()

    private companion object {
        const val FCM_TOKEN = "FCM_TOKEN"
    }
}
