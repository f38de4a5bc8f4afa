/*
 * Exposes a clear operation for the notification prompt flag.
 */
package app.storage

import android.content.SharedPreferences
import app.settings3.Clearable

internal class NotificationPromptStore(
    private val preferences: SharedPreferences
) : Clearable {
    /**
     * Clearing writes true under NOTIFICATION_PROMPT instead of removing the key.
     */
    override fun clear() = preferences
        .edit().putBoolean(NOTIFICATION_PROMPT, true)
        .apply()

    private companion object {
        const val NOTIFICATION_PROMPT = "NOTIFICATION_PROMPT"
    }
}
