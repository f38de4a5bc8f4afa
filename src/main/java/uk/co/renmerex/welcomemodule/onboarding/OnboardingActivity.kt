/*
 * Shows a dark-styled screen that hosts one onboarding pager fragment. newIntent rejects an
 * Onboarding with no pages and stores it in the intent. onCreate reads it back and passes it under
 * the same key to the fragment, which is added only on first creation.
 */
package uk.co.renmerex.welcomemodule.onboarding

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.add
import androidx.fragment.app.commit
import base.BaseActivity
import onboarding3.OnboardingPagerFragment
import uk.co.renmerex.coremodule.onboarding.Onboarding
import uk.co.renmerex.welcomemodule.R
import uk.co.renmerex.welcomemodule.databinding.ActivityOnboardingBinding

class OnboardingActivity : BaseActivity() {
    override fun userAppearance(): BaseActivity.Appearance = BaseActivity.Appearance.DARK

    companion object {
        private const val ARG_ONBOARDING = "ARG_ONBOARDING"

        fun newIntent(
            context: Context,
            onboarding: Onboarding
        ): Intent {
            // Fails with IllegalStateException before building the intent when there are no pages.
            check(onboarding.pages.isNotEmpty()) { "Onboarding pages must not be empty" }
            return Intent(context, OnboardingActivity::class.java).apply {
                putExtra(ARG_ONBOARDING, onboarding)
            }
        }
    }

    private lateinit var binding: ActivityOnboardingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOnboardingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // This is null if the intent lacks the extra, and the fragment receives that value as is.
        val onboarding = intent.getParcelableExtra<Onboarding>(ARG_ONBOARDING)
        // After recreation the fragment manager restores the fragment itself, so adding it again
        // would duplicate it.
        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                setReorderingAllowed(true)
                // The same key is reused in the fragment's arguments.
                add<OnboardingPagerFragment>(R.id.onboarding_fragment_container, null, bundleOf(ARG_ONBOARDING to onboarding))
            }
        }
    }
}
