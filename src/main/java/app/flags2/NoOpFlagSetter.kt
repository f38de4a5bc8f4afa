/*
 * Meets the notification preference interface but ignores every enabled value passed in.
 */
package app.flags2

import notifications.NotificationsPreferenceManager

internal class NoOpFlagSetter : NotificationsPreferenceManager {
    override fun setNotificationsEnabled(enabled: Boolean) {}
}
