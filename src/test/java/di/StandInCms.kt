/*
 * Wraps each test in a running ContentfulStandInServer. before() starts it and sets its endpoint
 * as the ContentfulModule.ENDPOINT_PROPERTY system property; after() releases what Vault holds for
 * IndiaContentfulAppSpace, clears the property and stops the server. The Dagger component is built
 * on first use, and each accessor fetches a fresh part from its provider. sync() requests one sync
 * and drives the main looper through awaitMain until the callback has reported.
 */
package di

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.content.ContentfulModule
import app.navigation.ContentfulRequestSync
import com.contentful.vault.Vault
import org.junit.Assert.fail
import org.junit.rules.ExternalResource
import org.robolectric.shadows.ShadowLooper
import standin.contentful.ContentfulStandInServer
import uk.co.renmerex.datamodule.contentful.IndiaContentfulAppSpace

/**
 * The stand-in CMS around a test, with the client's endpoint setting pointed at it, and the app's
 * component, whose Contentful providers the tests take their parts from.
 */
class StandInCms(val server: ContentfulStandInServer = ContentfulStandInServer()) : ExternalResource() {
    val context: Application get() = ApplicationProvider.getApplicationContext()
    /**
     * Built lazily, so a component used inside a test is created after before() has set the
     * endpoint property.
     */
    val component by lazy { DaggerAppComponent.builder().application(context).build() as DaggerAppComponent }
    val developerSettings get() = component.developerSettingsProvider.get()

    override fun before() {
        server.start()
        System.setProperty(ContentfulModule.ENDPOINT_PROPERTY, server.endpoint)
    }

    override fun after() {
        Vault.with(context, IndiaContentfulAppSpace::class.java).releaseAll()
        System.clearProperty(ContentfulModule.ENDPOINT_PROPERTY)
        server.stop()
    }

    fun config() = component.contentfulConfigProvider.get()
    fun client() = component.cdaClientProvider.get()
    fun vault() = component.vaultProvider.get()
    fun storage() = component.contentfulStorageProvider.get()
    fun requestSyncUseCase() = component.requestContentfulSyncUseCaseProvider.get()
    fun dashboardSource() = component.dashboardSourceProvider.get()
    fun landingFetcher() = component.notificationLandingFetcherProvider.get()
    fun dashboardId(): String = component.dashboardIdProvider.get()
    fun onboarding() = component.onboardingUseCaseProvider.get()
    fun defaultOnboarding() = component.onboardingProviderProvider.get()

    /** Runs one sync and waits for its callback on the main looper. */
    fun sync(): Boolean {
        // Null means the callback has not run yet; awaitMain stops on any non-null value, so a
        // false result also ends the wait.
        var result: Boolean? = null
        component.contentfulRequestSyncProvider.get().requestSync(object : ContentfulRequestSync.SyncResultCallback {
            override fun onComplete(success: Boolean) {
                result = success
            }
        })
        return awaitMain { result }
    }

    companion object {
        /** Runs the main looper until [value] gives a result, failing after [timeoutMillis]. */
        fun <T> awaitMain(timeoutMillis: Long = 20_000, value: () -> T?): T {
            val end = System.currentTimeMillis() + timeoutMillis
            while (System.currentTimeMillis() < end) {
                ShadowLooper.idleMainLooper()
                value()?.let { return it }
                // The short sleep lets work on other threads progress before the looper is idled
                // again.
                Thread.sleep(10)
            }
            fail("Timed out waiting on the main looper")
            // fail always throws, so this line only gives the function a typed end.
            throw AssertionError()
        }
    }
}
