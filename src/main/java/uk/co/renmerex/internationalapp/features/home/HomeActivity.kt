/*
 * Hosts the home screen as a bottom navigation bar over a Navigation host, where tab taps, launch
 * extras and view-model events all turn into navigation. onCreate inflates the layout, attaches
 * the nav controller, builds the tab menu and then starts observing the view model. Taps and
 * intent extras only ask the view model to act, and navigation happens when the view model emits a
 * destination id or a settings destination. A third stream carries a star count that sets the
 * rewards tab icon, animated when the count is positive. The lateinit use cases and factory must
 * be assigned before onCreate reads them, or the first read throws.
 */
package uk.co.renmerex.internationalapp.features.home

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.WindowCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI
import base.BaseActivity
import com.garletra.india.R
import databinding.ActivityHomeBinding
import errors.NotSupportedException
import app.events2.EventObserver
import app.home.vouchers.HomeTab as InitialScreen
import app.home.vouchers.HomeViewModel
import kotlinx.coroutines.launch
import app.settings4.SettingsDestination
import rewards.stamps.RewardStampResolver
import tabicon.LottieRewardsTabIconDrawableUseCase
import uk.co.renmerex.settingsmodule.settings.SettingsFragment
import uk.co.renmerex.storefindermodule.storefinder.presentation.StoreFinderFragment
import app.usecase2.BooleanUseCase

class HomeActivity : BaseActivity(), StoreFinderFragment.OnStoreSelectedCallback {

    companion object IntentBuilder {

        /**
         * handleIntentExtras checks INITIAL_TAB_ID first, so this extra only matters when no tab
         * id is present.
         */
        fun createIntent(context: Context, initialScreen: InitialScreen = InitialScreen.DASHBOARD_HOME_TAB): Intent {
            val activityIntent = Intent(context, HomeActivity::class.java)
            activityIntent.putExtra(IntentExtras.INITIAL_SCREEN, initialScreen)
            return activityIntent
        }

        fun newIntent(context: Context, initialTabId: Int?): Intent {
            val activityIntent = Intent(context, HomeActivity::class.java)
            activityIntent.putExtra(IntentExtras.INITIAL_TAB_ID, initialTabId)
            return activityIntent
        }
    }

    private object IntentExtras {
        const val INITIAL_TAB_ID = "INITIAL_TAB_ID"
        const val INITIAL_SCREEN = "INITIAL_SCREEN"
    }

    /**
     * The view model is built lazily on first access, so viewModelFactory must already be set when
     * observeViewModel or handleIntentExtras first touches it.
     */
    private val viewModel: HomeViewModel by viewModels { viewModelFactory }

    lateinit var binding: ActivityHomeBinding
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var isOffersEnabledUseCase: BooleanUseCase
    lateinit var getLottieRewardsTabIconDrawableUseCase: LottieRewardsTabIconDrawableUseCase

    private lateinit var navController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The window stops insetting content, so the layout draws behind the status and navigation
        // bars.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        binding = ActivityHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The cast throws if the container isn't a NavHostFragment, which must exist once
        // setContentView has run.
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment
        navController = navHostFragment.navController

        NavigationUI.setupWithNavController(binding.bottomNavigationView, navController)
        // Null tint lets the icons keep their own colours, which the stamp and animated rewards
        // icons depend on.
        binding.bottomNavigationView.itemIconTintList = null
        // This replaces the listener that setupWithNavController installed, so taps no longer
        // navigate directly but go through viewModel.showTab and come back as
        // activeVouchersLiveData events.
        binding.bottomNavigationView.setOnItemSelectedListener(::onBottomNavItemSelected)
        updateBottomNavMenu()

