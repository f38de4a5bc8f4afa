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
     * A null value throws IllegalArgumentException before anything is written.
     */
    override fun setValue(value: Boolean?) = preferences
        .edit().putBoolean(NOTIFICATION_PERMISSION_STATUS, requireNotNull(value))
        .apply()

    /**
     * Null when never set; the true default is never used because contains is checked first.
     */
    override fun getValue(): Boolean? = when {
        preferences.contains(NOTIFICATION_PERMISSION_STATUS) ->
            preferences.getBoolean(NOTIFICATION_PERMISSION_STATUS, true)
        else -> null
    }

    private companion object {
        const val NOTIFICATION_PERMISSION_STATUS = "NOTIFICATION_PERMISSION_STATUS"
    }
}
