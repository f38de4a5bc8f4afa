package settings

import analytics.CompositeAnalyticsTracker
import android.widget.Toast
import app.analytics.AnalyticsEvent
import app.browser.CustomTabsLauncher
import app.tasks.StringProviderTask
import app.tasks.StringReaderTask
import app.tasks.StringTask
import app.ui.IntentHelpers
import auth.AuthFlow
import com.garletra.india.R
import store.StoreIntents
import uk.co.renmerex.internationalapp.features.home.HomeActivity
import uk.co.renmerex.qrcodemodule.QRCodeActivity
import uk.co.renmerex.welcomemodule.splash.SplashActivity
import uk.co.renmerex.yourrewardsmodule.ui.PelreMexActivity
import update.UpdateStrings

/**
 * The settings tab's rows, from the home screen that hosts it: the account rows run their B2C user
 * flows, the support rows open their pages in a custom tab, and logout starts the app again
 * signed out.
 */
class SettingsNavigatorImpl(
    private val azureB2C: AuthFlow,
    private val homeActivity: HomeActivity,
    private val getTermsAndConditionsUseCase: StringReaderTask,
    private val getContactUsUseCase: StringTask,
    private val getPrivacyPolicyUseCase: StringProviderTask,
    private val compositeAnalyticsTracker: CompositeAnalyticsTracker,
) : SettingsNavigation {

    /** B2C's edit-profile flow, where the email is changed. */
    override fun openChangeEmail() = azureB2C.onDestroy(homeActivity)

    /** B2C's change-password flow. */
    override fun openAccountDetails() = azureB2C.onStop(homeActivity)

    /** B2C's contact-preference flow. */
    override fun openContactPreferences() = azureB2C.onStart(homeActivity)

    /** B2C's delete-account flow; onDone runs once the account is gone. */
    override fun openLogout(onDone: () -> Unit) = azureB2C.signInWithCallback(homeActivity, onDone)

    override fun openHelp() = CustomTabsLauncher.openUrl(homeActivity, getContactUsUseCase.execute())

    override fun openLegal() = CustomTabsLauncher.openUrl(homeActivity, getTermsAndConditionsUseCase.execute())

    override fun openAbout() = CustomTabsLauncher.openUrl(homeActivity, getPrivacyPolicyUseCase.execute())

    override fun openOffers() {
        homeActivity.binding.bottomNavigationView.selectedItemId = R.id.homeRewardsFragment
    }

    override fun openRewards() = homeActivity.startActivity(PelreMexActivity.createRewardsIntent(homeActivity))

    override fun openLoyalty() = homeActivity.startActivity(QRCodeActivity.createIntent(homeActivity))

    /** The app keeps no delivery addresses. */
    override fun openDeliveryAddresses() = Unit

    /** The app keeps no payment cards. */
    override fun openPaymentCards() = Unit

    /** The update row: the app's store listing, as the update screen opens it. */
    override fun openSettingsSection() {
        val listing = StoreIntents.create(homeActivity, homeActivity.packageName, -1)
        if (IntentHelpers.canResolve(homeActivity, listing, true)) {
            homeActivity.startActivity(listing)
        } else {
            Toast.makeText(homeActivity, UpdateStrings.storeUnavailable, Toast.LENGTH_SHORT).show()
        }
    }

    override fun navigateAfterLogout() {
        compositeAnalyticsTracker.trackAction(AnalyticsEvent("logout"))
        IntentHelpers.startNewTask(homeActivity, SplashActivity.createIntent(homeActivity))
    }
}
