package uk.co.renmerex.datamodule.contentful

import campaigns.Campaign
import com.contentful.java.cda.CDAClient
import com.contentful.java.cda.CDAEntry
import jd.l_2
import app.mapper.CampaignMapper

class NotificationLandingFetcher(
    private val cdaClient: CDAClient,
    private val notificationLandingMapper: CampaignMapper
) {
    /**
     * Loads the single entry with this id from the delivery client and maps it to a Campaign.
     */
    fun fetchLanding(id: String): l_2<Campaign> {
        return cdaClient.observe(CDAEntry::class.java)
            .one(id)
            .k()
            .k { entry ->
                l_2.f(entry)
            }.h { entry: CDAEntry ->
                notificationLandingMapper.toDomain(entry)
            }
    }
}
