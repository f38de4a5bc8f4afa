package app.mapper

import campaign.Campaign
import model.DashboardCard
import mapping.Mapper
import uk.co.renmerex.datamodule.contentful.model.DashboardCardEntity

/**
 * [Mapper] to handle click actions. A [DashboardCardEntity] can have one: campaign, route
 * but not both.
 */
class DashboardCardClickActionMapper :
    Mapper<DashboardCardEntity, DashboardCard.CardClickAction> {

    /**
     * Exactly one of campaign and route must be set. Both or neither throw
     * IllegalArgumentException, which DashboardSectionMapper catches to drop the card.
     */
    override fun map(value: DashboardCardEntity): DashboardCard.CardClickAction {
        val campaign = value.campaign
        val route = value.route
        return when {
            campaign != null && route != null -> {
                throw IllegalArgumentException("Must exclusively have Campaign or Route, never both or neither")
            }
            campaign != null -> campaign.run {

                val gotItButtonTitle = gotItButtonTitle
                //The button title is nullable. And a Route url may be nullable as well.
                //Owing to the fact that neither of them is mandatory we can get situations where
                //we have route url but no associated button text.
                if (gotItButtonTitle == null && campaign.route?.url != null) {
                    // This is IllegalStateException, which DashboardSectionMapper does not catch.
                    // It reaches DashboardMapper and fails the whole dashboard rather than one
                    // card.
                    throw IllegalStateException("A 'Got it button title' value should be provided if there is a 'route url'. " +
                            "Got it button: [$gotItButtonTitle] " +
                            "Route url: [${campaign.route?.url}] " +
                            "Campaign title: [${campaign.title}]")
                }

                // A missing hero image url throws IllegalArgumentException through requireNotNull,
                // so only this card is dropped.
                Campaign(
                    remoteId = remoteId(),
                    title = title,
                    body = body,
                    heroImage = requireNotNull(heroImage?.url()),
                    gotItButtonTitle = gotItButtonTitle,
                    secondaryButtonTitle = secondaryButtonTitle,
                    secondaryButtonUrl = secondaryButtonRoute?.url,
                    legalCopy = legalCopy,
                    routeUrl = campaign.route?.url,
                    share = if (shareButtonTitle != null && shareContent != null) {
                        // Built only when both title and content are present, with the subject
                        // optional. requireNotNull repeats the check because these properties
                        // cannot be smart-cast.
                        Campaign.CampaignShare(
                            shareButtonTitle = requireNotNull(shareButtonTitle),
                            shareSubject = campaign.shareSubject,
                            shareContent = requireNotNull(shareContent)
                        )
                    } else {
                        null
                    }
                )
            }
            route != null -> route.run {
                DashboardCard.RouteClickAction(
                    url = url
                )
            }

            else -> throw IllegalArgumentException("Must exclusively have Campaign or Route, never both or neither")
        }
    }

}
