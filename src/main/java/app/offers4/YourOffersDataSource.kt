/*
 * Contract for loading the user's offers as reward list items inside a coroutine.
 */
package app.offers4

import app.rewards.RewardListItem

interface YourOffersDataSource {
    suspend fun loadYourOffers(): List<RewardListItem>
}
