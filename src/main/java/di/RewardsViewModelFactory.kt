/*
 * Supplies RewardsViewModel to the Android ViewModelProvider for one history tab. Every dependency
 * is held from construction and handed straight to the view model, in the view model's own
 * parameter order. Callers get an instance for a chosen tab through the nested Factory rather than
 * building this class directly.
 */
package di

import analytics.CompositeAnalyticsTracker
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di.context.ResourceStrings
import app.rewards.state.RewardsViewModel
import app.schedulers.SchedulerProvider
import app.state2.ActionScheduler
import app.tasks.CountTask
import app.tasks.GetTransactionHistoryInfoTextUseCase
import card.CardDataFetcher
import card.CardRemover
import presentation.HistoryTab
import region.RegionHolder
import rewards.updates.GetLastRewardsUpdateTimeUseCase

/**
 * Builds Your rewards' view model for the tab it opens on; Factory.create takes that tab, the other
 * dependencies are injected.
 */
class RewardsViewModelFactory(
    private val compositeAnalyticsTracker: CompositeAnalyticsTracker,
    private val getLastRewardsUpdateTimeUseCase: GetLastRewardsUpdateTimeUseCase,
    private val schedulersProvider: SchedulerProvider,
    private val cardChanges: CardDataFetcher,
    private val forceRefreshCard: CardRemover,
    private val repeatActionWithIntervalUseCase: ActionScheduler,
    private val getMaxAmountOfBeansUseCase: CountTask,
    private val getOriginApp: RegionHolder,
    private val getTransactionHistoryInfoTextUseCase: GetTransactionHistoryInfoTextUseCase,
    private val stringProvider: ResourceStrings,
    private val historyTab: HistoryTab,
) : ViewModelProvider.Factory {

    /**
     * Callers pass only the tab, and the resulting factory is typed as the plain
     * ViewModelProvider.Factory.
     */
    interface Factory {
        fun create(historyTab: HistoryTab): ViewModelProvider.Factory
    }

    /**
     * modelClass is never read, and a new RewardsViewModel is built on each call. Callers must
     * request RewardsViewModel or a supertype, because the unchecked cast to T turns any mismatch
     * into a ClassCastException where the caller uses the result.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = RewardsViewModel(
        compositeAnalyticsTracker,
        getLastRewardsUpdateTimeUseCase,
        schedulersProvider,
        cardChanges,
        forceRefreshCard,
        repeatActionWithIntervalUseCase,
        getMaxAmountOfBeansUseCase,
        getOriginApp,
        getTransactionHistoryInfoTextUseCase,
        stringProvider,
        historyTab,
    ) as T
}
