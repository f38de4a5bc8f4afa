/*
 * Fetches one Contentful entry by id through the delivery client and turns it into a Campaign with
 * the injected mapper.
 */
package uk.co.renmerex.datamodule.contentful

import campaign.Campaign
import com.contentful.java.cda.CDAClient
import com.contentful.java.cda.CDAEntry
import io.reactivex.rxjava3.core.Maybe
import app.mapper.CampaignMapper

class NotificationLandingFetcher(
    private val cdaClient: CDAClient,
    private val notificationLandingMapper: CampaignMapper
) {
    /**
     * firstElement takes the single emitted entry. Errors are passed on unchanged, and the mapper
     * runs only on an entry that arrives.
     */
    fun fetchLanding(id: String): Maybe<Campaign> {
        return cdaClient.observe(CDAEntry::class.java)
            .one(id)
            .firstElement()
            .onErrorResumeNext { entry ->
                Maybe.error(entry)
            }.map { entry: CDAEntry ->
                notificationLandingMapper.map(entry)
            }
    }
}
