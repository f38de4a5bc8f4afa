/*
 * Shows the rewards screen: a list of voucher and code-entry items, a call-to-action button, a
 * share button, a terms line with a link, and loading and error views. User actions from the menu,
 * buttons and list callbacks go to HomeRewardsViewModel. Its LiveData streams, observed in
 * onViewCreated with viewLifecycleOwner, come back as view changes, adapter updates, dialogs,
 * toasts and new screens. The view model is built lazily by the injected factory, so injection
 * must finish before viewModel is first read. The binding lives only from onCreateView to
 * onDestroyView, and custom-tab warming runs from onCreate to onDestroy.
 */
package uk.co.renmerex.offersmodule.offers

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.BaseFragment
import app.browser.CustomTabsLauncher
import app.customtabs.CustomTabsWarmer
import databinding.FragmentHomeRewardsBinding
import app.events2.Event
import app.events2.EventObserver
import app.domain.exception.AppException
import app.network.session.GlobalErrorDisplayHelper
import app.network.session.GlobalErrorHandler
import app.network.session.GlobalErrorHandlerFactory
import javax.inject.Inject
import region.Region
import region.RegionHolder
import resources.MenuIds
import resources.MenuItemIds
import resources.StringIds
import resources.ViewTypes
import app.rewards.RewardListItem
import js.RewardDialogType
import share.ShareDialog
import app.offers4.ShareRewardsShareTexts
import app.tasks.StringLookupTask
import uk.co.renmerex.coremodule.onboarding.Onboarding
import uk.co.renmerex.offersmodule.offersabout.OffersAboutActivity
import app.offers3.YourOffersViewModelFactory
import app.onboarding.HomeRewardsViewModel
import app.onboarding.OnboardingNavigator
import app.onboarding.YourOffersItemAdapter

