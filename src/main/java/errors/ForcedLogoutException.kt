package errors

/**
 * Reported to crash analytics when the app signs the user out because the session can't be
 * renewed.
 */
class ForcedLogoutException(message: String) : RuntimeException(message)
