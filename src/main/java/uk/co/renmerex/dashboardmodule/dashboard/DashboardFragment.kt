/*
 * Runs the dashboard screen. Every lateinit field must be assigned before onCreate, which reads
 * three of them; the view model reads viewModelFactory on first access. onCreateView inflates a
 * view binding. onViewCreated wires the RecyclerView adapter and header cards, then observes many
 * DashboardViewModel LiveData streams that set visibility and text, fill the list, call
 * dashboardNavigation, show errors and dialogs, and enqueue WorkManager jobs. onResume asks the
 * view model to refresh its data each time the screen returns, and onDestroyView undoes the view
 * wiring so the adapter field can be reused with the next view.
 */
package uk.co.renmerex.dashboardmodule.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.animation.LayoutTransition
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import base.BaseFragment
import app.network.session.GlobalErrorDisplayHelper
import app.network.session.GlobalErrorHandler
import app.network.session.GlobalErrorHandlerFactory
import app.callbacks.PageSelectionListener
import app.customtabs.CustomTabsWarmer
import app.domain.exception.AppException
import app.events2.EventObserver
import app.ui.AppBarScrollListeners
import app.ui.FadeMultiplier
import app.ui.bindings.ScreenBinding
import res.Dimens
import res.Id
import analytics.Event as AnalyticsEvent
import analytics.UxAnalytics
import cards.CardType as DashboardCardType
import app.state2.PopupPresenter
import dashboard.DashboardAdapter
import dashboard.DashboardListener
import dashboard.DashboardViewModel
import app.dialog.RewardsDialog
import app.dialog.RewardsDialogType
import uk.co.renmerex.internationalapp.features.home.workers.AcceptRewardVouchersWorker
import kotlin.math.sign

class DashboardFragment : BaseFragment(), DashboardAdapter.OnItemClickListener {

    /**
     * These fields are lateinit, so reading one before it has been assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var workManager: WorkManager
    lateinit var adapter: DashboardAdapter
    lateinit var uxAnalytics: UxAnalytics
    lateinit var chromeCustomTabSetup: CustomTabsWarmer
    lateinit var dashboardNavigation: DashboardListener
    lateinit var globalErrorHandlerFactory: GlobalErrorHandlerFactory
    lateinit var orderInFlightBannerFragmentFactory: PageSelectionListener
    lateinit var genericDialogFragmentFactory: PopupPresenter
    lateinit var globalErrorDisplayHelper: GlobalErrorDisplayHelper
    lateinit var globalErrorHandler: GlobalErrorHandler

    /**
     * The viewModels delegate is lazy and scoped to this fragment, so viewModelFactory is read
     * only when viewModel is first used.
     */
    val viewModel: DashboardViewModel by viewModels { viewModelFactory }

    /**
     * Backing field that is non-null only between onCreateView and onDestroyView.
     */
    private var _binding: ScreenBinding? = null

    /**
     * requireNotNull throws IllegalArgumentException with this message if the binding is read
     * while no view exists, for example from an observer after onDestroyView.
     */
    private val binding: ScreenBinding
        get() = requireNotNull(_binding) {
            "Cannot access binding outside of onCreateView & onDestroyView as it will be null"
        }

    /**
     * Shows the rewards-received dialog on the activity's fragment manager, tagged with the
     * dialog's canonical class name.
     */
    private fun showGetRewardsDialog() {
        val dialog = RewardsDialog.newInstance(
            type = RewardsDialogType.REWARDS_RECEIVED_DIALOG
        )
        dialog.setListener(object : RewardsDialog.Listener {
        })
        // This tag is the one the rewards popup observer looks up before calling here, so a second
        // copy is not stacked.
        dialog.show(requireActivity().supportFragmentManager, RewardsDialog::class.java.canonicalName)
    }

