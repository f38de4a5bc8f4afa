package uk.co.renmerex.internationalapp

import com.adobe.marketing.mobile.Analytics
import com.adobe.marketing.mobile.Identity
import com.adobe.marketing.mobile.InvalidInitException
import com.adobe.marketing.mobile.Lifecycle
import com.adobe.marketing.mobile.MobileCore
import com.adobe.marketing.mobile.Signal
import com.adobe.marketing.mobile.UserProfile

import com.google.firebase.crashlytics.FirebaseCrashlytics

import javax.inject.Inject

import app.activity.factory.ActivityStartStopCounter
import adobe.AdobeActivityLifecycle
import app.analytics.AnalyticsEvent
import analytics.CompositeAnalyticsTracker
import app.domain.failure.FailureProvider
import app.network.crash.NetworkErrorReporter
import di.DaggerAppComponent
import errors.anyInCauseChain
import app.ui.IntentHelpers
import logging.CrashlyticsLogger
import session.LogoutCoordinator
import app.schedulers.SchedulerProvider

import tc.c_2

import token.TokenState

import uk.co.renmerex.welcomemodule.splash.SplashActivity

class InternationalApp : c_2() {

    @Inject
    lateinit var crashAnalyticsTracker: NetworkErrorReporter

    @Inject
    lateinit var compositeAnalyticsTracker: CompositeAnalyticsTracker

    @Inject
    lateinit var forceLogout: LogoutCoordinator

    @Inject
    lateinit var schedulersProvider: SchedulerProvider

    @Inject
    lateinit var activityStartStopCounter: ActivityStartStopCounter

    @Inject
    lateinit var configManager: FailureProvider

    @Inject
    lateinit var firebaseCrashlytics: FirebaseCrashlytics

    @Inject
    lateinit var adobeActivityLifecycle: AdobeActivityLifecycle

    /**
     * The state parameter is never read; the method only logs the transition and returns the
     * settings chain.
     */
    private fun refreshConfig(state: ActivityStartStopCounter.CounterState): jd.f_2 {
        kj.a_2.a("App has transitioned to foreground")
        return configManager.settings
            .i(::logConfigError)
            .o()
    }

    private var configDisposable: kd.d_2? = null

    private fun logConfigError(e: Throwable) =
        kj.a_2.e(e, "Failed to refresh FirebaseConfig")

    private fun observeSessionState() {
        // Disposes the previous subscription first, so re-entering through restartObserving never
        // leaves two observers active.
        configDisposable?.dispose()

        configDisposable = forceLogout
            .logout()
            .v(schedulersProvider.io)
            .n(schedulersProvider.mainThread)
            .f(::navigateToSplash)
            .h(::restartObserving)
            .t(::onSessionExpired, kj.a_2::d)
    }

    private fun navigateToSplash() =
        IntentHelpers.startNewTask(this, SplashActivity.createIntent(this))

    /**
     * Re-subscribes through observeSessionState, which disposes the current subscription before
     * creating a new one.
     */
    private fun restartObserving() =
        observeSessionState()

    private fun onSessionExpired() {
        compositeAnalyticsTracker.track(AnalyticsEvent.Session.FORCED_LOGOUT)
        crashAnalyticsTracker.report(TokenState.TOKEN_EXPIRED)
    }

    private fun registerLifecycleCallbacks() {
        registerActivityLifecycleCallbacks(activityStartStopCounter)
        registerActivityLifecycleCallbacks(adobeActivityLifecycle)
    }

    private fun initAdobeMobile() {
        MobileCore.j(this)

        // An InvalidInitException is logged and the remaining registrations in this block are
        // skipped. App start still continues.
        try {
            Analytics.d()
            Identity.b()
            Lifecycle.b()
            Signal.b()
            UserProfile.b()
            MobileCore.k(::configureAdobeLaunch)
        } catch (e: InvalidInitException) {
            kj.a_2.e(e, "Unable to init Adobe analytics")
        }
    }

    private fun configureAdobeLaunch(o: Any) {
        MobileCore.c("YOUR_ADOBE_LAUNCH_APP_ID")
    }

    private fun setupRxErrorHandler() =
        ge.a_2.D(::onRxError)

    private fun onRxError(e: Throwable) {
        // Errors caused by I/O failures or interruption are not logged
        if (e is ld.f_2 && e.anyInCauseChain(NetworkErrorPredicate)) {
            return
        }

        kj.a_2.e(e, "Unhandled Rx exception")
    }

    private fun initCrashReporting() =
        kj.a_2.i(CrashlyticsLogger(firebaseCrashlytics))

    private fun observeForeground() =
        activityStartStopCounter.states
            .r(::isInForeground)
            .x(::refreshConfig)
            .r()

    private fun isInForeground(state: ActivityStartStopCounter.CounterState) =
        state.getTransitionedToForeground()

    override fun b() = DaggerAppComponent
        .builder()
        .application(this)
        .build()

    /**
     * Crash reporting is installed first so that errors logged by the later setup steps reach the
     * Crashlytics logger.
     */
    override fun onCreate() {
        super.onCreate()
        initCrashReporting()
        setupRxErrorHandler()
        observeForeground()
        registerLifecycleCallbacks()
        // Runs after the lifecycle callbacks are registered, so a logout that starts
        // SplashActivity happens with the activity counters already in place.
        observeSessionState()
        initAdobeMobile()
    }
}