        observeViewModel()
    }

    /**
     * The new intent is passed on explicitly because getIntent still returns the intent that first
     * launched this activity.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        handleIntentExtras(intent)
    }

    override fun onStoreSelected() {
        throw NotSupportedException("Not yet supported.")
    }

    private fun onBottomNavItemSelected(item: MenuItem): Boolean {
        // Returning false for the tab that is already selected leaves the selection as it is and
        // sends no request to the view model.
        if (item.itemId == binding.bottomNavigationView.selectedItemId) {
            return false
        }

        viewModel.showTab(item.itemId)
        return true
    }

    private fun updateBottomNavMenu() {
        // The selection is read before the menu is cleared, because clearing drops it.
        val selectedTabId = findSelectedTabId()

        val bottomNavView = binding.bottomNavigationView
        // inflateMenu appends items, so the old ones are removed first to avoid duplicate tabs.
        if (bottomNavView.menu.size() != 0) {
            bottomNavView.menu.clear()
        }

        bottomNavView.inflateMenu(if (isOffersEnabledUseCase.execute()) R.menu.home_tabs_dvoc_3 else R.menu.home_tabs_no_dvat)

        // With nothing selected, as on first creation, the launch intent's extras choose the
        // start, and otherwise the previous tab is checked again if the new menu still has it.
        if (selectedTabId == null) {
            handleIntentExtras(intent)
        } else {
            val selectedMenuItem = binding.bottomNavigationView.menu.findItem(selectedTabId)
            selectedMenuItem?.let { it.isChecked = true }
        }
    }

    private fun animateRewardsTab(starCount: Int) {
        // The block never suspends, so on viewModelScope's main dispatcher it only sets icons on
        // the UI thread.
        viewModel.viewModelScope.launch {
            // Example: a count of 3 plays the animation and then shows the static stamp for 3,
            // while 0 sets the static stamp at once.
            if (starCount > 0) {
                val animationEndListener = object : AnimatorListenerAdapter() {
                    // At the end of the animation the icon is swapped for the same static stamp
                    // the non-animated branch would set, so both paths finish on the same icon.
                    override fun onAnimationEnd(animation: Animator) {
                        val rewardsTab = binding.bottomNavigationView.menu.findItem(R.id.homeRewardsFragment)
                        rewardsTab?.setIcon(
                                resources.getDrawable(
                                        RewardStampResolver().getRewardStampResource(starCount),
                                        theme
                                )
                        )
                    }
                }

                // The drawable is built for the rewards item with the current selection and end
                // listener, set as that item's icon, and only then started.
                val rewardsTabAnimation = getLottieRewardsTabIconDrawableUseCase.getDrawable(
                    binding.bottomNavigationView,
                    findSelectedTabId(),
                    applicationContext,
                    animationEndListener,
                    R.id.homeRewardsFragment
                )
                val rewardsTab = binding.bottomNavigationView.menu.findItem(R.id.homeRewardsFragment)
                rewardsTab?.icon = rewardsTabAnimation
                rewardsTabAnimation.start()
            } else {
                val rewardsTab = binding.bottomNavigationView.menu.findItem(R.id.homeRewardsFragment)
                rewardsTab?.setIcon(
                        resources.getDrawable(
                                RewardStampResolver().getRewardStampResource(starCount),
                                theme
                        )
                )
            }
        }

    }

    private fun observeViewModel() {
        // Each destination id is navigated to with popping back to the dashboard, and the pop is
        // inclusive only when the target is the dashboard, so the stack never holds two
        // dashboards.
        viewModel.activeVouchersLiveData.observe(this, EventObserver { tabId ->
            navController.navigate(
                tabId,
                null,
                buildNavOptions(tabId == R.id.dashboardFragment)
            )
        })

        // The value from selectedTabLiveData is used as the star count for the rewards icon.
        viewModel.selectedTabLiveData.observe(this, EventObserver { starCount ->
            animateRewardsTab(starCount)
        })

        // The settings destination travels as fragment arguments, and the dashboard stays below
        // settings on the back stack.
        viewModel.offerTypeLiveData.observe(this, EventObserver { openItem: SettingsDestination ->
            val args = SettingsFragment.createArguments(openItem)
            navController.navigate(
                    R.id.settingsFragment,
                    args,
                    buildNavOptions(false)
            )
        })
    }

    /**
     * popUpTo clears every entry above the dashboard before navigating, and inclusive also removes
     * the dashboard itself.
     */
    private fun buildNavOptions(inclusive: Boolean): NavOptions {
        return NavOptions.Builder()
            .setPopUpTo(R.id.dashboardFragment, inclusive)
            .build()
    }

    /**
     * selectedItemId is View.NO_ID when no item is selected, and that is mapped to null.
     */
    private fun findSelectedTabId(): Int? {
        val tabId = binding.bottomNavigationView.selectedItemId

        return if (tabId == View.NO_ID) null else tabId
    }

    private fun handleIntentExtras(intent: Intent?) {
        // A tab id takes precedence over a home screen, and an intent with neither extra leaves
        // the view model untouched.
        if (intent != null && intent.hasExtra(IntentExtras.INITIAL_TAB_ID)) {
            val tabId = intent.getIntExtra(IntentExtras.INITIAL_TAB_ID, 0)
            viewModel.showTab(tabId)
        } else if (intent != null && intent.hasExtra(IntentExtras.INITIAL_SCREEN)) {
            // The cast assumes the serializable extra is a HomeTab, as createIntent writes it.
            val initialScreen = intent.getSerializableExtra(IntentExtras.INITIAL_SCREEN) as InitialScreen
            viewModel.selectHomeScreen(initialScreen)
        }
    }
}
