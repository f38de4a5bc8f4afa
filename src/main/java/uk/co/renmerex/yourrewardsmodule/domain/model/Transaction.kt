/*
 * Holds one history entry as an immutable data class, with nested point and voucher types that
 * follow the same two-name scheme. Only constructor values count for equals, hashCode, copy and
 * toString. The alias getters declared in the class bodies just return those values and add
 * nothing to them.
 */
package uk.co.renmerex.yourrewardsmodule.domain.model

import java.util.Date

/**
 * One entry of the rewards history. The API mappers build it by its own field names; the history
 * screen reads the same values as amount, points and timestamp.
 */
data class Transaction(
    val id: String,
    val type: Type,
    val quantity: Int,
    val storeName: String,
    val date: Date,
    val usedVouchers: List<UsedVoucher>,
    val earnedPoints: List<Point>,
    val siteId: String,
    val prizeDescription: String = "",
) {
    val amount: Int get() = quantity
    val points: List<Point> get() = earnedPoints
    val timestamp: Date get() = date

    data class Point(val type: Type, val quantity: Int) {
        /**
         * code returns type itself, since Code is only another name for Type.
         */
        val code: Code get() = type
        val amount: Int get() = quantity

        enum class Type { STANDARD_BEAN, GREEN_BEAN, PROMOTIONAL_BEAN, RAF_BEAN, EXPRESS_BEAN }

        typealias Code = Type
    }

    data class UsedVoucher(
        val reference: Int,
        val description: String,
        val naturalName: String?,
        val type: String,
        val quantity: Int,
    ) {
        /**
         * With naturalName null and description "Free coffee", name gives "Free coffee". A
         * non-null naturalName, even an empty one, wins.
         */
        val name: String get() = naturalName ?: description
        val count: Int get() = quantity
    }

    /**
     * Type.valueOf accepts exactly these names and throws for any other.
     */
    enum class Type {
        CUSTOMER_FIRST_SIGN_IN, CUSTOMER_REGISTRATION, GIVEX_ISSUANCE, GIVEX_BONUS_POINTS_ISSUANCE,
        GIFT_CARD_BALANCE_INCREASE, GIVEX_BALANCE_TRANSFER, COSTA_PAY_TOP_UP, POINTS_TRANSFER_ACCEPTOR,
        MEMBER_GETS_MEMBER, ISSUANCE, GIVEX_ADJUSTMENT, REDEMPTION_REFUND, COSTA_PAY_REFUND,
        GIFT_CARD_REFUND, ISSUANCE_REFUND, POINTS_CORRECTIONS, UNKNOWN, GIVEX_EXPIRATION,
        POINTS_EXPIRATION, REDEMPTION_POINTS, COSTA_PAY_DEDUCT, GIFT_CARD_DEDUCT, GIVEX_REDEMPTION,
        GIVEX_BALANCE_TRANSFER_FROM, POINTS_TRANSFER_DONOR, REDEMPTION_BEANS, GIFT_CARD_REGISTRATION,
        GIFT_CARD_ACTIVATION, LOTTERY_COMMON, MIGRATED_TO_BEANS_CONVERSION,
        MIGRATED_TO_BEANS_NEW_BALANCE, MIGRATED_TO_UNKNOWN
    }
}