class HomeRewardsFragment :
    BaseFragment(),
    YourOffersItemAdapter.OfferActionListener,
    YourOffersItemAdapter.CodeEntryListener {

    @Inject
    lateinit var viewModelFactory: YourOffersViewModelFactory.Factory
    /**
     * Built on first access. A CEX region picks CEX_SETUP and every other region picks UK_SETUP.
     */
    private val viewModel by viewModels<HomeRewardsViewModel> {
        val type = if (getOriginApp.region == Region.CEX) {
            HomeRewardsViewModel.SetupType.CEX_SETUP
        } else {
            HomeRewardsViewModel.SetupType.UK_SETUP
        }

        // The flag defaults to true both when there is no arguments bundle and when the key is
        // absent.
        val canShowShareGiftOnboarding = arguments?.getBoolean(
            "canShowShareGiftOnboarding",
            true,
        ) ?: true

        viewModelFactory.create(
            setupType = type,
            canShowShareGiftOnboarding = canShowShareGiftOnboarding,
        )
    }

    @Inject
    lateinit var globalErrorHandlerFactory: GlobalErrorHandlerFactory
    private var _binding: FragmentHomeRewardsBinding? = null

    /**
     * requireNotNull throws IllegalArgumentException when this is read before onCreateView or
     * after onDestroyView.
     */
    private val binding
        get() = requireNotNull(_binding) {
            "Cannot access binding outside of onCreateView &amp; onDestroyView as it will be null"
        }
    /**
     * Set in onViewCreated. The terms span reads it only when clicked, so it is always set by the
     * time a click can happen.
     */
    private lateinit var termsAndConditionsUrl: String

    @Inject
    lateinit var chromeCustomTabSetup: CustomTabsWarmer

    @Inject
    lateinit var yourOffersNavigation: OnboardingNavigator

    @Inject
    lateinit var adapter: YourOffersItemAdapter

    @Inject
    lateinit var getOriginApp: RegionHolder

    @Inject
    lateinit var getRewardsTermsAndConditionsUseCase: StringLookupTask

    @Inject
    lateinit var globalErrorDisplayHelper: GlobalErrorDisplayHelper

    @Inject
    lateinit var globalErrorHandler: GlobalErrorHandler

    /**
     * Error dialog cached by showErrorDialog so repeated errors reuse one dialog instead of
     * stacking new ones.
     */
    private var dialog: AlertDialog? = null

    /**
     * Kept so onDestroyView can unregister it. The injected adapter outlives the view, and the
     * observer reads binding, which would throw once the view is gone.
     */
    private var adapterDataObserver: RecyclerView.AdapterDataObserver? = null

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with unbind in onDestroy so the warm-up connection is held for the whole fragment
        // lifetime.
        chromeCustomTabSetup.bind(requireContext())
        // Registers the child fragment manager that createErrorListener later receives when a
        // non-AppException error is shown.
        globalErrorHandlerFactory.register(childFragmentManager)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(MenuIds.homeRewardsMenu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentHomeRewardsBinding.inflate(inflater, container, false)
        // Without this, onCreateOptionsMenu and onOptionsItemSelected would not be called for this
        // fragment.
        setHasOptionsMenu(true)
        return binding.root
    }

    override fun onDestroy() {
        chromeCustomTabSetup.unbind(requireContext())
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Unregistered before _binding is cleared, so no insert callback can reach the released
        // binding.
        adapterDataObserver?.let { adapter.unregisterAdapterDataObserver(it) }
        adapterDataObserver = null
        _binding = null
        super.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the about-offers item is handled here. Any other item falls through to the default
        // handling.
        if (item.itemId == MenuItemIds.aboutOffers) {
            viewModel.onAboutOffersClick()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // Called on every resume, including returns from the screens this fragment starts.
        viewModel.onScreenResumed()
    }

    /**
     * The fragment's toolbar becomes the activity's action bar while started. Its built-in title
     * is hidden because toolbarTitle is set separately in onViewCreated.
     */
    override fun onStart() {
        super.onStart()
        (activity as? AppCompatActivity)?.setSupportActionBar(binding.toolbarLayout.toolbar)
        (activity as? AppCompatActivity)?.supportActionBar?.setDisplayShowTitleEnabled(
            false,
        )
    }

    /**
     * Clears the action bar so the activity stops using this fragment's toolbar after it is no
     * longer visible.
     */
    override fun onStop() {
        super.onStop()
        (activity as? AppCompatActivity)?.setSupportActionBar(null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbarLayout.toolbarTitle.setText(StringIds.homeRewardsTitle)
        binding.offersLoader.loadingText.setText(StringIds.loadingOffersText)
        binding.ctaButton.setOnClickListener {
            viewModel.onCtaButtonClick()
        }
        // Taps on the enabled share button ask the view model for the feature status.
        binding.shareRewardsCta.setOnClickListener { viewModel.rewardSharingFeatureStatus() }
        // This overlay is visible only while the share button is disabled (see the
        // isShareableLiveData observer), so taps on a disabled button still reach the view model.
        binding.shareRewardsCtaDisabledClickInterceptor.setOnClickListener { viewModel.onShareRewardsClick() }
        // One listener is shared by both retry buttons, so either error layout triggers the same
        // refresh.
        val refreshOffersClickListener = View.OnClickListener {
            viewModel.onRefresh()
        }
        binding.loadingOffersErrorLayout.retryButton.setOnClickListener(refreshOffersClickListener)
        binding.refreshOffersErrorLayout.retryButton.setOnClickListener(refreshOffersClickListener)
        setupRecyclerView()
        // The URL is looked up on each view creation and offered to the warmer as a likely next
        // launch.
        termsAndConditionsUrl = getRewardsTermsAndConditionsUseCase.execute()
        chromeCustomTabSetup.mayLaunchUrls(
            setOf(termsAndConditionsUrl),
        )
        // The two error views are driven separately: cexErrorLiveData controls the loading error
        // view and errorLiveData controls the refresh error view.
        viewModel.cexErrorLiveData.observe(viewLifecycleOwner, EventObserver {
            binding.loadingOffersErrorView.visibility = if (it) View.VISIBLE else View.GONE
        })
        viewModel.errorLiveData.observe(viewLifecycleOwner, EventObserver {
            binding.refreshOffersErrorView.visibility = if (it) View.VISIBLE else View.GONE
        })
        // AppException errors are mapped by globalErrorHandler and shown by the display helper.
        // Other exceptions go to a listener from the factory, and nothing is shown when that
        // listener is null.
        viewModel.errorPopupLiveData.observe(
            viewLifecycleOwner,
            EventObserver { exception ->
                if (exception is AppException) {
                    globalErrorDisplayHelper.show(requireContext(), globalErrorHandler.handle(exception))
                } else {
                    globalErrorHandlerFactory.createErrorListener(childFragmentManager)?.onError(exception)
                }
            },
        )
        viewModel.onboardingErrorLiveData.observe(
            viewLifecycleOwner,
            EventObserver { resources -> Toast.makeText(requireContext(), resources, Toast.LENGTH_SHORT).show() },
        )
        // Each event builds and shows a new dialog with the destructured title and message. Unlike
        // the error dialog, it is not cached.
        viewModel.popupLiveData.observe(
            viewLifecycleOwner,
            EventObserver { (resTitle, resMessage) ->
                AlertDialog.Builder(requireContext())
                    .setTitle(resTitle)
                    .setMessage(resMessage)
                    .setPositiveButton(StringIds.ok) { dialog, _ -> dialog.dismiss() }
                    .create()
                    .show()
            },
        )
        viewModel.vouchersLiveData.observe(
            viewLifecycleOwner,
            { itemList -> adapter.submitList(itemList) },
        )
        viewModel.emptyOffersLiveData.observe(
            viewLifecycleOwner,
            { isVisible -> binding.noOffersLayout.visibility = if (isVisible) View.VISIBLE else View.GONE },
        )
        viewModel.loadingLiveData.observe(
            viewLifecycleOwner,
            { isLoading -> setLoading(isLoading) },
        )
        viewModel.cexOffersButtonLiveData.observe(
            viewLifecycleOwner,
            { state -> binding.ctaButton.setState(state) },
        )
        // The same text resource is set for both the enabled and disabled looks of the button.
        viewModel.rewardRefreshEvent.observe(
            viewLifecycleOwner,
            { textResource ->
                binding.ctaButton.setTextEnabled(textResource)
                binding.ctaButton.setTextDisabled(textResource)
            },
        )
        // Pushes the state into the adapter's subject so its items can react.
        viewModel.buttonLiveData.observe(
            viewLifecycleOwner,
            { state -> adapter.progressStateSubject.onNext(state) },
        )
        // The share result is wrapped in a fresh Event before being sent to the adapter's
        // clearCodeSubject.
        viewModel.shareDialogLiveData.observe(
            viewLifecycleOwner,
            EventObserver { rewardCodeResult -> adapter.clearCodeSubject.onNext(Event(rewardCodeResult)) },
        )
        viewModel.enabledLiveData.observe(
            viewLifecycleOwner,
            { showData -> binding.refreshBanner.isVisible = showData },
        )
        viewModel.errorMessageLiveData.observe(
            viewLifecycleOwner,
            EventObserver(::showErrorDialog),
        )
        // Unmatched navigation events are ignored. The two about-offers events differ only in the
        // showTerms flag passed to the about screen.
        viewModel.navigationLiveData.observe(
            viewLifecycleOwner,
            EventObserver { navigationEvent ->
                when (navigationEvent) {
                    HomeRewardsViewModel.NavigationEvent.TO_ABOUT_OFFERS_ACTIVITY -> navigateToAboutOffers(false)
                    HomeRewardsViewModel.NavigationEvent.TO_ABOUT_OFFERS_ACTIVITY_CEX -> navigateToAboutOffers(true)
                    HomeRewardsViewModel.NavigationEvent.TO_QR_CODE_ACTIVITY -> navigateToRewards()
                    HomeRewardsViewModel.NavigationEvent.FINISH -> finishActivity()
                    else -> Unit
                }
            },
        )
        setTermsText()
        viewModel.isEnabledLiveData.observe(
            viewLifecycleOwner,
            { isAvailable -> binding.shareRewardsCta.isVisible = isAvailable },
        )
        viewModel.sharedRewardState.observe(
            viewLifecycleOwner,
            { shareData -> showShareDialog(shareData) },
        )
        viewModel.onboardingLiveData.observe(
            viewLifecycleOwner,
            EventObserver { onboarding -> navigateToOnboarding(onboarding) },
        )
        viewModel.rewardState.observe(
            viewLifecycleOwner,
            { shareTexts -> shareOffer(shareTexts) },
        )
        // The LiveData may be null, in which case no observer is attached and the share button
        // keeps its layout state.
        viewModel.isShareableLiveData?.observe(
            viewLifecycleOwner,
            { isShareButtonEnabled ->
                binding.shareRewardsCta.isEnabled = isShareButtonEnabled
                // The interceptor is shown exactly when the share button is disabled and hidden
                // when it is enabled.
                binding.shareRewardsCtaDisabledClickInterceptor.visibility =
                    if (!isShareButtonEnabled) View.VISIBLE else View.GONE
            },
        )
    }

    private fun navigateToAboutOffers(showTerms: Boolean) {
        startActivity(OffersAboutActivity.createIntent(requireContext(), showTerms))
    }

    private fun navigateToRewards() {
        yourOffersNavigation.showIntro(requireContext())
    }

    private fun finishActivity() {
        requireActivity().finish()
    }

    private fun navigateToOnboarding(onboarding: Onboarding) {
        yourOffersNavigation.showOnboarding(requireContext(), onboarding)
    }

    /**
     * Shown on the activity's fragment manager with the class's canonical name as the tag. Its
     * listener gets the share data and this fragment.
     */
    @SuppressLint("SyntheticAccessor")
    private fun showShareDialog(shareData: RewardDialogType) {
        ShareDialog.newInstance(shareData = shareData).apply {
            setListener(ShareOnboardingCallback(shareData, this@HomeRewardsFragment))
        }.show(requireActivity().supportFragmentManager, ShareDialog::class.java.canonicalName)
    }

    /**
     * Sends the message and subject as plain text through a system chooser rather than a fixed
     * target app.
     */
    private fun shareOffer(shareTexts: ShareRewardsShareTexts) {
        val sendIntent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, shareTexts.message)
            putExtra(Intent.EXTRA_SUBJECT, shareTexts.subject)
            type = "text/plain"
        }
        startActivity(Intent.createChooser(sendIntent, getString(StringIds.shareChooserTitle)))
    }

    private fun setupRecyclerView() {
        adapter.codeEntryListener = this
        adapter.itemListener = this
        // Scrolls the list to a newly inserted code-entry item, with the observer kept in a field
        // for later removal.
        adapterDataObserver = object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                // Bring a newly inserted item of this view type into sight
                if (itemCount > 0 && adapter.getItemViewType(positionStart) == ViewTypes.ADD_REWARD_CODE) {
                    // For example, inserting 1 item at position 3 whose type is ADD_REWARD_CODE
                    // scrolls to 3. Inserting 2 items at 0 where only the second has that type
                    // does not scroll, because only positionStart is checked.
                    binding.offersRecyclerView.scrollToPosition(positionStart)
                }
            }
        }.also { adapter.registerAdapterDataObserver(it) }
        binding.offersRecyclerView.apply {
            layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
            // Qualified because inside apply the bare name adapter refers to the RecyclerView's
            // own property.
            adapter = this@HomeRewardsFragment.adapter
        }
    }

    /**
     * Any showing dialog is dismissed first. The retry button repeats the call-to-action click.
     */
    private fun showErrorDialog(@StringRes messageRes: Int) {
        dialog?.dismiss()
        // The dialog is built once and shown again on later errors
        if (dialog == null) {
            dialog =
                AlertDialog.Builder(requireContext())
                    .setTitle(StringIds.errorDialogTitle)
                    .setMessage(messageRes)
                    .setPositiveButton(StringIds.retry) { dialog, _ ->
                        dialog.dismiss()
                        viewModel.onCtaButtonClick()
                    }
                    .setCancelable(true)
                    .setNegativeButton(StringIds.cancel) { dialog, _ ->
                        dialog.cancel()
                    }
                    .create()
        }
        // Needed because the builder's message is fixed when the dialog is first created. For
        // example, a first error with resource A builds the dialog with A, and a later error with
        // B reuses it and replaces the text with B here.
        dialog?.setMessage(getString(messageRes))
        dialog?.show()
    }

    private fun setTermsText() {
        // The terms phrase is formatted into the full sentence, then located again so only that
        // phrase becomes a link.
        val offersTermsText = getString(StringIds.termsAndConditions)
        val offersTermsStyledText = getString(StringIds.offersTermsText, offersTermsText)
        val termsSpan = SpannableString(offersTermsStyledText)

        setTermsClickableSpan(
            text = offersTermsText,
            fullText = offersTermsStyledText,
            spannable = termsSpan,
        )

        binding.termsText.run {
            text = termsSpan
            // LinkMovementMethod is what lets the ClickableSpan receive taps in the TextView.
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    private fun setTermsClickableSpan(
        text: String,
        fullText: String,
        spannable: SpannableString,
    ) {
        // A click records a tracking action, then opens the terms URL in a custom tab.
        val clickableSpan =
            object : ClickableSpan() {
                @SuppressLint("SyntheticAccessor")
                override fun onClick(widget: View) {
                    viewModel.trackOffersViewAction()
                    CustomTabsLauncher.openUrl(requireContext(), termsAndConditionsUrl)
                }
            }
        // The span covers the first occurrence of the phrase. For example, with the full text
        // "Read our Terms" and the phrase "Terms", start is 9 and end is 14 (exclusive).
        val start = fullText.indexOf(text)
        val end = start + text.length
        spannable.apply {
            setSpan(clickableSpan, start, end, 0)
            // Besides being clickable, the phrase is drawn black and bold over the same range.
            setSpan(ForegroundColorSpan(Color.BLACK), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    /**
     * The content is made invisible rather than gone, so it keeps its layout space while the
     * loading view covers it. The animation is started or cancelled to match the loading state.
     */
    private fun setLoading(isLoading: Boolean) {
        binding.contentContainer.isInvisible = isLoading
        val offersLoader = binding.offersLoader
        binding.loadingView.isVisible = isLoading
        if (isLoading) {
            offersLoader.loadingAnimation.playAnimation()
        } else {
            offersLoader.loadingAnimation.cancelAnimation()
        }
    }

    /**
     * Adapter callbacks are forwarded unchanged to the view model, which owns the selection and
     * code-submission logic.
     */
    override fun onCexVoucherChecked(cexVoucherItem: RewardListItem.CexVoucherItem, isSelected: Boolean) {
        viewModel.onCexVoucherSelected(cexVoucherItem, isSelected)
    }

    override fun onVoucherChecked(voucherItem: RewardListItem.VoucherItem, isSelected: Boolean) {
        viewModel.onVoucherItemSelected(voucherItem, isSelected)
    }

    override fun onCodeEntered(rewardCode: String) {
        viewModel.handleRewardClickSubmit(rewardCode)
    }

    override fun onVouchersSelected(voucherItems: List<RewardListItem.VoucherItem>) {
        viewModel.onVoucherItemsSelected(voucherItems)
    }
}
