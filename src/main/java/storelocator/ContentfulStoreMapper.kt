/*
 * Turns a Contentful store entry into StoreContentful, following linked entries for the store type
 * and its icon asset. Optional text fields fall back to empty strings. A missing icon URL,
 * latitude or longitude throws IllegalArgumentException. The mapper expects those links to arrive
 * already resolved two levels deep.
 */
package storelocator

import com.contentful.java.cda.CDAAsset
import com.contentful.java.cda.CDAEntry
import mapping.Mapper
import store.Coordinates
import store.StoreContentful
import uk.co.renmerex.coremodule.model.StoreType

class ContentfulStoreMapper(private val defaultMapMarkerIcon: Int) : Mapper<CDAEntry, StoreContentful> {

    /**
     * Every store type gets the same defaultMapMarkerIcon; only the name and the icon URL come
     * from the entry.
     */
    private fun toStoreType(store: CDAEntry): StoreType {
        val storeTypeCda: CDAEntry = store.getField("storeType")
        val name: String = storeTypeCda.getField("name")
        val mobileIcon: CDAAsset = storeTypeCda.getField("mobileIcon")
        // An asset's file field is a map whose url entry holds the URL string; a missing url leads
        // to the throw below.
        val mobileIconUrl: String? = mobileIcon.getField<Map<String, Any>>("file").get("url") as String?

        return StoreType(name, defaultMapMarkerIcon, mobileIconUrl ?: throw IllegalArgumentException("Required value was null."))
    }

    private fun toLocation(store: CDAEntry): Coordinates {
        val location: Map<String, Any> = store.getField("location")
        return Coordinates(
                latitude = (location["lat"] as Number?)?.toDouble() ?: throw IllegalArgumentException("Required value was null."),
                longitude = (location["lon"] as Number?)?.toDouble() ?: throw IllegalArgumentException("Required value was null.")
        )
    }

    /**
     * storeName and richText are passed through without a default, unlike the other text fields.
     */
    override fun map(value: CDAEntry): StoreContentful {
        return StoreContentful(
            cmsLabel = value.getField("cmsLabel") ?: "",
            storeType = toStoreType(value),
            storeName = value.getField("storeName"),
            storeAddress = value.getField("storeAddress") ?: "",
            location = toLocation(value),
            openMon = value.getField("mondayOpening") ?: "",
            openTue = value.getField("tuesdayOpening") ?: "",
            openWed = value.getField("wednesdayOpening") ?: "",
            openThu = value.getField("thursdayOpening") ?: "",
            openFri = value.getField("fridayOpening") ?: "",
            openSat = value.getField("saturdayOpening") ?: "",
            openSun = value.getField("sundayOpening") ?: "",
            closeMon = value.getField("mondayClosing") ?: "",
            closeTue = value.getField("tuesdayClosing") ?: "",
            closeWed = value.getField("wednesdayClosing") ?: "",
            closeThu = value.getField("thursdayClosing") ?: "",
            closeFri = value.getField("fridayClosing") ?: "",
            closeSat = value.getField("saturdayClosing") ?: "",
            closeSun = value.getField("sundayClosing") ?: "",
            richText = value.getField("storeCardRichText")
        )
    }
}
