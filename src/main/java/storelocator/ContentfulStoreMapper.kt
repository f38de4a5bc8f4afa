package storelocator

import com.contentful.java.cda.CDAAsset
import com.contentful.java.cda.CDAEntry
import mapping.Mapper
import store.Coordinates
import store.StoreContentful
import uk.co.renmerex.coremodule.model.StoreType

/**
 * Maps a store entry to StoreContentful; every store gets the same defaultMapMarkerIcon as its
 * marker.
 */
class ContentfulStoreMapper(private val defaultMapMarkerIcon: Int) : Mapper<CDAEntry, StoreContentful> {

    private fun toStoreType(store: CDAEntry): StoreType {
        val storeTypeCda: CDAEntry = store.getField("storeType")
        val name: String = storeTypeCda.getField("name")
        val mobileIcon: CDAAsset = storeTypeCda.getField("mobileIcon")
        // The url sits inside the asset's file map; if it is missing, mapping throws
        // IllegalArgumentException below.
        val mobileIconUrl: String? = mobileIcon.getField<Map<String, Any>>("file").get("url") as String?

        return StoreType(name, defaultMapMarkerIcon, mobileIconUrl ?: throw IllegalArgumentException("Required value was null."))
    }

    private fun toLocation(store: CDAEntry): Coordinates {
        // lat and lon arrive as numbers; if either is missing, the whole entry fails to map.
        val location: Map<String, Any> = store.getField("location")
        return Coordinates(
                latitude = (location["lat"] as Number?)?.toDouble() ?: throw IllegalArgumentException("Required value was null."),
                longitude = (location["lon"] as Number?)?.toDouble() ?: throw IllegalArgumentException("Required value was null.")
        )
    }

    override fun map(value: CDAEntry): StoreContentful {
        // Optional text fields fall back to an empty string; storeName and cardRichText are passed
        // through with no default.
        return StoreContentful(
            cmsLabel = value.getField("cmsLabel") ?: "",
            storeType = toStoreType(value),
            storeName = value.getField("storeName"),
            storeAddressFirstLine = value.getField("storeAddress") ?: "",
            location = toLocation(value),
            mondayOpening = value.getField("mondayOpening") ?: "",
            tuesdayOpening = value.getField("tuesdayOpening") ?: "",
            wednesdayOpening = value.getField("wednesdayOpening") ?: "",
            thursdayOpening = value.getField("thursdayOpening") ?: "",
            fridayOpening = value.getField("fridayOpening") ?: "",
            saturdayOpening = value.getField("saturdayOpening") ?: "",
            sundayOpening = value.getField("sundayOpening") ?: "",
            mondayClosing = value.getField("mondayClosing") ?: "",
            tuesdayClosing = value.getField("tuesdayClosing") ?: "",
            wednesdayClosing = value.getField("wednesdayClosing") ?: "",
            thursdayClosing = value.getField("thursdayClosing") ?: "",
            fridayClosing = value.getField("fridayClosing") ?: "",
            saturdayClosing = value.getField("saturdayClosing") ?: "",
            sundayClosing = value.getField("sundayClosing") ?: "",
            cardRichText= value.getField("storeCardRichText")
        )
    }
}
