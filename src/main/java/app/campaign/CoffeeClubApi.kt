/*
 * Contract for loading a coffee club page as a single-value Rx stream; only the two UTM parameters
 * have no defaults.
 */
package app.campaign

import io.reactivex.Single

interface CoffeeClubApi {
    fun loadCoffeeClubPage(
        baseUrl: String = "https://www.coffeeshop.example/coffee-club/coffee-club-app/",
        queryMap: MutableMap<String, String> = mutableMapOf(),
        utmMedium: String,
        utmCampaign: String,
    ): Single<CoffeeClubPage>
}
