/*
 * Translates a card type label into a CardType, falling back to NORMAL with a warning for any
 * other label.
 */
package app.mapper

import model.DashboardCard
import logging.Logger
import mapping.Mapper

/** [Mapper] for [DashboardCard.CardType]*/
class DashboardCardTypeMapper : Mapper<String, DashboardCard.CardType> {
    override fun map(value: String): DashboardCard.CardType {
        return when (value) {
            "Voucher" -> DashboardCard.CardType.VOUCHER
            "Normal" -> DashboardCard.CardType.NORMAL
            "Promotion" -> DashboardCard.CardType.PROMOTION

            else -> {
                // Matching is exact and case-sensitive, so "voucher" also lands here and yields
                // NORMAL instead of failing the card.
                Logger.warn("Unsupported dashboard cardType: $value, defaulting to normal")

                DashboardCard.CardType.NORMAL
            }
        }
    }
}
