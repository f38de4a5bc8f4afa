/*
 * Sets up the application process. After Dagger injection in super.onCreate, it installs logging,
 * a global Rx error handler, a foreground watcher, activity lifecycle callbacks, a session watcher
 * and Adobe mobile analytics. Each time activityStartStopCounter reports a move to the foreground,
 * settings are fetched again, with errors logged and swallowed. A forced-logout stream is
 * subscribed on the io scheduler and observed on the main thread. When it completes, the event is
 * tracked, the subscription is renewed and the splash screen opens as a new task.
 */
package uk.co.renmerex.internationalapp

import androidx.work.Configuration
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
import app.domain.exception.anyInCauseChain
import app.ui.IntentHelpers
import logging.CrashlyticsLogger
import session.LogoutCoordinator
import app.schedulers.SchedulerProvider

import dagger.android.DaggerApplication
import io.reactivex.CompletableSource
import io.reactivex.disposables.Disposable
import io.reactivex.exceptions.UndeliverableException
import io.reactivex.plugins.RxJavaPlugins
import timber.log.Timber

import token.TokenState

import uk.co.renmerex.welcomemodule.splash.SplashActivity

class InternationalApp : DaggerApplication(), Configuration.Provider {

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
     * onErrorComplete keeps a failed fetch away from flatMapCompletable in observeForeground.
     * There an inner error would end the whole foreground stream and stop later refreshes.
     */
    private fun refreshConfig(state: ActivityStartStopCounter.State): CompletableSource {
        Timber.d("App has transitioned to foreground")
        return configManager.getSettings()
            .doOnError(::logConfigError)
            .onErrorComplete()
    }

    private var configDisposable: Disposable? = null

    private fun logConfigError(e: Throwable) =
        Timber.e(e, "Failed to refresh FirebaseConfig")

    private fun observeSessionState() {
        // Disposes any earlier subscription, so configDisposable holds at most one.
        configDisposable?.dispose()

        // On completion the order is restartObserving, then onSessionExpired, then
        // navigateToSplash. doOnComplete sits below doAfterTerminate, and doAfterTerminate runs
        // only after downstream has been told. On error, the error is logged and the splash screen
        // still opens, but observation is not restarted.
        configDisposable = forceLogout
            .logout()
            .subscribeOn(schedulersProvider.io)
            .observeOn(schedulersProvider.mainThread)
            .doAfterTerminate(::navigateToSplash)
            .doOnComplete(::restartObserving)
            .subscribe(::onSessionExpired, Timber.Forest::e)
    }

    private fun navigateToSplash() =
        IntentHelpers.startNewTask(this, SplashActivity.createIntent(this))

    private fun restartObserving() =
        observeSessionState()

    private fun onSessionExpired() {
        compositeAnalyticsTracker.track(AnalyticsEvent.Session.FORCED_LOGOUT)
        crashAnalyticsTracker.logForcedLogout(TokenState.TOKEN_EXPIRED)
    }

    private fun registerLifecycleCallbacks() {
        registerActivityLifecycleCallbacks(activityStartStopCounter)
        registerActivityLifecycleCallbacks(adobeActivityLifecycle)
    }

    private fun initAdobeMobile() {
        MobileCore.setApplication(this)

        // If one registration throws, the later ones and start are skipped, leaving only the log
        // line.
        try {
            Analytics.registerExtension()
            Identity.registerExtension()
            Lifecycle.registerExtension()
            Signal.registerExtension()
            UserProfile.registerExtension()
            MobileCore.start(::configureAdobeLaunch)
        } catch (e: InvalidInitException) {
            Timber.e(e, "Unable to init Adobe analytics")
        }
    }

    private fun configureAdobeLaunch(o: Any) {
        MobileCore.configureWithAppID("YOUR_ADOBE_LAUNCH_APP_ID")
    }

    private fun setupRxErrorHandler() =
        RxJavaPlugins.setErrorHandler(::onRxError)

    private fun onRxError(e: Throwable) {
        // Errors caused by I/O failures or interruption are not logged
        if (e is UndeliverableException && e.anyInCauseChain(NetworkErrorPredicate)) {
            return
        }

        Timber.e(e, "Unhandled Rx exception")
    }

    private fun initCrashReporting() =
        Timber.plant(CrashlyticsLogger(firebaseCrashlytics))

    /**
     * The returned Disposable is not stored, so the subscription stays for the life of the
     * process.
     */
    private fun observeForeground() =
        activityStartStopCounter.states
            .filter(::isInForeground)
            .flatMapCompletable(::refreshConfig)
            .subscribe()

    private fun isInForeground(state: ActivityStartStopCounter.State) =
        state.transitionedToForeground

    /** WorkManager starts on its first use with this configuration. */
    override val workManagerConfiguration: Configuration get() = Configuration.Builder().build()

    override fun applicationInjector() = DaggerAppComponent
        .builder()
        .application(this)
        .build()

    override fun onCreate() {
        super.onCreate()
        // Planted first, so later Timber.e calls, including those from the Rx handler, go to
        // CrashlyticsLogger.
        initCrashReporting()
        setupRxErrorHandler()
        observeForeground()
        registerLifecycleCallbacks()
        observeSessionState()
        initAdobeMobile()
    }
}
