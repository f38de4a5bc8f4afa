package errors

/**
 * Why a selection of vouchers can't be shared.
 */
enum class ErrorReason {
    NoneSelected,
    TooManySelected,
}
