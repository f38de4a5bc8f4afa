/*
 * Holds one Campaign in a LiveData and exposes its fields to a landing screen as derived LiveData,
 * all recomputed whenever showNotificationLanding sets a new campaign. Button taps read a URL from
 * the current campaign, log an analytics event, and then pass the URL to the mapper, whose
 * Destination result becomes an Event on one of many navigation streams. Share taps go out through
 * a debounced stream, and link URLs are published as sets. onShareClick fails unless
 * showNotificationLanding has run first, while the button handlers just pass a null URL on.
 */
package app.landing

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import app.analytics.events.CampaignLandingEvent.CampaignLandingCtaTapped as CampaignLandingCtaTapEvent
import app.analytics.events.CampaignLandingEvent.CampaignLandingLinkTapped as CampaignLandingLinkTapEvent
import app.analytics.events.CampaignLandingEvent.CampaignLandingSecondaryCtaTapped as CampaignLandingSecondaryCtaTapEvent
import app.analytics.events.CampaignLandingEvent.NotificationLandingShare as NotificationLandingShareEvent
import app.analytics.events.NotificationLandingEvent.NotificationLanding as NotificationLandingAnalyticsEvent
import app.events2.Event
import app.navigation.Destination
import app.state2.RewardCodeResult
import campaign.Campaign
import cache.StringValueCache
import coroutines.CoroutineContextProvider
import formatting.StringUtils
import kotlinx.coroutines.flow.debounce
import analytics.CompositeAnalyticsTracker

