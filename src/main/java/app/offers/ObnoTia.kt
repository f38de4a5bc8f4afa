package app.offers

/**
 * The filter functions in ObnoTiaKt return a new instance instead of changing this one.
 */
data class ObnoTia(val promotions : List<Promotion>, val vouchers: List<Voucher>)
