/*
 * Hosts the onboarding pager. It reads an Onboarding from its arguments, hands it to
 * OnboardingViewModel, and renders what the view model sends back. Button taps, back presses and
 * page swipes go to the view model together with the pager's current position. The view model
 * answers on two LiveData streams: view events (pages, button texts, background colour) and
 * navigation (move to a page, finish the activity, or hand off to OnboardingNavigation).
 * pageAdapter, viewModelFactory and onboardingNavigation are lateinit and must be assigned before
 * the view is created.
 */
package onboarding3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import base.BaseFragment
import databinding.OnboardingPagerBinding
import onboarding.OnboardingPage
import uk.co.renmerex.coremodule.onboarding.Onboarding

class OnboardingPagerFragment : BaseFragment() {

    /**
     * Attached to the pager in setupPages, so it must be assigned before the SetPages event
     * arrives.
     */
    lateinit var pageAdapter: PageAdapter
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var onboardingNavigation: OnboardingNavigation

    /**
     * Holds the view binding only between onCreateView and onDestroyView; the binding getter
     * throws outside that window.
     */
    private var _binding: OnboardingPagerBinding? = null
    private val binding: OnboardingPagerBinding
        get() = _binding ?: throw IllegalArgumentException("Required value was null.")

    /**
     * Created lazily from viewModelFactory on first access, which happens in setupViews, so the
     * factory must already be set by then.
     */
    private val viewModel: OnboardingViewModel by viewModels { viewModelFactory }

    /**
     * Filled in setupPages. Its lastIndex tells the view model whether the current page is the
     * final one; an empty list gives -1.
     */
    private var pageFragments = listOf<Fragment>()

    /**
     * Keeps the indicator in step with swipes and lets the view model post that page's buttons and
     * analytics. It is registered in setupPages and unregistered in onDestroyView.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            binding.indicator.setCurrentIndicator(position)
            viewModel.onPageSelected(position)
        }
    }

    private fun setupViews() {
        // The Onboarding argument is required; the fragment throws if it is missing.
        val onboarding = requireArguments().getParcelable<Onboarding>(ARG_ONBOARDING)
            ?: throw IllegalArgumentException("Required value was null.")

        // This posts SetPages before the observers exist. LiveData keeps the value and delivers it
        // once observeViewModel attaches and the view is started.
        viewModel.setOnboarding(onboarding)

        // Example: with three pages on position 2, lastIndex is 2, so the view model leaves
        // onboarding instead of moving to page 3.
        binding.nextButton.setOnClickListener { viewModel.onNextPage(binding.pager.currentItem, pageFragments.lastIndex) }
        binding.skipAllText.setOnClickListener { viewModel.onSkipAll() }
        binding.confirmButton.setOnClickListener { viewModel.onConfirmPage(binding.pager.currentItem) }
        binding.cancelButton.setOnClickListener { viewModel.onDismiss() }
    }

    private fun observeViewModel() {
        // Observed with viewLifecycleOwner, so the observers go away with the view, matching the
        // binding's lifetime.
        viewModel.navigation.observe(viewLifecycleOwner) {
            handleNavigation(it)
        }

        viewModel.viewEvents.observe(viewLifecycleOwner) {
            handleViewEvent(it)
        }
    }

    private fun handleViewEvent(viewEvent: OnboardingViewEvent) {
        when (viewEvent) {
            is OnboardingViewEvent.ShowPageContent -> showPageContent(viewEvent)
            is OnboardingViewEvent.SetBackgroundColor -> viewEvent.colorResId?.let(::setBackgroundColor)
            is OnboardingViewEvent.SetPages -> setupPages(viewEvent.pages)
        }
    }

    private fun handleNavigation(navigation: PageNavigation) {
        when (navigation) {
            // Leaving onboarding is handed to the host's OnboardingNavigation.
            PageNavigation.ContactPreferencesTarget -> onboardingNavigation.goToContactPreferences()
            PageNavigation.FinishTarget -> finish()
            PageNavigation.HomeTarget -> onboardingNavigation.goToHome()
            is PageNavigation.GoToPage -> setCurrentPage(navigation.pagePosition)
        }
    }

    private fun finish() {
        requireActivity().finish()
    }

    /**
     * Updates the indicator directly. The page-change callback also fires when the position really
     * changes, and that refreshes the buttons through the view model.
     */
    private fun setCurrentPage(position: Int) {
        binding.indicator.setCurrentIndicator(position)
        binding.pager.currentItem = position
    }

    /**
     * The colour resource is resolved against this fragment's context.
     */
    private fun setBackgroundColor(@ColorRes colorResId: Int) =
        binding.root.setBackgroundColor(ContextCompat.getColor(requireContext(), colorResId))

    private fun showPageContent(pageContent: OnboardingViewEvent.ShowPageContent) {
        // A null next text hides the next button.
        pageContent.nextText?.let {
            binding.nextButton.text = it
            binding.nextButton.isVisible = true
        } ?: run {
            binding.nextButton.isVisible = false
        }

        binding.skipAllText.isVisible = pageContent.isShowSkipAll
        // The confirm/cancel group is shown only on pages that offer notification options. Their
        // texts are set either way and may be null.
        binding.confirmationOptionsGroup.isVisible = pageContent.isShowNotificationOptions

        binding.confirmButton.text = pageContent.confirmText
        binding.cancelButton.text = pageContent.cancelText
    }

    private fun setupPages(pages: List<OnboardingPage>) {
        // One fragment per page is built up front through the view model, and the adapter hands
        // out these exact instances.
        pageFragments = pages.map { viewModel.getPageFragment(it) }
        binding.pager.adapter = pageAdapter
        pageAdapter.setPageFragments(pageFragments)
        binding.pager.registerOnPageChangeCallback(pageChangeCallback)
        // One indicator dot per page.
        binding.indicator.setupIndicators(pages.size)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Enabled from the start. Back moves to the previous page, and on page 0 the view model
        // finishes the activity.
        val onBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                viewModel.goBack(binding.pager.currentItem)
            }
        }
        // Registered with the view lifecycle, so the callback is removed when the view is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressedCallback)
        _binding = OnboardingPagerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregisters before the binding is cleared, because the binding getter throws afterwards.
        binding.pager.unregisterOnPageChangeCallback(pageChangeCallback)
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupViews must run first, since it stores the onboarding whose SetPages event the
        // observers then receive.
        setupViews()
        observeViewModel()
    }

    /**
     * The key under which the Onboarding parcelable is expected in the fragment arguments.
     */
    companion object OnboardingPagerCompanion {
        private const val ARG_ONBOARDING = "ARG_ONBOARDING"
    }
}
