package app.storage

import android.content.SharedPreferences
import app.settings3.NullableBooleanSetting

/**
 * Store for notification permission status.
 */
internal class NotificationPermissionStore(
    private val preferences: SharedPreferences
) : NullableBooleanSetting {

    /**
     * Null when never set; the true default is never used because contains is checked first.
     * Setting null throws IllegalArgumentException before anything is written.
     */
    override var value: Boolean?
        get() = when {
            preferences.contains(NOTIFICATION_PERMISSION_STATUS) ->
                preferences.getBoolean(NOTIFICATION_PERMISSION_STATUS, true)
            else -> null
        }
        set(value) = preferences
            .edit().putBoolean(NOTIFICATION_PERMISSION_STATUS, requireNotNull(value))
            .apply()

    private companion object {
        const val NOTIFICATION_PERMISSION_STATUS = "NOTIFICATION_PERMISSION_STATUS"
    }
}
