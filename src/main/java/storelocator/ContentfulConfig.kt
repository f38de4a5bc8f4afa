/*
 * Describes one Contentful space setup for a store locator variant; StoreLocator takes the query
 * locale from setup, not from the top-level locale.
 */
package storelocator

import uk.co.renmerex.coremodule.model.CostaLocation

interface ContentfulConfig {

    val setup: ContentfulSetup
    val location: CostaLocation
    val isPreview: Boolean
    val locale: String
    val targetClass: Class<*>

    data class ContentfulSetup(
            val spaceId: String,
            val accessToken: String,
            val environment: String,
            val isPreview: Boolean,
            val locale: String
    )
}
