/*
 * Builds RewardsAboutViewModel instances for the Android ViewModel provider. The nested Factory
 * holds the injected dependencies and is asked for a ViewModel factory once the rewards-flow flag
 * is known. That factory passes the same dependencies, plus the flag, into every view model it
 * creates.
 */
package app.offers3

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import analytics.CompositeAnalyticsTracker
import app.di.context.ResourceStrings
import app.rewards.about.RewardsAboutViewModel
import app.tasks.GetRewardsAboutTextUseCase
import app.tasks.GetRewardsClaimTextUseCase

class RewardsAboutViewModelFactory constructor(
    private val compositeAnalyticsTracker: CompositeAnalyticsTracker,
    private val stringProvider: ResourceStrings,
    private val getRewardsAboutTextUseCase: GetRewardsAboutTextUseCase,
    private val getRewardsClaimTextUseCase: GetRewardsClaimTextUseCase,
    private val isRewardsFlow: Boolean
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * The requested class is ignored: any modelClass gets a new RewardsAboutViewModel, cast
     * unchecked to T. T must therefore be RewardsAboutViewModel or a supertype of it.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return RewardsAboutViewModel(
            compositeAnalyticsTracker,
            stringProvider,
            getRewardsAboutTextUseCase,
            getRewardsClaimTextUseCase,
            isRewardsFlow) as T
    }

    class Factory(
        private val compositeAnalyticsTracker: CompositeAnalyticsTracker,
        private val stringProvider: ResourceStrings,
        private val getRewardsAboutTextUseCase: GetRewardsAboutTextUseCase,
        private val getRewardsClaimTextUseCase: GetRewardsClaimTextUseCase
    ){
        /**
         * Each call returns a new factory bound to the given flag, sharing the dependencies this
         * Factory holds.
         */
        fun create(isRewardsFlow: Boolean): RewardsAboutViewModelFactory {
            return RewardsAboutViewModelFactory(
                compositeAnalyticsTracker,
                stringProvider,
                getRewardsAboutTextUseCase,
                getRewardsClaimTextUseCase,
                isRewardsFlow
            )
        }

    }

}
