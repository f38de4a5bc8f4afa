/*
 * Displays reward transaction history by rendering each state emitted by TransactionsViewModel:
 * loading indicators, the item list, list and error-layout visibility, whether pull-to-refresh is
 * allowed, and error events. onViewCreated wires the retry button and swipe gesture to view model
 * calls, attaches the adapter, starts loading and then collects state. onResume records a screen
 * view and requests a refresh on every return to the screen. Errors take one of two paths:
 * AppException goes through the global handler and display helper, and any other throwable goes to
 * a listener from the factory registered in onCreate.
 */
package app.rewards.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.DividerItemDecoration
import app.ui.layout.RewardHistoryBinding
import app.domain.exception.AppException
import app.network.session.GlobalErrorDisplayHelper
import app.network.session.GlobalErrorHandler
import app.network.session.GlobalErrorHandlerFactory
import app.network.session.ErrorListener
import app.resource.ids.DrawableIds2
import app.resource.ids.LabelIds
import app.view.throttleClicks
import base.BaseFragment
import com.jakewharton.rxbinding4.swiperefreshlayout.refreshes
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import javax.inject.Inject
import kotlinx.coroutines.launch

class RewardsHistoryFragment : BaseFragment() {

    private var _binding: RewardHistoryBinding? = null
    /**
     * requireNotNull throws IllegalArgumentException with this message whenever _binding is null,
     * so every render method must run only between onCreateView and onDestroyView.
     */
    private val binding: RewardHistoryBinding
        get() = requireNotNull(_binding) {
            "Cannot access binding outside of onCreateView & onDestroyView as it will be null"
        }

    @Inject
    internal lateinit var adapter: RewardsHistoryAdapter

    @Inject
    lateinit var globalErrorHandlerFactory: GlobalErrorHandlerFactory
    @Inject
    lateinit var globalErrorDisplayHelper: GlobalErrorDisplayHelper
    @Inject
    lateinit var globalErrorHandler: GlobalErrorHandler

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * The view model is created lazily on first access, so viewModelFactory must already be
     * injected by then.
     */
    private val viewModel: TransactionsViewModel by viewModels<TransactionsViewModel>(factoryProducer = { viewModelFactory })

    /**
     * Cleared in onDestroyView rather than disposed, so the same container accepts new
     * subscriptions when the view is recreated.
     */
    private val disposables = CompositeDisposable()

    companion object {
        val TAG: String = RewardsHistoryFragment::class.java.name
        fun newInstance() = RewardsHistoryFragment()
    }


    private fun handleError(error: Throwable) {
        if (error is AppException) {
            globalErrorDisplayHelper.show(requireContext(), globalErrorHandler.handle(error))
        } else {
            // The safe call means the error is silently dropped when the factory returns no
            // listener.
            val listener = globalErrorHandlerFactory.createErrorListener(childFragmentManager)
            listener?.onError(error)
        }
    }

    private fun observeViewState() {
        lifecycleScope.launch {
            // Collection is cancelled whenever the view lifecycle falls below STARTED and restarts
            // from the current state when it returns, so renders only run while the view exists.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect {
                    when (it) {
                        is LoadingStatus -> renderLoadingState(it)
                        is TransactionList -> submitTransactions(it)
                        is RewardHistoryEvent -> handleEvent(it)
                        is PullToRefreshEnabled -> setRefreshEnabled(it.isPullToRefreshEnabled)
                        is TransactionListVisible -> setTransactionsVisible(it.isTransactionListVisible)
                        // InitialState renders nothing, leaving the inflated layout as it is.
                        InitialState -> Unit
                    }
                }
            }
        }
    }

    private fun handleEvent(event: RewardHistoryEvent) {
        when (val errorState = event.errorState) {
            is GlobalError -> handleError(errorState.throwable)
            is UIError -> setErrorVisible(errorState.isVisible)
            // A new dialog is built and shown for each ConnectionError emission.
            ConnectionError -> showErrorDialog()
        }
    }

    private fun renderLoadingState(status: LoadingStatus) {
        // The two flags drive different indicators: isRefreshing controls the swipe spinner, while
        // isLoading controls the full-screen animation and its message. For example, isLoading
        // true and isRefreshing false shows and plays the animation with the spinner hidden.
        binding.swipeRefreshLayout.isRefreshing = status.isRefreshing
        binding.loadingInclude.loadingTamperAnimation.isVisible = status.isLoading
        binding.loadingInclude.loadingMessageTextView.isVisible = status.isLoading
        if (status.isLoading) {
            binding.loadingInclude.loadingTamperAnimation.playAnimation()
        } else {
            binding.loadingInclude.loadingTamperAnimation.cancelAnimation()
        }
    }

    private fun setRefreshEnabled(isPullToRefreshEnabled: Boolean) {
        binding.swipeRefreshLayout.isEnabled = isPullToRefreshEnabled
    }

    private fun submitTransactions(transactionList: TransactionList) {
        adapter.submitList(transactionList.rewardsHistoryItems)
    }

    private fun setTransactionsVisible(transactionsVisible: Boolean) {
        binding.transactionRecyclerView.isVisible = transactionsVisible
    }

    private fun onRetryClick() {
        // Retry maps to pullToRefresh, while the swipe gesture maps to loadBalance.
        viewModel.pullToRefresh()
    }

    private fun onRefreshRequested() {
        viewModel.loadBalance()
    }

    private fun setErrorVisible(errorVisible: Boolean) {
        binding.errorLayout.isVisible = errorVisible
    }

    private fun showErrorDialog() {
        AlertDialog.Builder(requireContext())
            .setTitle(LabelIds.connectionErrorTitle)
            .setMessage(LabelIds.connectionErrorMessage)
            .setPositiveButton(LabelIds.connectionErrorButton) { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This registration happens before any view exists, so the factory is ready before
        // handleError can ask it for a listener.
        globalErrorHandlerFactory.register(childFragmentManager)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = RewardHistoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // The binding is nulled first, so any late access fails fast instead of touching a
        // destroyed view.
        _binding = null
        this.disposables.clear()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        viewModel.trackScreenView()
        // This runs on every resume, including the first, on top of the loadTransactionList call
        // made in onViewCreated.
        viewModel.pullToRefresh()
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.loadingInclude.loadingMessageTextView.setText(LabelIds.loadingMessage)
        val disposableRetry = binding.retry.throttleClicks()
            .subscribe { onRetryClick() }
        val disposableSwipeRefresh = binding.swipeRefreshLayout.refreshes()
            .subscribe { onRefreshRequested() }
        // The retry subscription is wrapped in an action, so clearing the container still disposes
        // it.
        disposables.addAll(Disposable.fromAction(disposableRetry::dispose), disposableSwipeRefresh)
        val drawable = ContextCompat.getDrawable(requireContext(), DrawableIds2.transactionDivider)
        val divider =  DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        // Throws if the divider drawable cannot be resolved.
        divider.setDrawable(requireNotNull(drawable))
        binding.transactionRecyclerView.addItemDecoration(divider)
        binding.transactionRecyclerView.adapter = adapter
        // Loading and balance subscription start before state collection begins; because
        // collection picks up the current state when it starts, nothing emitted in between is
        // missed.
        viewModel.loadTransactionList()
        viewModel.subscribeBalanceUpdates()
        observeViewState()
    }

}
