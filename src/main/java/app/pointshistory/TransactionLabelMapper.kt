/*
 * Maps a transaction's type, amount and bean flag to a localized title string. Each type resolves
 * to one label id through an exhaustive when, and the string provider then resolves that id. Only
 * expirations look at the bean flag. Adjustments and unknown types choose by the sign of the
 * amount.
 */
package app.pointshistory

import app.di.context.ResourceStrings
import app.resource.ids.LabelIds
import mapping.Mapper
import uk.co.renmerex.yourrewardsmodule.domain.model.Transaction
import uk.co.renmerex.yourrewardsmodule.domain.model.Transaction.Type.*

class TransactionLabelMapper(private val stringProvider: ResourceStrings) :
    Mapper<TransactionLabelMapper.Payload, String> {

    override fun toDomain(value: Payload): String {
        val stringRes = when (value.type) {
            CUSTOMER_FIRST_SIGN_IN -> LabelIds.CUSTOMER_FIRST_SIGN_IN
            CUSTOMER_REGISTRATION -> LabelIds.CUSTOMER_REGISTRATION
            GIFT_CARD_REGISTRATION -> LabelIds.GIFT_CARD_REGISTRATION
            GIFT_CARD_ACTIVATION -> LabelIds.GIFT_CARD_ACTIVATION
            MEMBER_GETS_MEMBER -> LabelIds.MEMBER_GETS_MEMBER
            // All issuance kinds share BEANS_ISSUED whatever isForBeans says.
            GIVEX_ISSUANCE,
            ISSUANCE,
            GIVEX_BONUS_POINTS_ISSUANCE,
            GIFT_CARD_BALANCE_INCREASE -> LabelIds.BEANS_ISSUED
            GIVEX_EXPIRATION,
            POINTS_EXPIRATION -> if (value.isForBeans) LabelIds.EXPIRED_BEANS else LabelIds.EXPIRED_POINTS
            // Bean redemptions share the points redemption label too.
            REDEMPTION_BEANS,
            REDEMPTION_POINTS,
            COSTA_PAY_DEDUCT,
            GIFT_CARD_DEDUCT,
            GIVEX_REDEMPTION -> LabelIds.REDEEMED_POINTS
            // Zero counts as positive here, the same rule IconDrawableResMapper uses, so label and
            // icon agree.
            GIVEX_ADJUSTMENT,
            REDEMPTION_REFUND,
            COSTA_PAY_REFUND,
            GIFT_CARD_REFUND,
            ISSUANCE_REFUND,
            POINTS_CORRECTIONS ->
                if (value.amount >= 0) LabelIds.ADJUSTED_POSITIVE else LabelIds.ADJUSTED_NEGATIVE
            GIVEX_BALANCE_TRANSFER,
            POINTS_TRANSFER_ACCEPTOR -> LabelIds.BALANCE_TRANSFER_RECEIVED
            GIVEX_BALANCE_TRANSFER_FROM,
            POINTS_TRANSFER_DONOR -> LabelIds.BALANCE_TRANSFER_SENT
            COSTA_PAY_TOP_UP -> LabelIds.TOP_UP
            LOTTERY_COMMON -> LabelIds.LOTTERY
            // Same sign rule as the adjustments: 0 gives the positive unknown label.
            UNKNOWN -> if (value.amount >= 0) LabelIds.UNKNOWN_POSITIVE else LabelIds.UNKNOWN_NEGATIVE
            MIGRATED_TO_BEANS_CONVERSION -> LabelIds.MIGRATED_TO_BEANS
            MIGRATED_TO_BEANS_NEW_BALANCE -> LabelIds.MIGRATED_NEW_BEANS_BALANCE
            MIGRATED_TO_UNKNOWN -> LabelIds.MIGRATED_UNKNOWN
        }

        return stringProvider.getString(stringRes)
    }

    // Carries only the fields the label depends on, so callers compute isForBeans themselves
    // before mapping.
    data class Payload(
        val type: Transaction.Type,
        val amount: Int,
        val isForBeans: Boolean,
    )
}
