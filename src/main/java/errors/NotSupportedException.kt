package errors

/**
 * Thrown by a callback whose screen this app doesn't offer.
 */
class NotSupportedException(message: String) : UnsupportedOperationException(message)
