/*
 * Keeps the latest ExperienceResult in a BehaviorSubject that starts with a default built from
 * fixed values plus the update experience read from RemoteConfigSource. getSettings starts a
 * Firebase Remote Config fetch-and-activate. When that task reports true, a new result is built
 * the same way and pushed to the subject. Subscribers to observeResults get the current value at
 * once and then each later push. getLastError reads the current value without subscribing.
 * Failures while starting or running the fetch are only logged.
 */
package app.config

import app.configuration.AmplitudeOnboardingEnabled
import app.configuration.ClubBannerEnabled
import app.configuration.CpFuturePickupHours
import app.configuration.DaysToShowExpiredVouchers
import app.configuration.DefaultEddInDays
import app.configuration.ExperienceResult
import app.configuration.ExpiredVouchers30Days
import app.configuration.ForgotPasswordLink
import app.configuration.HighRiskNag
import app.configuration.InAppUpdatesEnabled
import app.configuration.MerchandisingInDashboard
import app.configuration.PersonalisedEmailDataUsage
import app.configuration.PreferList
import app.configuration.ShowFavourites
import app.configuration.ShowOnlyFavourites
import app.configuration.UpdateExperience
import app.configuration.VersionChecking
import app.configuration.VoucherExpiryDaysThreshold
import app.configuration.VoucherFreeBeanThreshold
import app.domain.failure.FailureProvider
import logging.Logger
import app.remoteconfig.RemoteConfigSource
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class RemoteAppConfigRepository(
    private val firebaseRemoteConfig: FirebaseRemoteConfig,
    private val repository: RemoteConfigSource
) : FailureProvider {

    /**
     * Must stay above configStream, because property initializers run top to bottom and
     * configStream would otherwise capture a null subject; the seed call can already read
     * repository because constructor properties are assigned first.
     */
    private val subject: BehaviorSubject<ExperienceResult> = BehaviorSubject.createDefault(createDefaultConfiguration())

    /**
     * The stream of AppConfiguration values. Any new subscriber will be notified with the
     * latest response.
     */
    private val configStream: Observable<ExperienceResult> = subject

    /**
     * Every field except UpdateExperience is fixed at zero, false, an empty string or an empty
     * collection, so only repository.getUpdateExperience() can make a later call return a
     * different value.
     */
    private fun createDefaultConfiguration(): ExperienceResult {
        return ExperienceResult(
            VoucherFreeBeanThreshold(0L),
            VoucherExpiryDaysThreshold(0L),
            UpdateExperience(repository.getUpdateExperience()),
            VersionChecking(false),
            InAppUpdatesEnabled(false),
            HighRiskNag(false),
            ForgotPasswordLink(""),
            DefaultEddInDays(0L),
            MerchandisingInDashboard(false),
            AmplitudeOnboardingEnabled(false),
            ClubBannerEnabled(false),
            ExpiredVouchers30Days(false),
            DaysToShowExpiredVouchers(emptyMap()),
            PersonalisedEmailDataUsage(false),
            CpFuturePickupHours(emptyList()),
            PreferList(false),
            ShowFavourites(false),
            ShowOnlyFavourites(false)
        )
    }

    private fun notifyObservers() {
        val appConfiguration = createDefaultConfiguration()
        Logger.debug("Notifying observers of AppConfiguration: $appConfiguration")
        subject.onNext(appConfiguration)
    }

    /**
     * Returns as soon as the listeners are attached, while the fetch runs asynchronously; only
     * exceptions thrown while starting the task reach the catch, where they are logged and
     * dropped.
     */
    private fun fetchAndActivate() {
        try {
            firebaseRemoteConfig
                .fetchAndActivate()
                .addOnSuccessListener { onFetchSuccess(it) }
                .addOnFailureListener { onFetchFailure(it) }
        } catch (e: Exception) {
            Logger.error(e, "Couldn't execute task remoteConfig.fetchAndActivate()")
        }
    }

    /**
     * The flag is the fetch-and-activate task's Boolean result; success is logged for either
     * value, but observers are notified only when it is true.
     */
    private fun onFetchSuccess(isSuccessful: Boolean) {
        Logger.debug("Firebase remote config fetch successful")
        if (isSuccessful) {
            notifyObservers()
        }
    }

    private fun onFetchFailure(it: Exception) {
        Logger.error(it, "Firebase remote config fetch failed")
    }

    override fun observeResults(): Observable<ExperienceResult> = configStream

    /**
     * Completes once the fetch has been started, not when it finishes, and onErrorComplete turns
     * any error into completion, so callers never receive a failure here.
     */
    override fun getSettings(): Completable = Completable.fromAction { fetchAndActivate() }.onErrorComplete()

    override fun getLastError(): ExperienceResult {
        // The subject is created with a default, so it holds a value from construction and the
        // throw is reached only if no value is present.
        return subject.value ?: throw IllegalArgumentException("AppConfiguration must not be null!")
    }
}