    /**
     * Forwards adapter clicks to the view model, passing isFromMarketing on as isCarousel. The
     * header cards call this with only the card type, so the other two arguments take the defaults
     * declared by the interface.
     */
    override fun onItemClicked(
        dashboardCardType: DashboardCardType,
        event: AnalyticsEvent?,
        isFromMarketing: Boolean
    ) {
        viewModel.onCardAction(
            cardType = dashboardCardType,
            analytics = event,
            isCarousel = isFromMarketing
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bound here and unbound in onDestroy, so the warmer lives as long as the fragment
        // instance and not just its view.
        chromeCustomTabSetup.bind(requireContext())
        globalErrorHandlerFactory.register(childFragmentManager)
        orderInFlightBannerFragmentFactory.onPageSelected(childFragmentManager, Id.order_in_flight_banner_container)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment system adds the returned root to the
        // container itself.
        _binding = ScreenBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        // Unbinds before super.onDestroy, while requireContext still has a context to return.
        chromeCustomTabSetup.unbind(requireContext())
        super.onDestroy()
    }

    override fun onDestroyView() {
        // The adapter is a field that outlives the view. Detaching it and clearing clickListener
        // drops its references to this view and fragment; onViewCreated sets both again. _binding
        // is cleared last because the binding getter is still needed above.
        binding.recyclerView.adapter = null
        adapter.clickListener = null
        adapter.dispose()
        _binding = null
        super.onDestroyView()
    }

    /**
     * Runs on every return to the foreground. The notification setting is read again each time
     * because the user can change it in system settings while the app is in the background.
     */
    override fun onResume() {
        super.onResume()
        viewModel.trackStoredGames()
        viewModel.setNotificationPermission(NotificationManagerCompat.from(requireContext()).areNotificationsEnabled())
        viewModel.refreshPoints()
        viewModel.fetchGamesForUserNow()
        viewModel.requestRefreshOffers()
        viewModel.deleteExpiredGames()
        viewModel.requestActiveSeason()
        viewModel.attemptContentfulSync()
        viewModel.requestDeliveryCardState()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        uxAnalytics.trackViews(binding.titleText)
        binding.collapsingToolbar.setStatusBarScrimResource(Dimens.light_opacity)
        // A zero duration makes the scrim change instantly rather than animate.
        binding.collapsingToolbar.setScrimAnimationDuration(0L)
        binding.appBar.layoutTransition
            .disableTransitionType(LayoutTransition.CHANGE_DISAPPEARING)

        adapter.clickListener = this
        val recyclerView = binding.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        recyclerView.adapter = adapter
        // Tells RecyclerView that adapter changes do not change its own size, so item updates need
        // not re-measure the parent.
        recyclerView.setHasFixedSize(true)
        recyclerView.addOnScrollListener(object: RecyclerView.OnScrollListener() {
            override fun onScrolled(scrolledView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(scrolledView, dx, dy)
                // Only the scroll direction is passed on: dy.sign turns dy = 37 into 1, dy = -5
                // into -1 and dy = 0 into 0.
                adapter.publishVisiblePosition(
                    recyclerView = recyclerView,
                    dy = dy.sign
                )
            }
        })

        // true shows the collapsing toolbar, and false removes it from layout with GONE.
        viewModel.getIsDashboardLoading().observe(viewLifecycleOwner) { isVisible ->
            binding.collapsingToolbar.visibility = if (isVisible) View.VISIBLE else View.GONE
        }
        // The click listeners are reassigned on each emission so every tap uses the card values
        // from the latest emission. cardFirst's visibility is never changed here.
        viewModel.getScanOptions().observe(viewLifecycleOwner) { deliveryCardVisibility ->
            binding.header.cardSecond.visibility =
                if (deliveryCardVisibility.deliveryVisible) View.VISIBLE else View.GONE
            binding.header.cardThird.visibility =
                if (deliveryCardVisibility.machineVisible) View.VISIBLE else View.GONE

            binding.header.cardFirst.setOnClickListener {
                onItemClicked(deliveryCardVisibility.scanCard)
            }
            binding.header.cardSecond.setOnClickListener {
                onItemClicked(deliveryCardVisibility.deliveryCard)
            }
            binding.header.cardThird.setOnClickListener {
                onItemClicked(deliveryCardVisibility.machineCard)
            }
        }
        viewModel.getIsChristmasLive().observe(viewLifecycleOwner) { isChristmas ->
            binding.snowfall.visibility = if (isChristmas) View.VISIBLE else View.GONE
        }
        viewModel.getLoyaltyText().observe(viewLifecycleOwner) { beans ->
            binding.titleText.text = beans
        }
        // The same text is used as the card's content description for accessibility services.
        viewModel.getContentfulText().observe(viewLifecycleOwner) { points ->
            binding.header.textFirst.text = points
            binding.header.cardFirst.contentDescription = points
        }
        viewModel.getDashboardItems().observe(viewLifecycleOwner) { cards ->
            adapter.submitList(cards)
        }
        // Each navigation stream is tied to exactly one dashboardNavigation method, and this is
        // the only place the pairing is defined; for example, order ahead calls onStart and
        // delivery calls onPause.
        viewModel.getNavigateToOrderAhead().observe(viewLifecycleOwner, EventObserver {
            dashboardNavigation.onStart()
        })
        viewModel.getNavigateToDelivery().observe(viewLifecycleOwner, EventObserver {
            dashboardNavigation.onPause()
        })
        viewModel.getNavigateToCards().observe(viewLifecycleOwner, EventObserver {
            dashboardNavigation.showEmpty()
        })
        viewModel.getNavigateToPoints().observe(viewLifecycleOwner, EventObserver {
            dashboardNavigation.onClose()
        })
        // Unlike most streams here, this event's payload is passed on, as the argument to
        // setLoading.
        viewModel.getNavigateToShareGift().observe(viewLifecycleOwner, EventObserver { isEnabled ->
            dashboardNavigation.setLoading(isEnabled)
        })
        viewModel.getNavigateToProfile().observe(viewLifecycleOwner, EventObserver {
            dashboardNavigation.onLogin()
        })
        viewModel.getNavigateToUseToPay().observe(viewLifecycleOwner, EventObserver {
            dashboardNavigation.onLogout()
        })
        viewModel.getGameData().observe(viewLifecycleOwner, EventObserver {
            dashboardNavigation.openGame(it)
        })
        viewModel.getNavigateToContactlessExpress().observe(viewLifecycleOwner, EventObserver {
            dashboardNavigation.onDestroy()
        })
        viewModel.getOpenBrowser().observe(viewLifecycleOwner, EventObserver {
            dashboardNavigation.showError(it)
        })
        viewModel.getNavigateToLoyalty().observe(viewLifecycleOwner, EventObserver {
            dashboardNavigation.onStop()
        })
        viewModel.getNavigateToOffers().observe(viewLifecycleOwner, EventObserver {
            dashboardNavigation.onLoaded()
        })
        viewModel.getNavigateToWebView().observe(viewLifecycleOwner, EventObserver {
            dashboardNavigation.showProgress()
        })
        viewModel.getNavigateToStoreLocator().observe(viewLifecycleOwner, EventObserver {
            dashboardNavigation.onResume()
        })
        viewModel.getCampaignLiveData().observe(viewLifecycleOwner, EventObserver {
            dashboardNavigation.onNavigate(it)
        })
        viewModel.getNavigateToRewards().observe(viewLifecycleOwner, EventObserver {
            dashboardNavigation.onRefresh()
        })
        // Null onboarding values are ignored, and only non-null ones reach showOnboarding.
        viewModel.getOnboardingState().observe(viewLifecycleOwner) { onboarding ->
            onboarding?.let(dashboardNavigation::showOnboarding)
        }
        // An AppException is mapped by globalErrorHandler and shown through the display helper.
        // Any other error goes to a listener from the factory, and if createErrorListener returns
        // null the error is dropped.
        viewModel.getPopupErrorLiveData().observe(viewLifecycleOwner, EventObserver {
            if(it is AppException) {
                globalErrorDisplayHelper.show(
                    requireContext(),
                    globalErrorHandler.handle(it)
                )
            } else {
                globalErrorHandlerFactory.createErrorListener(childFragmentManager)?.onError(it)
            }
        })
        viewModel.getWarmUpUrls().observe(viewLifecycleOwner) {
            chromeCustomTabSetup.mayLaunchUrls(it)
        }
        // The dialog is shown only when the value is true and no fragment with the dialog's tag
        // exists yet, so a re-delivered true after view recreation does not open a second dialog.
        viewModel.getShowRewardsReceivedPopup().observe(viewLifecycleOwner) { showDialog ->
            if (showDialog && requireActivity().supportFragmentManager.findFragmentByTag(RewardsDialog::class.java.canonicalName) == null) showGetRewardsDialog()
        }
        // Returns early when getContentIfNotHandled yields null, so the popup appears only for
        // content not yet taken.
        viewModel.getRefreshErrorLiveData().observe(viewLifecycleOwner) { content ->
            val errorDialogData = content.getContentIfNotHandled() ?: return@observe
            globalErrorHandlerFactory.createErrorListener(childFragmentManager)?.showError(
                errorDialogData.title,
                errorDialogData.message,
                errorDialogData.actionLabel,
                onPopupDismissed = { viewModel.dismissPopup() }
            )
        }
        // Each emitted work name gets its own observer on the work status
        viewModel.getAcceptRewardsVoucherWorkName().observe(viewLifecycleOwner) { workName ->
            workManager.enqueueUniqueWork(workName, ExistingWorkPolicy.KEEP, OneTimeWorkRequest.from(AcceptRewardVouchersWorker::class.java))
            // Enqueueing with KEEP leaves any pending or running work under the same name in place
            // rather than adding a duplicate. Every change to the work infos under that name is
            // passed to the view model.
            workManager.getWorkInfosForUniqueWorkLiveData(workName).observe(viewLifecycleOwner) {
                viewModel.onAcceptRewardVouchersWorkInfoUpdate(workInfoList = it)
            }
        }
        // Null popups are skipped, and non-null ones are shown on the child fragment manager.
        viewModel.getGenericPopup().observe(viewLifecycleOwner) { genericPopup ->
            if (genericPopup != null) {
                genericDialogFragmentFactory.show(childFragmentManager, genericPopup)
            }
        }
        // The host activity has to implement ActivityCallback. Otherwise the as? cast yields null
        // and the event is used up with no effect.
        viewModel.getObnoTiaLiveData().observe(viewLifecycleOwner, EventObserver {
            val listener = (requireActivity() as? ActivityCallback)
            listener?.onShowRewards(it)
        })

        // contentLayout and snowfall are both registered with the DASHBOARD multiplier, so they
        // respond alike as the app bar moves.
        AppBarScrollListeners.addFadeOnScroll(
            appBarLayout = binding.appBar,
            view = binding.contentLayout,
            multiplier = FadeMultiplier.DASHBOARD
        )
        AppBarScrollListeners.addFadeOnScroll(
            appBarLayout = binding.appBar,
            view = binding.snowfall,
            multiplier = FadeMultiplier.DASHBOARD
        )
        // Each collapse or expand change triggers requestLayout on the app bar itself.
        AppBarScrollListeners.addCollapseExpandListener(
            appBarLayout = binding.appBar,
            listener = binding.appBar::requestLayout
        )
    }

    /**
     * Implemented by the host activity to receive the boolean from the rewards event stream.
     */
    interface ActivityCallback {
        fun onShowRewards(show: Boolean)
    }
}
