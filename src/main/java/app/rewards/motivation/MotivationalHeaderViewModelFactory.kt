/*
 * Builds BeansHistoryHeaderViewModel instances for the ViewModelProvider framework. Six
 * collaborators come from constructor injection, while the header model and the bean maximum vary
 * per use and are supplied through AssistedFactory.create, which returns a factory bound to them.
 * Each constructor field is forwarded under the view model's own parameter name.
 */
package app.rewards.motivation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.usecase.GetBeansUseCase
import rewards.RewardCountFlowUseCase
import app.tasks.BooleanTask
import app.network.session.GlobalErrorHandler
import rewards.ui.BeansHistoryHeaderViewModel
import rewards.ui.MotivationalTextFactory
import app.usecase2.RefreshVouchersUseCase
import uk.co.renmerex.yourrewardsmodule.domain.model.MotivationalHeader

internal class MotivationalHeaderViewModelFactory(
    private val getRewardCountFlowUseCase: RewardCountFlowUseCase,
    private val requestRefreshOffersUseCase: RefreshVouchersUseCase,
    private val motivationalTextFactory: MotivationalTextFactory,
    private val getBeansUseCase: GetBeansUseCase,
    private val motivationalHeader: MotivationalHeader,
    private val maxBeans: Int,
    private val enableCloseButtonUseCase: BooleanTask,
    private val globalErrorHandler: GlobalErrorHandler,
) : ViewModelProvider.NewInstanceFactory() {

    interface AssistedFactory {

        fun create(
            motivationalHeader: MotivationalHeader,
            maxBeans: Int,
        ): MotivationalHeaderViewModelFactory
    }

    /**
     * modelClass is not consulted: every call builds a new BeansHistoryHeaderViewModel from the
     * stored fields and casts it unchecked to T, so callers must request that class.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return BeansHistoryHeaderViewModel(
            rewardCountFlowUseCase = getRewardCountFlowUseCase,
            requestRefreshOffersUseCase = requestRefreshOffersUseCase,
            motivationalHeader = motivationalHeader,
            motivationalTextFactory = motivationalTextFactory,
            maxBeans = maxBeans,
            globalErrorHandler = globalErrorHandler,
            getBeansUseCase = getBeansUseCase,
            enableCloseButtonUseCase = enableCloseButtonUseCase,
        ) as T
    }
}
