/*
 * Card types that the offers filter treats as offers and may drop.
 */
package app.dashboard.filter

import model.DashboardCard

object OfferCardTypes {
    val offerCardTypes: Set<DashboardCard.CardType> =
        setOf(DashboardCard.CardType.VOUCHER, DashboardCard.CardType.PROMOTION)
}
