package app.dashboard4

import app.Greetings
import app.offers.ObnoTia
import app.seasons.Season
import app.state2.State
import model.Dashboard
import uk.co.renmerex.coremodule.contentful.GenericPopup
import uk.co.renmerex.coremodule.loyalty.model.CardData
import uk.co.renmerex.coremodule.loyalty.model.GameData

/**
 * Immutable class represents dashboard state
 *
 * @property firstName user's first name
 * @property dashboard dashboard object
 * @property warmUpUrls warm up urls for dashboard
 * @property season season type
 * @property greetingRes resource id for the greeting
 * @property cardData loyalty card info
 */
data class DashboardState(
    val firstName: String = "",
    val greetingRes: Int = Greetings.DEFAULT,
    val season: Season? = null,
    val cardData: CardData = CardData.getEmptyCard(),
    val games: List<GameData> = emptyList(),
    val dashboard: Dashboard? = null,
    val warmUpUrls: Set<String> = emptySet(),
    val isDeliveryCardEnabled: Boolean = false,
    val obnoTia: ObnoTia = ObnoTia(emptyList(), emptyList()),
    val acceptRewardsVoucherWorkName: String = "",
    val showRewardsReceivedPopup: Boolean = false,
    val storeCardLabel: String = "",
    val marketingPopupDetails: GenericPopup.DefaultGenericPopup? = null,
    val isCarouselLoading: Boolean = false,
    val contentfulTextTwo: String? = null,
    val beansEnabled: Boolean = false,
) : State
