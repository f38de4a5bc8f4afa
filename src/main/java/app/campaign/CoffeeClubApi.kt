package app.campaign

import io.reactivex.Single

interface CoffeeClubApi {
    /**
     * utmMedium and utmCampaign have no defaults, so callers must always pass them.
     */
    fun execute(
        baseUrl: String = "https://www.coffeeshop.example/coffee-club/coffee-club-app/",
        queryMap: Map<String, String> = emptyMap(),
        utmMedium: String,
        utmCampaign: String,
    ): Single<CoffeeClubPage>
}
