package app.settings3

/**
 * Thrown when a missing or empty token is stored.
 */
class InvalidTokenException : IllegalArgumentException("The token is missing or empty")
