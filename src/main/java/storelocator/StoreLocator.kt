/*
 * Finds Contentful store entries around a point and maps them to StoreContentful. findNearby
 * builds a near-and-within query and takes only the first result page of up to 500 entries. It
 * turns not-found into an empty Maybe and maps each item with ContentfulStoreMapper.
 */
package storelocator

import com.contentful.java.cda.CDAArray
import com.contentful.java.cda.CDAClient
import com.contentful.java.cda.CDAEntry
import com.contentful.java.cda.CDAResourceNotFoundException
import io.reactivex.rxjava3.core.Maybe
import store.StoreContentful

class StoreLocator(
    cdaClient: CDAClient,
    cdaEntryToStoreContentfulMapper: ContentfulStoreMapper,
    radiusAll: Double,
    variant: ContentfulConfig
) {
    private val client: CDAClient = cdaClient
    private val mapper: ContentfulStoreMapper = cdaEntryToStoreContentfulMapper
    /**
     * Radius appended as the third value of the within filter.
     */
    private val radius: Double = radiusAll
    private val variant: ContentfulConfig = variant

    /**
     * Not-found is kept apart from other errors: it gives an empty result, anything else an error
     * with the throwable.
     */
    private fun toResult(throwable: Throwable): Maybe<CDAArray> {
        return when (throwable) {
            is CDAResourceNotFoundException -> Maybe.empty()
            else -> Maybe.error(throwable)
        }
    }

    /**
     * Each item is cast to CDAEntry; any other resource type throws ClassCastException.
     */
    private fun toStores(array: CDAArray): List<StoreContentful> {
        return array.items()
            .map { it as CDAEntry }
            .map(mapper::map)
    }

    fun findNearby(latitude: Double, longitude: Double): Maybe<List<StoreContentful>> {
        val where = "$latitude,$longitude"
        // This local string shadows the radius field: for 51.5, -0.12 and a radius of 10.0 it is
        // "51.5,-0.12,10.0".
        val radius = where + "," + this.radius

        return client
            .observe(CDAEntry::class.java)
            .withContentType("storeLocatorStore")
            .where("fields.location[near]", where)
            .where("fields.location[within]", radius)
            .where("locale", variant.setup.locale)
            // Two levels of links: the store's type and that type's icon, which the mapper reads.
            .include(2)
            .limit(500)
            .all()
            .firstElement()
            .onErrorResumeNext(this::toResult)
            .map(this::toStores)
    }
}
