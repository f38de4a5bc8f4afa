/*
 * Declares the dashboardCard content type and its nested campaign, route and recurrence types as
 * Resource subclasses. The matching ModelHelper classes fill their @Field properties. The outer
 * card holds only nullable fields. Each nested type has lateinit non-null fields that stay
 * uninitialized when the source value is null. A card links to a campaign, a route and a
 * recurrence, and a campaign links to two routes.
 */
package uk.co.renmerex.datamodule.contentful.model

import androidx.annotation.Keep
import com.contentful.vault.Asset
import com.contentful.vault.ContentType
import com.contentful.vault.Field
import com.contentful.vault.Resource

@Keep
@ContentType("dashboardCard")
class DashboardCardEntity : Resource() {
    @JvmField @Field var title: String? = null
    @JvmField @Field var subtitle: String? = null
    /**
     * image, campaign, route and recurrence are links. Their helper sets them through setField,
     * and the card table has no column for them.
     */
    @JvmField @Field var image: Asset? = null
    @JvmField @Field var campaign: CampaignEntity? = null
    @JvmField @Field var route: RouteEntity? = null
    @JvmField @Field var recurrence: RecurrenceEntity? = null
    @JvmField @Field var expiresAt: String? = null
    @JvmField @Field var titleColor: String? = null
    @JvmField @Field var subtitleColor: String? = null
    @JvmField @Field var tapAnalyticsEvent: String? = null
    @JvmField @Field var campaignId: String? = null
    /**
     * Stored in a single BLOB column and rebuilt as an ArrayList when a row is read.
     */
    @JvmField @Field var requiredCapabilities: List<String>? = null
    @JvmField @Field var cardType: String? = null

    @Keep
    @ContentType("campaign")
    class CampaignEntity : Resource() {
        /**
         * Reading title or body before a non-null value has been assigned throws
         * UninitializedPropertyAccessException.
         */
        @Field lateinit var title: String
        @Field lateinit var body: String
        @JvmField @Field var heroImage: Asset? = null
        @JvmField @Field var gotItButtonTitle: String? = null
        @JvmField @Field var secondaryButtonTitle: String? = null
        @JvmField @Field var secondaryButtonRoute: RouteEntity? = null
        @JvmField @Field var legalCopy: String? = null
        @JvmField @Field var route: RouteEntity? = null
        @JvmField @Field var shareButtonTitle: String? = null
        @JvmField @Field var shareContent: String? = null
        @JvmField @Field var shareSubject: String? = null
    }

    @Keep
    @ContentType("route")
    class RouteEntity : Resource() {
        @Field lateinit var url: String
        /**
         * Nullable, so setField can store null, even though fromCursor always yields true or
         * false.
         */
        @JvmField @Field var useInAppBrowser: Boolean? = null
    }

    @Keep
    @ContentType("recurrence")
    class RecurrenceEntity : Resource() {
        /**
         * Must be assigned before it is read. Its helper skips null blobs and null values, so it
         * can stay uninitialized.
         */
        @Field lateinit var days: List<String>
        @JvmField @Field var startTime: String? = null
        @JvmField @Field var endTime: String? = null
    }
}
