package app.market.variant

import app.args.factory.ContentfulConfigProvider
import storelocator.ContentfulConfig
import storelocator.ContentfulConfig.ContentfulSetup
import uk.co.renmerex.datamodule.contentful.PolandContentfulAppSpace

class PolandMarketConfig(contentfulConfig: ContentfulConfigProvider) : ContentfulConfig {

    override val location = PolandLocations.location

    private val market = "PL"

    /**
     * isPreview always returns true for Poland.
     */
    private val available = true

    /**
     * Read once at construction; setup returns this same value for the object's lifetime.
     */
    private val environment = contentfulConfig.getConfig()

    private val appSpaceClass: Class<*> = PolandContentfulAppSpace::class.java

    override val setup: ContentfulSetup get() = environment

    override val isPreview: Boolean get() = available

    override val locale: String get() = market

    override val targetClass: Class<*> get() = appSpaceClass
}
