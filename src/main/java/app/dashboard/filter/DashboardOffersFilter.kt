/*
 * Removes voucher and promotion cards from the sections of a dashboard, depending on whether
 * offers are enabled. Other card types pass through, and sections left empty this way are kept.
 */
package app.dashboard.filter

import app.offers.ObnoTia
import app.offers.filterUsableOffers
import app.usecase2.BooleanUseCase
import datetime.Clock
import model.Dashboard

class DashboardOffersFilter(
    private val obnoTiaToContentfulIdsMapper: ObnoTiaToContentfulIdsMapper,
    private val dashboardCardsOffersMapper: DashboardCardsOffersMapper,
    private val dashboardFilteredSectionMapper: DashboardFilteredSectionMapper,
    private val timeProvider: Clock,
    private val isOffersEnabledUseCase: BooleanUseCase
) {

    fun filterOffers(dashboard: Dashboard, obnoTia: ObnoTia): Dashboard {
        if (dashboard.sections.isEmpty()) {
            return dashboard
        }

        // When enabled, an offer card survives only if its campaignId is among the contentful ids
        // of the offers that filterUsableOffers keeps for now; with ids {a}, a voucher whose
        // campaignId is b is dropped.
        val filteredSections = if (isOffersEnabledUseCase.execute()) {
            val contentfulIds = obnoTiaToContentfulIdsMapper.map(
                value = obnoTia.filterUsableOffers(timeProvider.now())
            )

            dashboard.sections.map { dashboardSection ->
                dashboardFilteredSectionMapper.map(
                    value = dashboardCardsOffersMapper.map(
                        value = dashboardSection.cards to contentfulIds
                    ) to dashboardSection
                )
            }
        } else {
            // With offers disabled, every offer card is dropped whatever its campaign.
            dashboard.sections.map { dashboardSection ->
                dashboardSection.copy(cards = dashboardSection.cards.filter { card -> card.cardType !in OfferCardTypes.offerCardTypes })
            }
        }

        return if (filteredSections != dashboard.sections) dashboard.copy(sections = filteredSections)
        else dashboard
    }
}
