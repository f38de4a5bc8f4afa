package uk.co.renmerex.coremodule.loyalty.model

/**
 * What a game awards; stored by name in JSON and in parcels.
 */
enum class PrizeType {
    POINTS,
    VOUCHER,
    NONE
}
