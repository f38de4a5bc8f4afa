package errors

/**
 * A mapper was asked for a conversion it does not offer.
 */
class UnsupportedMappingException(message: String) : UnsupportedOperationException(message)
