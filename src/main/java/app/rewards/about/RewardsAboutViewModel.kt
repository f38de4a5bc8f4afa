/*
 * Builds the about-offers text once, at construction, and exposes it and close events to the UI
 * through LiveData. The constructor flag picks the source: the rewards flow takes its body and
 * claim text from two use cases and leaves both share fields null, while the claim flow reads
 * resource strings and supplies share title and text ids. Closing posts an Idle result; learn-more
 * only records an analytics screen event.
 */
package app.rewards.about

import analytics.events.AnalyticsScreenEvent
import analytics.CompositeAnalyticsTracker
import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.di.context.ResourceStrings
import app.events2.Event
import app.resource.strings.StringIds
import app.state2.RewardCodeResult
import app.tasks.GetRewardsAboutTextUseCase
import app.tasks.GetRewardsClaimTextUseCase

class RewardsAboutViewModel(
    private val compositeAnalyticsTracker: CompositeAnalyticsTracker,
    private val stringProvider: ResourceStrings,
    private val getRewardsAboutTextUseCase: GetRewardsAboutTextUseCase,
    private val getRewardsClaimTextUseCase: GetRewardsClaimTextUseCase,
    isRewardsFlow: Boolean
) : ViewModel() {

    private val titleResIdState = MutableLiveData<Int>()
    val titleResId: LiveData<Int> = titleResIdState

    private val aboutOffersTextState = MutableLiveData<AboutOffersText>()
    val aboutOffersText: LiveData<AboutOffersText>
        get() = aboutOffersTextState

    private val eventsState = MutableLiveData<Event<RewardCodeResult>>()
    val events: LiveData<Event<RewardCodeResult>> = eventsState

    /**
     * Runs once per instance; postValue sets the value asynchronously, and observers that
     * subscribe later still receive the latest posted text.
     */
    init {
        if (isRewardsFlow) {
            showRewardsAboutText()
        } else {
            showClaimAboutText()
        }
    }

    /**
     * Each close posts a new Event instance carrying RewardCodeResult.Idle.
     */
    fun onCloseClicked() = eventsState.postValue(Event(RewardCodeResult.Idle))

    fun onLearnMoreClicked() = compositeAnalyticsTracker.track(AnalyticsScreenEvent.AboutOffers)

    private fun showClaimAboutText() {
        val aboutOffers = AboutOffersText(
            StringIds.aboutOffersTitle,
            stringProvider.getString(StringIds.aboutOffersBody),
            StringIds.aboutOffersSubtitle,
            stringProvider.getString(StringIds.howToClaimText),
            StringIds.howToShareTitle,
            StringIds.howToShareText
        )
        aboutOffersTextState.postValue(aboutOffers)
    }

    private fun showRewardsAboutText() {
        val aboutOffers = AboutOffersText(
            StringIds.aboutOffersTitle,
            getRewardsAboutTextUseCase.execute(),
            StringIds.aboutOffersSubtitle,
            getRewardsClaimTextUseCase.execute(),
            null,
            null
        )
        aboutOffersTextState.postValue(aboutOffers)
    }

    /**
     * Fixed labels are resource ids, while the body texts are already-resolved strings; the share
     * fields are null in the rewards flow, so consumers must handle their absence.
     */
    data class AboutOffersText(
        @StringRes val title: Int,
        val aboutText: String,
        @StringRes val subtitle: Int,
        val howToClaimText: String,
        @StringRes val howToShareTitle: Int?,
        @StringRes val howToShareText: Int?,
    )
}
