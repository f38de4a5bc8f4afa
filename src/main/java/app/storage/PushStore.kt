/*
 * Tracks whether push is enabled through one boolean key, which setPushEnabled writes and clear
 * removes.
 */
package app.storage

import android.content.SharedPreferences
import app.state2.Resettable

/**
 * Store for Push preference related details.
 */
internal class PushStore(
    private val preferences: SharedPreferences
) : Resettable {

    /**
     * The write is applied asynchronously; this class has no getter for the flag.
     */
    fun setPushEnabled(isEnabled: Boolean) = preferences
        .edit().putBoolean(HAS_PUSH_ENABLED, isEnabled)
        .apply()

    override fun clear() = preferences
        .edit().remove(HAS_PUSH_ENABLED)
        .apply()

    private companion object {
        const val HAS_PUSH_ENABLED = "HAS_PUSH_ENABLED"
    }
}
