/*
 * Builds the share-rewards dynamic link on the IO context. It asks the page API for a Coffee Club
 * page, passing the referral and share-rewards codes as query parameters and fixed UTM values. It
 * then awaits the Rx result and returns only its link string.
 */
package app.offers4

import app.campaign.CoffeeClubApi
import coroutines.CoroutineContextProvider
import kotlinx.coroutines.withContext
import kotlinx.coroutines.rx2.await

class GetShareRewardsDynamicLinkUseCase(
    private val createDynamicLink: CoffeeClubApi,
    private val coroutineContextProvider: CoroutineContextProvider,
) {
    suspend fun execute(
        shareRewardsCode: String,
        rafCode: String,
    ): String =
        withContext(coroutineContextProvider.ioContext()) {
            val dynamicLink =
                createDynamicLink
                    .loadCoffeeClubPage(
                        queryMap = mutableMapOf(RAF_CODE to rafCode, SHARE_REWARDS_CODE to shareRewardsCode),
                        utmMedium = "share_rewards",
                        utmCampaign = "share_rewards"
                    )
            // The coroutine suspends until the stream emits, and any error from the stream is
            // thrown to the caller.
            dynamicLink.map { it.link }.await()
        }

    private companion object {
        const val RAF_CODE = "raf_code"
        const val SHARE_REWARDS_CODE = "share_rewards_code"
    }
}
