package app.features.factory

import android.content.Intent
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.domain.factory.RequestContentfulSyncUseCase
import app.settings3.BooleanSetting
import auth.AuthCallback
import auth.AuthFlow
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import onboarding.OnboardingPageProvider
import onboarding.OnboardingType
import uk.co.renmerex.internationalapp.features.home.HomeActivity
import uk.co.renmerex.internationalapp.features.settings.DevSettingsActivity
import uk.co.renmerex.welcomemodule.onboarding.OnboardingActivity
import uk.co.renmerex.welcomemodule.welcome.WelcomeActivity
import viewstate.LoadResult
import viewstate.ResultController

/**
 * Runs the welcome screen's sign-in ([reset]) and sign-up ([observe]) through the B2C flow, and
 * opens the developer settings from the button that debuggable builds show ([retry]). After a sign-in or sign-up the content is synced, then the onboarding of its
 * type opens if there is one, else home. A cancelled flow leaves the welcome screen as it was; a
 * failed one reports the failure.
 */
class WelcomeViewModelImpl(
    private val azureB2C: AuthFlow,
    private val welcomeActivity: WelcomeActivity,
    private val beansOnboardingStorage: BooleanSetting,
    private val getContentfulOnboardingPagesUseCase: OnboardingPageProvider,
    private val requestContentfulVaultSyncUseCase: RequestContentfulSyncUseCase,
) : ResultController {

    private val mutableResult = MutableLiveData<LoadResult>()
    override val result: LiveData<LoadResult> = mutableResult

    override fun retry() = welcomeActivity.startActivity(DevSettingsActivity.createIntent(welcomeActivity))

    override fun reset() {
        mutableResult.value = LoadResult.Loading
        azureB2C.signIn(welcomeActivity, callback(OnboardingType.BEANS))
    }

    override fun observe(owner: LifecycleCoroutineScope, listenOnReset: Boolean) {
        mutableResult.value = LoadResult.Loading
        azureB2C.register(welcomeActivity, owner, callback(OnboardingType.BEANS_REGISTRATION))
    }

    private fun callback(onboardingType: OnboardingType) = object : AuthCallback {
        override fun onSuccess() {
            // A new account sees the registration onboarding, not the one for existing users.
            if (onboardingType == OnboardingType.BEANS_REGISTRATION) beansOnboardingStorage.value = true
            requestContentfulVaultSyncUseCase.sync(forceSync = true) {
                welcomeActivity.runOnUiThread { showOnboardingOrHome(onboardingType) }
            }
        }

        override fun onError(e: Exception) {
            mutableResult.value = LoadResult.Failure(e)
        }

        override fun onCancel() {
            mutableResult.value = LoadResult.Empty
        }
    }

    private fun showOnboardingOrHome(onboardingType: OnboardingType) {
        getContentfulOnboardingPagesUseCase.getOnboardingAsync(onboardingType)
            .filter { it.pages.isNotEmpty() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { open(OnboardingActivity.newIntent(welcomeActivity, it)) },
                { open(HomeActivity.createIntent(welcomeActivity)) },
                { open(HomeActivity.createIntent(welcomeActivity)) },
            )
    }

    private fun open(intent: Intent) {
        mutableResult.value = LoadResult.Empty
        welcomeActivity.startActivity(intent)
        welcomeActivity.finish()
    }
}
