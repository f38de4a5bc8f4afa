package notifications

/**
 * Keeps the user's answer to the onboarding's notification question.
 */
interface NotificationsPreferenceManager {
    fun setNotificationsEnabled(enabled: Boolean)
}
