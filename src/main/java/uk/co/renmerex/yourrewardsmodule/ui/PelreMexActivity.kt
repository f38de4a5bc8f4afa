/*
 * Shows a rewards screen with a header fragment and a tab strip that switches the body between
 * order history and rewards history fragments. The launching intent carries a HistoryTab name, and
 * the factory uses it to build the RewardsViewModel. View state from the view model rebuilds the
 * header and the tabs. Tab taps call back into the view model, whose events swap the visible
 * fragment or set the title. onCreate inflates the binding before starting either observer, since
 * both write through it.
 */
package uk.co.renmerex.yourrewardsmodule.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.ui.FadeMultiplier
import app.ui.addFadeOnScroll
import base.BaseActivity
import base.BaseActivity.SystemBarStyle
import com.google.android.material.tabs.TabLayout
import databinding.YourRewardsBinding
import di.RewardsViewModelFactory.Factory
import app.events2.EventObserver
import rewards.ui.PelreMexFragment
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.state.OrderHistoryFragment
import app.rewards.state.HeaderFragmentDetails
import presentation.HistoryTab
import app.rewards.state.RewardsEvent
import app.rewards.state.RewardsViewModel
import app.rewards.state.TabDetails
import app.rewards.history.RewardsHistoryFragment
import tabs.TabSelectedListener
import uk.co.renmerex.yourrewardsmodule.R
import uk.co.renmerex.yourrewardsmodule.domain.model.MotivationalHeader

class PelreMexActivity : BaseActivity(), TabSelectedListener {
    /**
     * Must be set before viewModel is first read, which happens in onCreate when the observers
     * start.
     */
    @Inject
    lateinit var viewModelFactory: Factory

    private lateinit var binding: YourRewardsBinding
    /**
     * Holds null when the intent lacks the extra; createRewardsIntent always sets it.
     */
    private val historyTab by lazy { intent.getStringExtra(EXTRA_HISTORY_TAB) }

    /**
     * Throws if historyTab is null or is not an exact HistoryTab constant name; buildIntent stores
     * historyTab.name, so valueOf reads it back unchanged.
     */
    private val viewModel by viewModels<RewardsViewModel> {
        viewModelFactory.create(HistoryTab.valueOf(requireNotNull(historyTab)))
    }

    private fun showTitle(title: String) {
        binding.title.text = title
    }

    private fun showTabs(tabDetails: TabDetails) {
        // Only hides the strip; nothing here makes it visible again.
        if (tabDetails.tabs.size == 1) {
            binding.tabLayout.visibility = View.GONE
        }
        // Runs on every state emission, so clearing first keeps the tabs from doubling up.
        binding.tabLayout.removeAllTabs()
        for ((tabType, tabLabel) in tabDetails.tabs) {
            val tab = binding.tabLayout.newTab()
                .setTag(tabType)
                .setText(tabLabel)
            binding.tabLayout.addTab(tab)
            if (tabType == tabDetails.selectedTab) {
                tab.select()
            }
        }
        // The listener is attached after the loop, so on the first emission the select call above
        // does not reach onTabSelected.
        binding.tabLayout.addOnTabSelectedListener(this@PelreMexActivity)
    }

    private fun showRewards() {
        switchFragment(OrderHistoryFragment.className, RewardsHistoryFragment.TAG) {
            OrderHistoryFragment.newInstance()
        }
    }

    private fun showOrders() {
        switchFragment(RewardsHistoryFragment.TAG, OrderHistoryFragment.className) {
            RewardsHistoryFragment.newInstance()
        }
    }

    /**
     * Reuses a fragment already registered under tagToShow and builds one with the callback only
     * when none exists. It then hides the fragment under tagToHide, so a single child is visible
     * in the container and the hidden one keeps its state.
     */
    private fun switchFragment(tagToShow: String, tagToHide: String, fragmentCreationCallback: () -> Fragment) {
        runOnUiThread {
            supportFragmentManager.commit {
                val fragment = supportFragmentManager.findFragmentByTag(tagToShow)
                if (fragment != null) {
                    if (show(fragment) == null) {
                        add(R.id.fragment_container, fragmentCreationCallback(), tagToShow)
                    }
                } else {
                    add(R.id.fragment_container, fragmentCreationCallback(), tagToShow)
                }

                supportFragmentManager.findFragmentByTag(tagToHide)?.run { hide(this) }
            }
        }
    }

    private fun showMotivationalHeader(headerFragmentDetails: HeaderFragmentDetails) {
        val pelreMexFragment: PelreMexFragment = PelreMexFragment.newInstance(
            beanScheme = headerFragmentDetails.numberOfBeansOnScheme,
            maxBeansPerRow = headerFragmentDetails.maxBeansPerRow,
            motivationalHeader = MotivationalHeader(
                numberOfBeansOnScheme = headerFragmentDetails.numberOfBeansOnScheme,
                collectMoreText = headerFragmentDetails.collectMoreText,
                nextSoonText = headerFragmentDetails.nexFreeDrinkText,
            ),
        )
        // Replaces the header on each emission. Collection continues from CREATED onward, possibly
        // after state is saved, so this uses the state-loss commit, which does not throw in that
        // case.
        supportFragmentManager.beginTransaction().replace(
            R.id.fragment_container_header,
            pelreMexFragment,
            null,
        ).commitNowAllowingStateLoss()
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        // Works only for tabs built in showTabs, whose tags are HistoryTab values.
        when (tab.tag as HistoryTab) {
            HistoryTab.REWARDS -> viewModel.showRewardsTab()
            HistoryTab.ORDERS -> viewModel.showOrdersTab()
        }
    }

    override fun getSystemBarStyle(): SystemBarStyle = SystemBarStyle.LIGHT

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = YourRewardsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.appBarLayout.addFadeOnScroll(binding.fragmentContainer, FadeMultiplier.POINTS)
        observeViewState()
        observeViewActions()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Closes the screen and still passes the key to the superclass handler.
        if (keyCode == KeyEvent.KEYCODE_BACK) finish()
        return super.onKeyDown(keyCode, event)
    }

    override fun onResume() {
        super.onResume()
        // Asks for fresh card data every time the screen returns to the foreground.
        viewModel.refreshCard()
    }

    private fun observeViewActions() {
        viewModel.events.observe(this, EventObserver { viewAction ->
            when (viewAction) {
                RewardsEvent.Idle -> {}
                // ShowOrdersTab goes to showRewards, which shows OrderHistoryFragment.
                // ShowRewardsTab goes to showOrders, which shows RewardsHistoryFragment.
                RewardsEvent.ShowOrdersTab -> showRewards()
                RewardsEvent.ShowRewardsTab -> showOrders()
                is RewardsEvent.ShowLastRewardsUpdateTimeMessage -> showTitle(viewAction.message)
            }
        })
    }

    private fun observeViewState() {
        lifecycleScope.launch {
            // Collects while the activity is at least CREATED and is cancelled when it is
            // destroyed.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.viewState.collect { state ->
                    showMotivationalHeader(state.headerFragmentDetails)
                    showTabs(state.tabDetails)
                }
            }
        }
    }

    companion object {
        private const val EXTRA_HISTORY_TAB = "extra_history_tab"

        /**
         * Gives callers a way to open this screen, and it is set to start on the REWARDS tab.
         */
        fun createRewardsIntent(context: Context) = buildIntent(
            context,
            HistoryTab.REWARDS,
        )

        private fun buildIntent(context: Context, historyTab: HistoryTab) = Intent(
            context,
            PelreMexActivity::class.java,
        ).putExtra(EXTRA_HISTORY_TAB, historyTab.name)
    }
}
