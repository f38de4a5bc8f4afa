package app.market.variant

import app.args.factory.ContentfulConfigProvider
import storelocator.ContentfulConfig
import storelocator.ContentfulConfig.ContentfulSetup
import uk.co.renmerex.datamodule.contentful.PolandContentfulAppSpace

class PolandMarketConfig(contentfulConfig: ContentfulConfigProvider) : ContentfulConfig {

    override val location = PolandLocations.location

    private val market = "PL"

    /**
     * isPreview() always returns true for Poland.
     */
    private val available = true

    /**
     * Read once at construction; getSetup() returns this same value for the object's lifetime.
     */
    private val environment = contentfulConfig.getConfig()

    private val appSpaceClass: Class<*> = PolandContentfulAppSpace::class.java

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
