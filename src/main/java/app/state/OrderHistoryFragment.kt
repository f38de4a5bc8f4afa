/*
 * Shows the user's past orders and keeps the screen in step with the view model's single state
 * stream. onViewCreated connects retry clicks and swipe-to-refresh to the view model, attaches the
 * adapter, starts the load and then collects state while the view is at least STARTED. Each state
 * is sent to one render method that toggles the loading overlay, the error screen, the list or the
 * empty placeholder. Error states may also trigger a global error display. The binding exists only
 * between onCreateView and onDestroyView, and every render path reaches it through _binding.
 */
package app.state

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.ViewModelProvider
import app.databinding.FragmentOrderHistoryBinding
import orders.Order
import app.network.session.GlobalErrorDisplayHelper
import app.network.session.GlobalErrorHandlerFactory
import app.resource.ids.LabelIds
import base.BaseFragment
import app.view.throttleClicks
import com.jakewharton.rxbinding4.swiperefreshlayout.refreshes
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import kotlinx.coroutines.launch

class OrderHistoryFragment : BaseFragment() {

    /**
     * Must be assigned before onViewCreated, which attaches it to the recycler and later hands it
     * each loaded list.
     */
    lateinit var orderHistoryAdapter: OrderHistoryAdapter

    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var globalErrorDisplayHelper: GlobalErrorDisplayHelper

    /**
     * Must be assigned before onCreate runs, because onCreate registers with it.
     */
    lateinit var globalErrorHandlerFactory: GlobalErrorHandlerFactory

    private var binding: FragmentOrderHistoryBinding? = null
    /**
     * Fails with the given message instead of a NullPointerException when a render runs while no
     * view exists.
     */
    private val _binding get() = requireNotNull(binding) { "Cannot access binding outside of onCreateView & onDestroyView as it will be null" }

    /**
     * Created lazily on first access using viewModelFactory, so the factory must be set before
     * onViewCreated. It is scoped to the fragment, so it and its cached history outlive view
     * recreation.
     */
    private val mainViewModel: OrderHistoryViewModel by viewModels { viewModelFactory }

    /**
     * Holds subscriptions tied to the current view only; they are cleared together with the
     * binding.
     */
    private val disposables = CompositeDisposable()

    companion object {
        fun newInstance(): OrderHistoryFragment = OrderHistoryFragment()
        val className: String = OrderHistoryFragment::class.java.name
    }

    private fun observeViewState() {
        lifecycleScope.launch {
            // Collection starts at STARTED and is cancelled at STOPPED. Because StateFlow replays
            // its latest value to each new collector, coming back to the screen re-renders the
            // current state.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The initial IdleState falls through to the else branch, so nothing is drawn
                // until a load begins.
                mainViewModel.state.collect { state ->
                    when (state) {
                        is LoadingState -> renderLoadingState(state)
                        is ErrorState -> renderErrorState(state)
                        is SuccessState -> renderOrderHistory(state.orderHistoryList)
                        is OrderPullToRefreshEnabled -> setPullToRefreshEnabled(
                            state.isPullToRefreshEnabled
                        )
                        // Other states need no rendering
                        else -> Unit
                    }
                }
            }
        }
    }

    /**
     * One state drives both indicators: isVisible controls the full-screen overlay used by the
     * first load, and isRefreshing controls the swipe spinner used by refresh.
     */
    private fun renderLoadingState(state: LoadingState) {
        _binding.tamperLoadingInclude.loadingContainer.isVisible = state.isVisible
        _binding.tamperLoadingInclude.loadingMessageTextView.isVisible = state.isVisible
        _binding.tamperLoadingInclude.loadingMessageTextView.setText(LabelIds.TRANSACTIONS_LOADING_MESSAGE)
        _binding.tamperLoadingInclude.loadingContainer.isVisible = state.isVisible
        _binding.tamperLoadingInclude.loadingAnimation.playLoadingAnimation()
        _binding.swipeRefreshLayout.isRefreshing = state.isRefreshing
    }

    private fun setPullToRefreshEnabled(pullToRefreshEnabled: Boolean) {
        _binding.swipeRefreshLayout.isEnabled = pullToRefreshEnabled
    }

    /**
     * A refresh failure arrives with isVisible false, so the list stays visible while the error is
     * still reported through handleEffect. A null errorType changes only visibility.
     */
    private fun renderErrorState(state: ErrorState) {
        _binding.errorScreenGroup.isVisible = state.isVisible
        state.errorType?.let { handleEffect(it) }
    }

    private fun renderOrderHistory(orderHistoryList: List<Order>) {
        _binding.errorScreenGroup.isVisible = false
        _binding.emptyScreenGroup.isVisible = false
        _binding.pastOrdersRecycler.isVisible = true
        // With zero orders the empty placeholder is shown and the adapter receives an empty list.
        _binding.emptyScreenGroup.isVisible = orderHistoryList.isEmpty()
        orderHistoryAdapter.setOrders(orderHistoryList)
    }

    /**
     * Either branch may show nothing: a GlobalErrorType with a null globalError is skipped, as is
     * a null listener from the factory.
     */
    private fun handleEffect(errorType: ErrorType) {
        when (errorType) {
            is ErrorType.GlobalErrorType ->
                errorType.globalError?.let {
                    globalErrorDisplayHelper.show(requireContext(), it)
                }
            is ErrorType.LegacyGlobalErrorType -> {
                globalErrorHandlerFactory.createErrorListener(childFragmentManager)
                    ?.onError(errorType.throwable)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment instance, before any view exists, against the same
        // childFragmentManager that handleEffect later passes to createErrorListener.
        globalErrorHandlerFactory.register(childFragmentManager)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentOrderHistoryBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onDestroyView() {
        // clear() disposes the view subscriptions but keeps the CompositeDisposable usable, so a
        // recreated view can add new ones.
        binding = null
        disposables.clear()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Counted on every resume, including a return from the background, not just on first
        // display.
        mainViewModel.trackScreenView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both UI streams call into the view model directly; the retry subscription is wrapped in
        // Disposable.fromAction so it can join the composite.
        disposables.addAll(
            _binding.retryView.throttleClicks().subscribe { mainViewModel.retry() }.let { Disposable.fromAction(it::dispose) },
            _binding.swipeRefreshLayout.refreshes().subscribe { mainViewModel.refresh() }
        )
        _binding.pastOrdersRecycler.adapter = orderHistoryAdapter
        // Stays disabled until a successful first load emits OrderPullToRefreshEnabled(true);
        // after a failed load only retryView can reload.
        _binding.swipeRefreshLayout.isEnabled = false
        // If the view model already holds history, for example after the view is recreated, this
        // emits SuccessState at once with no fetch. The collector started next still sees it
        // because StateFlow keeps the latest value.
        mainViewModel.loadOrderHistory()
        observeViewState()
    }
}
