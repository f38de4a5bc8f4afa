/*
 * Turns the filtered dashboard state into a flat list of display items. Sections are visited in
 * order, and each adds a header followed by its content items. A beans section adds a
 * resource-titled inverse header and one beans item. Any other section adds its title as a header
 * and one mapped item per card. An empty carousel still gets its header, while other empty
 * sections are left out completely.
 */
package app.dashboard2

import app.dashboard.filter.DashboardFilter
import app.dashboard4.DashboardState
import model.DashboardSection as DashboardSectionModel
import app.di.context.ResourceStrings
import app.tasks.CountTask
import clickaction.ClickActionMapper
import com.garletra.india.R
import dashboard.DashboardItem
import dashboard.DashboardSection
import dashboard2.DashboardItemsUseCase

class DashboardItemsMapper(
    private val getMaxAmountOfBeansUseCase: CountTask,
    private val compositeDashboardFilter: DashboardFilter,
    private val stringProvider: ResourceStrings,
    private val backgroundItemFactory: ClickActionMapper
) : DashboardItemsUseCase {

    /**
     * A null filter result becomes an empty section list, so the method returns an empty list.
     * Example: sections BEANS, CAROUSEL with 2 cards, and a third type with 0 cards give five
     * items: inverse header, beans, header, card, card.
     */
    override suspend fun getItems(dashboardState: DashboardState): List<DashboardItem> {
        return compositeDashboardFilter.filterDashboard(dashboardState)
            ?.sections.orEmpty()
            .fold(mutableListOf(), { list: MutableList<DashboardItem>, section: DashboardSectionModel ->
                when (section.type) {
                    DashboardSection.BEANS.type -> {
                        // The pair is built with `to` only so the two items can be destructured
                        // and appended in order. The stamp count is the size of beansSequence, and
                        // the count task runs once for each beans section.
                        val (segmentItem, beansItem) = DashboardItem.InverseSegmentItem(
                            stringProvider.getString(R.string.dashboard_beans_total)
                        ) to DashboardItem.BeansItem(
                            stamps = dashboardState.cardData.beansSequence.size,
                            beansScheme = getMaxAmountOfBeansUseCase.execute(),
                            beans = dashboardState.cardData.beansSequence,
                            stampsInnerMargin = R.dimen.dashboard_beans_8_stamp_inner_margin,
                            cupMarginTop = R.dimen.dashboard_beans_8_cup_margin_top,
                            stampsMarginTop = R.dimen.dashboard_beans_8_stamps_margin_top,
                            beansTextSize = R.dimen.dashboard_beans_8_beans_text_size,
                            totalTextSize = R.dimen.dashboard_beans_8_total_text_size,
                            cardSidesMargin = R.dimen.dashboard_beans_8_card_sides_margin,
                            cupHeight = R.dimen.dashboard_beans_8_cup_height,
                            guidelinePos = R.dimen.dashboard_beans_8_guideline_pos
                        )
                        list += segmentItem
                        list += beansItem
                    }
                    // The header is added even when cards is empty.
                    DashboardSection.CAROUSEL.type -> {
                        list += DashboardItem.SegmentItem(section.title)
                        list += section.cards.map { card -> backgroundItemFactory.toDisplayModel(card) }
                    }
                    else -> {
                        // Without this check, a section with no cards would still leave an orphan
                        // header.
                        if (section.cards.isNotEmpty()) {
                            list += DashboardItem.SegmentItem(section.title)
                            list += section.cards.map { card -> backgroundItemFactory.toDisplayModel(card) }
                        }
                    }
                }
                list
            })
    }
}
