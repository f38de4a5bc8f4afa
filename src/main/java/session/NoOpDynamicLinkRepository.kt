package session

import app.campaign.CoffeeClubApi
import app.campaign.CoffeeClubPage
import io.reactivex.Single
import io.reactivex.subjects.SingleSubject

class NoOpDynamicLinkRepository : CoffeeClubApi {
    /**
     * Ignores every argument and returns a Single that never answers, without loading a page.
     */
    override fun loadCoffeeClubPage(baseUrl: String, queryMap: MutableMap<String, String>, utmMedium: String, utmCampaign: String): Single<CoffeeClubPage> = SingleSubject.create()
}
