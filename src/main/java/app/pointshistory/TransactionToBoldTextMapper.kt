/*
 * Produces the emphasised amount text for a transaction row. Most types show nothing for a zero
 * amount, and otherwise go to the bean or points formatter depending on the bean flag. Points
 * redemptions always format as points, and bean redemptions format as free drinks. Migrations have
 * their own formats, and lottery entries prefer a prize description. The when over the type is
 * exhaustive.
 */
package app.pointshistory

import app.di.context.ResourceStrings
import app.resource.ids.LabelIds
import history.TransactionFlags
import mapping.Mapper
import uk.co.renmerex.yourrewardsmodule.domain.model.Transaction
import uk.co.renmerex.yourrewardsmodule.domain.model.Transaction.Type.*

class TransactionToBoldTextMapper(
    private val stringProvider: ResourceStrings,
    private val beansFormatter: BeansFormatter,
    private val pointsFormatter: PointsFormatter,
    private val freeDrinksFormatter: FreeDrinksFormatter
) : Mapper<Transaction, String> {
    override fun toDomain(value: Transaction): String {
        val isForBeans = TransactionFlags.isForBeans(value)
        return when (value.type) {
            CUSTOMER_FIRST_SIGN_IN,
            CUSTOMER_REGISTRATION,
            GIFT_CARD_REGISTRATION,
            MEMBER_GETS_MEMBER,
            GIVEX_ISSUANCE,
            ISSUANCE,
            GIVEX_BONUS_POINTS_ISSUANCE,
            GIFT_CARD_BALANCE_INCREASE,
            GIVEX_EXPIRATION,
            POINTS_EXPIRATION,
            COSTA_PAY_DEDUCT,
            COSTA_PAY_REFUND,
            COSTA_PAY_TOP_UP,
            GIFT_CARD_DEDUCT,
            GIFT_CARD_REFUND,
            GIVEX_ADJUSTMENT,
            GIVEX_BALANCE_TRANSFER,
            GIVEX_BALANCE_TRANSFER_FROM,
            GIVEX_REDEMPTION,
            ISSUANCE_REFUND,
            POINTS_CORRECTIONS,
            POINTS_TRANSFER_ACCEPTOR,
            POINTS_TRANSFER_DONOR,
            REDEMPTION_REFUND,
            UNKNOWN ->
                when {
                    // Checked first, so a zero transaction gets an empty string instead of a
                    // formatted zero or BeansFormatter's fallback.
                    value.amount == 0 -> ""
                    isForBeans ->
                        beansFormatter.formatBeans(value.amount, value.points)
                    else -> pointsFormatter.formatPoints(value.amount)
                }
            // Unlike the group above, zero is formatted here rather than blanked, and the bean
            // flag is ignored.
            REDEMPTION_POINTS -> pointsFormatter.formatPoints(value.amount)
            MIGRATED_TO_BEANS_CONVERSION ->
                stringProvider.getString(
                    LabelIds.MIGRATED_TO_BEANS_POINTS,
                    pointsFormatter.formatPoints(value.amount)
                )
            // Always uses bean formatting, whatever the bean flag says.
            MIGRATED_TO_BEANS_NEW_BALANCE ->
                beansFormatter.formatBeans(value.amount, value.points)
            LOTTERY_COMMON -> formatDescription(value, isForBeans)
            GIFT_CARD_ACTIVATION,
            MIGRATED_TO_UNKNOWN -> ""
            // The raw amount is passed on, and FreeDrinksFormatter applies the region rule.
            REDEMPTION_BEANS -> freeDrinksFormatter.formatFreeDrinks(value.amount)
        }
    }

    private fun formatDescription(
        transaction: Transaction,
        isBeans: Boolean
    ): String =
        when {
            // A prize shows its description even when the transaction counts beans.
            TransactionFlags.isPrize(transaction) -> transaction.prizeDescription
            isBeans -> beansFormatter.formatBeans(
                transaction.amount,
                transaction.points
            )
            else -> pointsFormatter.formatPoints(transaction.amount)
        }
}
