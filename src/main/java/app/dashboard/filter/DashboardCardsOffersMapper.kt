package app.dashboard.filter

import mapping.Mapper
import model.DashboardCard

class DashboardCardsOffersMapper : Mapper<Pair<List<DashboardCard>, Set<String>>, List<DashboardCard>> {

    // Drops offer cards whose id is not among the given usable offer ids.
    override fun map(value: Pair<List<DashboardCard>, Set<String>>): List<DashboardCard> = value.first
        .map { dashboardCard ->
            dashboardCard.takeUnless {
                // Cards of any other type always pass, whatever their id; kept cards stay in
                // order.
                it.cardType in OfferCardTypes.offerCardTypes && it.campaignId !in value.second
            }
        }
        .filterNotNull()
}
