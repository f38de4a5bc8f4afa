package app.market.variant

import app.args.factory.ContentfulConfigProvider
import storelocator.ContentfulConfig
import storelocator.ContentfulConfig.ContentfulSetup
import uk.co.renmerex.datamodule.contentful.IndiaContentfulAppSpace

class IndiaMarketConfig(contentfulConfig: ContentfulConfigProvider) : ContentfulConfig {

    override val location = IndiaLocations.location

    /**
     * isPreview always returns false for India.
     */
    private val available = false

    private val market = "IN"

    /**
     * Read once at construction; setup returns this same value for the object's lifetime.
     */
    private val environment = contentfulConfig.getConfig()

    private val appSpaceClass: Class<*> = IndiaContentfulAppSpace::class.java

    override val setup: ContentfulSetup get() = environment

    override val isPreview: Boolean get() = available

    override val locale: String get() = market

    override val targetClass: Class<*> get() = appSpaceClass
}