class NotificationLandingViewModel(
    private val compositeAnalyticsTracker: CompositeAnalyticsTracker,
    private val routeToContentfulDeepLinkMapper: StringValueCache,
    coroutineContextProvider: CoroutineContextProvider
) : ViewModel() {

    /**
     * Every derived property below maps from this field, so none of them emits a value until
     * showNotificationLanding sets it.
     */
    private val data = MutableLiveData<Campaign>()

    /**
     * Each mapped LiveData recomputes only while it is observed and only after data has a value.
     */
    val heroImageUrl = data.map { extractHeroImageUrl(it) }
    val title = data.map { extractTitle(it) }
    val body = data.map { extractBody(it) }

    val ctaButtonText = data.map { extractCtaButtonText(it) }
    /**
     * This is derived from ctaButtonText, not from data, so the text and its enabled state always
     * change together.
     */
    val ctaButtonEnabled = ctaButtonText.map { isCtaTextPresent(it) }

    val ctaSecondaryButtonText = data.map { extractSecondaryCtaText(it) }
    val ctaSecondaryButtonEnabled = ctaSecondaryButtonText.map { isSecondaryCtaTextPresent(it) }

    val legalCopy = data.map { extractLegalCopy(it) }

    val shareButtonText = data.map { extractShareButtonText(it) }
    val shareButtonEnabled = shareButtonText.map { isShareTextPresent(it) }

    /**
     * Each pair keeps a private MutableLiveData for writes and exposes it read-only as LiveData;
     * only dispatchDeepLink writes to the navigation streams.
     */
    private val homeNavigationEvents = MutableLiveData<Event<RewardCodeResult>>()
    val homeNavigation: LiveData<Event<RewardCodeResult>> = homeNavigationEvents

    private val basketNavigationEvents = MutableLiveData<Event<RewardCodeResult>>()
    val basketNavigation: LiveData<Event<RewardCodeResult>> = basketNavigationEvents

    private val offersNavigationEvents = MutableLiveData<Event<RewardCodeResult>>()
    val offersNavigation: LiveData<Event<RewardCodeResult>> = offersNavigationEvents

    private val storeFinderNavigationEvents = MutableLiveData<Event<RewardCodeResult>>()
    val storeFinderNavigation: LiveData<Event<RewardCodeResult>> = storeFinderNavigationEvents

    private val rewardsNavigationEvents = MutableLiveData<Event<Unit>>()
    val rewardsNavigation: LiveData<Event<Unit>> = rewardsNavigationEvents

    private val menuNavigationEvents = MutableLiveData<Event<Unit>>()
    val menuNavigation: LiveData<Event<Unit>> = menuNavigationEvents

    private val orderNavigationEvents = MutableLiveData<Event<Unit>>()
    val orderNavigation: LiveData<Event<Unit>> = orderNavigationEvents

    private val accountNavigationEvents = MutableLiveData<Event<Unit>>()
    val accountNavigation: LiveData<Event<Unit>> = accountNavigationEvents

    private val scanNavigationEvents = MutableLiveData<Event<RewardCodeResult>>()
    val scanNavigation: LiveData<Event<RewardCodeResult>> = scanNavigationEvents

    private val expressNavigationEvents = MutableLiveData<Event<Unit>>()
    val expressNavigation: LiveData<Event<Unit>> = expressNavigationEvents

    private val deliveryNavigationEvents = MutableLiveData<Event<RewardCodeResult>>()
    val deliveryNavigation: LiveData<Event<RewardCodeResult>> = deliveryNavigationEvents

    private val checkoutNavigationEvents = MutableLiveData<Event<Unit>>()
    val checkoutNavigation: LiveData<Event<Unit>> = checkoutNavigationEvents

    private val trackNavigationEvents = MutableLiveData<Event<RewardCodeResult>>()
    val trackNavigation: LiveData<Event<RewardCodeResult>> = trackNavigationEvents

    private val externalUrlEvents = MutableLiveData<Event<String>>()
    val externalUrl: LiveData<Event<String>> = externalUrlEvents

    /**
     * No public LiveData wraps this directly; observers reach it only through the debounced
     * shareContent.
     */
    private val shareContentEvents = MutableLiveData<Event<Campaign.CampaignShare>>()

    private val linkUrlsEvents = MutableLiveData<Event<Set<String>>>()
    val linkUrls: LiveData<Event<Set<String>>> = linkUrlsEvents

    /**
     * debounce(250L) drops an event that is followed by another within 250 ms: taps at 0 ms and
     * 100 ms yield only the second event, at about 350 ms; asLiveData collects on the context the
     * provider supplies.
     */
    val shareContent = shareContentEvents.asFlow()
        .debounce(250L)
        .asLiveData(coroutineContextProvider.context())

    // Routes a deep link to its navigation event; any other destination is ignored.
    private fun dispatchDeepLink(url: String?) {
        // The URL may be null here when no campaign has been shown or its button URL is absent; it
        // reaches the mapper unchanged.
        val destination = routeToContentfulDeepLinkMapper.map(url)
        // Each branch sets a new Event on exactly one stream, so one tap triggers at most one
        // navigation emission.
        when (destination) {
            is Destination.BrowserDestination ->
                externalUrlEvents.value = Event(destination.url)
            is Destination.CollectDestination ->
                checkoutNavigationEvents.value = Event(Unit)
            is Destination.ContactlessExpressDestination ->
                trackNavigationEvents.value = Event(RewardCodeResult)
            is Destination.DashboardDestination ->
                rewardsNavigationEvents.value = Event(Unit)
            is Destination.UnsupportedDestination ->
                homeNavigationEvents.value = Event(RewardCodeResult)
            is Destination.GooglePayDestination ->
                deliveryNavigationEvents.value = Event(RewardCodeResult)
            is Destination.ScanAtTillDestination ->
                scanNavigationEvents.value = Event(RewardCodeResult)
            is Destination.InviteDestination ->
                accountNavigationEvents.value = Event(Unit)
            is Destination.OffersDestination ->
                expressNavigationEvents.value = Event(Unit)
            is Destination.OrderDestination ->
                basketNavigationEvents.value = Event(RewardCodeResult)
            is Destination.ScanDeliveryDestination ->
                storeFinderNavigationEvents.value = Event(RewardCodeResult)
            is Destination.ScanMachineDestination ->
                offersNavigationEvents.value = Event(RewardCodeResult)
            is Destination.SettingsDestination ->
                orderNavigationEvents.value = Event(Unit)
            is Destination.StoresDestination ->
                menuNavigationEvents.value = Event(Unit)
        }
    }

    private fun extractHeroImageUrl(data: Campaign): String {
        return data.heroImage
    }

    private fun extractTitle(data: Campaign): String {
        return data.title
    }

    private fun extractBody(data: Campaign): String {
        return data.body
    }

    private fun extractCtaButtonText(data: Campaign): String? {
        return data.gotItButtonTitle
    }

    /**
     * Only null counts as absent, so blank text still enables the button; the secondary and share
     * checks follow the same rule.
     */
    private fun isCtaTextPresent(ctaText: String?): Boolean {
        return ctaText != null
    }

    private fun extractSecondaryCtaText(data: Campaign): String? {
        return data.secondaryButtonTitle
    }

    private fun isSecondaryCtaTextPresent(ctaText: String?): Boolean {
        return ctaText != null
    }

    private fun extractLegalCopy(data: Campaign): String? {
        return data.legalCopy
    }

    private fun extractShareButtonText(data: Campaign): String? {
        return data.share?.shareButtonTitle
    }

    private fun isShareTextPresent(shareText: String?): Boolean {
        return shareText != null
    }

    /**
     * Tracks the link tap in analytics only; it sets no LiveData and does not route the URL
     * through dispatchDeepLink.
     */
    fun openUrl(url: String) {
        compositeAnalyticsTracker.track(
            CampaignLandingLinkTapEvent(url = url)
        )
    }

    /**
     * Tracking runs before dispatch, so the tap is logged even when the URL is null or maps to an
     * unhandled destination; with no campaign shown, url is null.
     */
    fun onPrimaryButtonClick() {
        val url = data.value?.routeUrl
        compositeAnalyticsTracker.track(
            CampaignLandingCtaTapEvent(url = url)
        )
        dispatchDeepLink(url)
    }

    /**
     * Same flow as onPrimaryButtonClick, but it reads secondaryButtonUrl and logs the secondary
     * CTA event.
     */
    fun onSecondaryButtonClick() {
        val url = data.value?.secondaryButtonUrl
        compositeAnalyticsTracker.track(
            CampaignLandingSecondaryCtaTapEvent(url = url)
        )
        dispatchDeepLink(url)
    }

    fun onShareClick() {
        // Throws IllegalArgumentException if no campaign has been shown; the local val shadows the
        // field, which is why the field is reached through this.data.
        val data = requireNotNull(this.data.value) { "Data must not be null" }
        // shareButtonEnabled is true only when share and its title are both non-null, so a tap
        // from an enabled share button always passes this check.
        val share = requireNotNull(data.share) { "ShareContent cannot be null!" }
        // Observers of shareContent see this only after the 250 ms debounce, whereas the tracking
        // below happens at once.
        shareContentEvents.value = Event(share)

        compositeAnalyticsTracker.track(
            NotificationLandingShareEvent(campaignReference = data.remoteId)
        )
    }

    fun postLinkUrls(urls: Set<String>) {
        // An empty set is dropped, so observers never receive an empty link set; a non-empty set
        // replaces the previous event.
        if (urls.isNotEmpty()) linkUrlsEvents.value = Event(urls)
    }

    /**
     * setValue is synchronous, so the data.value read just below already returns this campaign.
     */
    fun showNotificationLanding(notificationLandingData: Campaign) {
        data.value = notificationLandingData

        // Only a routeUrl that StringUtils.isHttps accepts is published, as a one-element set;
        // takeIf returns null for a rejected URL, which ends the chain before let, so a null or
        // rejected URL leaves linkUrls untouched.
        data.value?.routeUrl
            ?.takeIf(StringUtils::isHttps)
            ?.let<String, Unit> { linkUrlsEvents.value = Event(setOf(it)) }

        // Runs on every call, so showing the same campaign twice logs the screen twice; the
        // reference comes from the passed campaign.
        compositeAnalyticsTracker.trackScreen(
            NotificationLandingAnalyticsEvent(campaignReference = notificationLandingData.remoteId)
        )
    }
}
