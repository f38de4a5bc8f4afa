/*
 * Picks the drawable id shown beside a transaction in the history list. A special-icon flag wins
 * over everything else. Otherwise the transaction type chooses the icon, and the positive and
 * negative defaults are first swapped for bean variants when the transaction counts beans.
 * Adjustment-like and unknown types choose by the sign of the amount. Issuance gets its own icon
 * when any point carries the green-bean code.
 */
package app.pointshistory

import app.resource.ids.DrawableIds
import history.TransactionFlags
import mapping.Mapper
import uk.co.renmerex.yourrewardsmodule.domain.model.Transaction
import uk.co.renmerex.yourrewardsmodule.domain.model.Transaction.Point
import uk.co.renmerex.yourrewardsmodule.domain.model.Transaction.Type.*

class IconDrawableResMapper : Mapper<Transaction, Int> {

    override fun toDomain(value: Transaction): Int {
        // These defaults are var because the bean check below replaces them, and that must happen
        // before the type switch reads them.
        var defaultIconPositive = DrawableIds.POINTS_POSITIVE
        var defaultIconNegative = DrawableIds.POINTS_NEGATIVE

        val beansIconPositive = DrawableIds.BEANS_POSITIVE
        val beansIconNegative = DrawableIds.BEANS_NEGATIVE

        // Gift card registration and activation return this value unchanged, so those types get
        // DEFAULT unless the special flag applies.
        var icon = DrawableIds.DEFAULT
        val iconIssuanceBean = DrawableIds.GREEN_BEAN_ISSUANCE
        val iconMigrated = DrawableIds.MIGRATED
        val iconRedemption = DrawableIds.BEANS_REDEMPTION
        val iconSpecial = DrawableIds.SPECIAL
        val iconLottery = DrawableIds.LOTTERY

        icon = when {
            TransactionFlags.isSpecialIcon(value) -> iconSpecial
            else -> {
                if (TransactionFlags.isForBeans(value)) {
                    defaultIconPositive = beansIconPositive
                    defaultIconNegative = beansIconNegative
                }
                // Used as an expression with no else branch, so this when must be exhaustive, and
                // any new Transaction.Type value fails to compile here until it is mapped.
                when (value.type) {
                    CUSTOMER_FIRST_SIGN_IN,
                    CUSTOMER_REGISTRATION,
                    GIVEX_ISSUANCE,
                    GIVEX_BONUS_POINTS_ISSUANCE,
                    GIFT_CARD_BALANCE_INCREASE,
                    GIVEX_BALANCE_TRANSFER,
                    COSTA_PAY_TOP_UP,
                    POINTS_TRANSFER_ACCEPTOR,
                    MEMBER_GETS_MEMBER -> defaultIconPositive
                    ISSUANCE -> {
                        // Any point with the GREEN_BEAN code counts, even one with amount 0,
                        // unlike BeansFormatter, which skips zero amounts.
                        val isGreen =
                            value.points.firstOrNull { point -> point.code == Point.Code.GREEN_BEAN } != null // issuance green bean icon is different
                        if (isGreen) iconIssuanceBean else defaultIconPositive
                    }
                    // Zero counts as positive: a zero adjustment gets the positive icon, matching
                    // the positive label from TransactionLabelMapper.
                    GIVEX_ADJUSTMENT,
                    REDEMPTION_REFUND,
                    COSTA_PAY_REFUND,
                    GIFT_CARD_REFUND,
                    ISSUANCE_REFUND,
                    POINTS_CORRECTIONS,
                    UNKNOWN -> if (value.amount >= 0) defaultIconPositive else defaultIconNegative
                    GIVEX_EXPIRATION,
                    POINTS_EXPIRATION,
                    REDEMPTION_POINTS,
                    COSTA_PAY_DEDUCT,
                    GIFT_CARD_DEDUCT,
                    GIVEX_REDEMPTION,
                    GIVEX_BALANCE_TRANSFER_FROM,
                    POINTS_TRANSFER_DONOR -> defaultIconNegative
                    REDEMPTION_BEANS -> iconRedemption
                    GIFT_CARD_REGISTRATION,
                    GIFT_CARD_ACTIVATION
                    -> icon
                    LOTTERY_COMMON -> iconLottery
                    MIGRATED_TO_BEANS_CONVERSION,
                    MIGRATED_TO_BEANS_NEW_BALANCE,
                    MIGRATED_TO_UNKNOWN -> iconMigrated
                }
            }
        }

        return icon
    }
}
