package app.market.variant

import app.args.factory.ContentfulConfigProvider
import storelocator.ContentfulConfig
import storelocator.ContentfulConfig.ContentfulSetup
import uk.co.renmerex.datamodule.contentful.IndiaContentfulAppSpace

class IndiaMarketConfig(contentfulConfig: ContentfulConfigProvider) : ContentfulConfig {

    override val location = IndiaLocations.location

    /**
     * isPreview() always returns false for India.
     */
    private val available = false

    private val market = "IN"

    /**
     * Read once at construction; getSetup() returns this same value for the object's lifetime.
     */
    private val environment = contentfulConfig.getConfig()

    private val appSpaceClass: Class<*> = IndiaContentfulAppSpace::class.java

    override fun getSetup(): ContentfulSetup {
        return environment
    }

    override fun isPreview(): Boolean {
        return available
    }

    override fun getLocale(): String {
        return market
    }

    override fun getTargetClass(): Class<*> {
        return appSpaceClass
    }
}
