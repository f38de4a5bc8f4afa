package errors

/**
 * A refusal the screen explains to the user, with its reason.
 */
class ErrorToShow(val reason: ErrorReason) : Exception(reason.name)
