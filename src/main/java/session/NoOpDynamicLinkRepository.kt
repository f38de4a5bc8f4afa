package session

import app.campaign.CoffeeClubApi
import app.campaign.CoffeeClubPage
import ie.d_2
import jd.v_2

class NoOpDynamicLinkRepository : CoffeeClubApi {
    /**
     * Ignores every argument and returns d_2.A() without loading a page.
     */
    override fun loadCoffeeClubPage(baseUrl: String, queryMap: MutableMap<String, String>, utmMedium: String, utmCampaign: String): v_2<CoffeeClubPage> = d_2.A()
}
