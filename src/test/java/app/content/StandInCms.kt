package app.content

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.args.factory.StringArgFactory
import app.di.ContentfulConfigProviderFactory
import app.market.variant.IndiaMarketConfig
import app.market.variant.MarketVariantSelector
import app.market.variant.PolandMarketConfig
import app.navigation.ContentfulRequestSync
import app.storage.DevSettingsStore
import com.contentful.vault.Vault
import org.junit.Assert.fail
import org.junit.rules.ExternalResource
import org.robolectric.shadows.ShadowLooper
import standin.contentful.ContentfulStandInServer
import storelocator.ContentfulConfig
import uk.co.renmerex.datamodule.contentful.IndiaContentfulAppSpace

/**
 * The stand-in CMS around a test, with the client's endpoint setting pointed at it, and the
 * Contentful parts built from the developer settings as the app's providers build them.
 */
class StandInCms : ExternalResource() {
    val server = ContentfulStandInServer()
    val context: Context get() = ApplicationProvider.getApplicationContext()
    val developerSettings by lazy {
        DevSettingsStore(context.getSharedPreferences("developer_settings", Context.MODE_PRIVATE), DASHBOARD_ID)
    }

    override fun before() {
        server.start()
        System.setProperty(ContentfulModule.ENDPOINT_PROPERTY, server.endpoint)
    }

    override fun after() {
        Vault.with(context, IndiaContentfulAppSpace::class.java).releaseAll()
        System.clearProperty(ContentfulModule.ENDPOINT_PROPERTY)
        server.stop()
    }

    fun config(): ContentfulConfig {
        val provider = { StringArgFactory.createInstance(developerSettings.getEmail()!!) }
        return ContentfulConfigProviderFactory.provideContentfulConfig(
            MarketVariantSelector({ IndiaMarketConfig(provider()) }, { PolandMarketConfig(provider()) }),
            developerSettings
        )
    }

    /** Runs one sync and waits for its callback on the main looper. */
    fun sync(requester: ContentfulRequestSync): Boolean {
        var result: Boolean? = null
        requester.requestSync(object : ContentfulRequestSync.SyncResultCallback {
            override fun onComplete(success: Boolean) {
                result = success
            }
        })
        return awaitMain { result }
    }

    companion object {
        const val DASHBOARD_ID = "rebrand_v3"

        fun <T> awaitMain(value: () -> T?): T {
            val end = System.currentTimeMillis() + 20_000
            while (System.currentTimeMillis() < end) {
                ShadowLooper.idleMainLooper()
                value()?.let { return it }
                Thread.sleep(10)
            }
            fail("Timed out waiting on the main looper")
            throw AssertionError()
        }
    }
}
