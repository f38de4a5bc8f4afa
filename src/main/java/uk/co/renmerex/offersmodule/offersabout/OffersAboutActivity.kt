/*
 * Shows an about screen for offers, with texts supplied by a view model that is built from a flag
 * on the launching intent, and opens terms and conditions in a custom tab. onCreate binds the tab
 * warmer, inflates the layout and observes three view model streams. Any event opens the terms
 * URL, each text state fills the views, and each string resource id is warmed as a URL. The warmer
 * is unbound in onDestroy, pairing with the bind in onCreate.
 */
package uk.co.renmerex.offersmodule.offersabout

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.activity.viewModels
import base.BaseActivity
import app.browser.CustomTabsLauncher
import app.customtabs.CustomTabsWarmer
import databinding.OffersAboutBinding
import androidx.activity.enableEdgeToEdge
import app.offers3.RewardsAboutViewModelFactory
import formatting.addColorClickableLabel
import javax.inject.Inject
import resources.ColorIds
import resources.StringIds
import app.tasks.StringLookupTask
import app.rewards.about.RewardsAboutViewModel

class OffersAboutActivity : BaseActivity() {

    @Inject
    lateinit var viewModelFactory: RewardsAboutViewModelFactory.Factory

    @Inject
    lateinit var chromeCustomTabSetup: CustomTabsWarmer

    @Inject
    lateinit var getRewardsTermsAndConditionsUseCase: StringLookupTask

    /**
     * Built lazily on first access, so the injected factory must be set before then; a missing
     * extra gives isRewardsFlow false.
     */
    private val viewModel: RewardsAboutViewModel by viewModels {
        viewModelFactory.create(
            isRewardsFlow = intent.getBooleanExtra(EXTRA_IS_REWARDS_FLOW, false),
        )
    }
    private lateinit var binding: OffersAboutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        chromeCustomTabSetup.bind(this)
        binding = OffersAboutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        enableEdgeToEdge()
        viewModel.events.observe(this) { openRewardsTerms() }
        viewModel.aboutOffersText.observe(this, ::renderState)
        // Prepares the custom tab for the URL held in the given string resource
        viewModel.titleResId.observe(this) {
            chromeCustomTabSetup.mayLaunchUrls(setOf(getString(it)))
        }

        val closeString = getString(StringIds.terms_and_conditions)
        with(binding) {
            with(TermsAndCategoryForOffersLink) {
                movementMethod = LinkMovementMethod.getInstance()
                // The whole label is one clickable span whose tap calls onCloseClicked; the
                // LinkMovementMethod set above is what lets the span receive taps.
                text = SpannableString(closeString).addColorClickableLabel(
                    this@OffersAboutActivity,
                    closeString,
                    ColorIds.link,
                ) { viewModel.onCloseClicked() }
            }
        }
    }

    override fun onDestroy() {
        chromeCustomTabSetup.unbind(this)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one after onCreate and each return from the
        // custom tab.
        viewModel.onLearnMoreClicked()
    }

    private fun renderState(state: RewardsAboutViewModel.AboutOffersText) {
        with(binding) {
            with(AboutOffersTitle) { setText(state.title) }
            with(AboutOffersBodyFaq) { setText(state.aboutText) }
            with(HowToClaimTitle) { setText(state.subtitle) }
            with(HowToClaimBody) { setText(state.howToClaimText) }
            // The share title and body are made visible only when present; a null value leaves the
            // view as it was, and nothing here hides it again.
            state.howToShareTitle?.let {
                with(HowMakeNewAccountTitle) { setText(it); visibility = View.VISIBLE }
            }
            state.howToShareText?.let {
                with(HowMakeNewAccountBody) { setText(it); visibility = View.VISIBLE }
            }
        }
    }

    private fun openRewardsTerms() {
        // The URL is looked up when the event arrives, separately from the string resource warmed
        // in onCreate.
        CustomTabsLauncher.openUrl(this, getRewardsTermsAndConditionsUseCase.execute())
    }

    companion object {
        private const val EXTRA_IS_REWARDS_FLOW = "EXTRA_IS_REWARDS_FLOW"

        /**
         * The flag is read back in the viewModel initialiser under the same key.
         */
        fun createIntent(context: Context, isRewardsFlow: Boolean): Intent {
            return Intent(context, OffersAboutActivity::class.java).apply {
                putExtra(EXTRA_IS_REWARDS_FLOW, isRewardsFlow)
            }
        }
    }
}
