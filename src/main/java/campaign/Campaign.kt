/*
 * Holds a campaign's texts, hero image, optional buttons, route and sharing details as one
 * parcelable value, which a dashboard card hands on as its click action.
 */
package campaign

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import model.DashboardCard

/** A campaign landing page, opened from a dashboard card or a notification. */
@Parcelize
data class Campaign(
    val remoteId: String,
    val title: String,
    val body: String,
    val heroImage: String,
    val gotItButtonTitle: String?,
    val secondaryButtonTitle: String?,
    val secondaryButtonUrl: String?,
    val legalCopy: String?,
    val routeUrl: String?,
    val share: CampaignShare?
) : DashboardCard.CardClickAction, Parcelable {

    /**
     * The share button's title and content, with an optional subject; a campaign whose share is
     * null offers none.
     */
    @Parcelize
    data class CampaignShare(
        val shareButtonTitle: String,
        val shareSubject: String?,
        val shareContent: String
    ) : Parcelable
}
