/*
 * Builds a Campaign from a Contentful entry by reading named fields, prepending "https:" to the
 * hero image asset URL and following linked route entries to their "url" field. Share data is
 * parsed on its own so a failure there drops only the share block, not the campaign.
 */
package app.mapper

import campaign.Campaign
import com.contentful.java.cda.CDAAsset
import com.contentful.java.cda.CDAEntry
import logging.Logger
import mapping.Mapper

/** [Mapper] to convert from Contentful [CDAEntry] into [Campaign] */
class CampaignMapper : Mapper<CDAEntry, Campaign> {

    private fun parseShareContent(value: CDAEntry): Campaign.CampaignShare? {
        return try {
            Campaign.CampaignShare(
                shareButtonTitle = value.getField("shareButtonTitle"),
                shareSubject = value.getField("shareSubject"),
                shareContent = value.getField("shareContent")
            )
        } catch (e: Exception) {
            // Any exception raised while building the share block is logged and becomes null,
            // leaving the campaign without sharing.
            Logger.error(e, "Bad share content data, treating as non-shareable content")
            null
        }
    }

    /**
     * Failures here propagate: heroImage uses a hard cast, so a missing or non-asset value throws,
     * while both route links use as? and become null when absent or of another type.
     */
    override fun map(value: CDAEntry): Campaign = Campaign(
        remoteId = value.id(),
        title = value.getField("title"),
        body = value.getField("body"),
        heroImage = "https:" + (value.getField("heroImage") as CDAAsset).url(),
        gotItButtonTitle = value.getField("gotItButtonTitle"),
        secondaryButtonTitle = value.getField("secondaryButtonTitle"),
        secondaryButtonUrl = (value.getField<Any?>("secondaryButtonRoute") as? CDAEntry)
            ?.getField<String>("url"),
        legalCopy = value.getField("legalCopy"),
        routeUrl = (value.getField<Any?>("route") as? CDAEntry)?.getField<String>("url"),
        share = parseShareContent(value)
    )
}
