/*
 * Holds one store's details, including its coordinates, a Contentful rich-text document that may
 * be null, and an opening and closing time per weekday, each kept as a plain string.
 */
package store

import com.contentful.java.cda.rich.CDARichDocument
import uk.co.renmerex.coremodule.model.StoreType

data class StoreContentful(
        val cmsLabel: String,
        val storeType: StoreType,
        val storeName: String,
        val storeAddress: String,
        val location: Coordinates,
        val openMon: String,
        val openTue: String,
        val openWed: String,
        val openThu: String,
        val openFri: String,
        val openSat: String,
        val openSun: String,
        val closeMon: String,
        val closeTue: String,
        val closeWed: String,
        val closeThu: String,
        val closeFri: String,
        val closeSat: String,
        val closeSun: String,
        val richText: CDARichDocument?
)
