/*
 * Holds a list of stores, each with an id, a name and sublocations, as Moshi JSON models. Their
 * @Json names bind snake_case keys such as store_id and location_id to these properties.
 */
package uk.co.renmerex.coremodule.storefinder.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class CsdStores(val stores: List<CsdStore>) {
    @JsonClass(generateAdapter = true)
    @Keep
    data class CsdStore(
        @Json(name = "store_id") val storeId: String,
        val name: String,
        @Json(name = "sublocations") val subLocations: List<SubLocation>
    ) {
        @JsonClass(generateAdapter = true)
        @Keep
        data class SubLocation(
            @Json(name = "location_id") val id: Int,
            val label: String,
            val description: String
        )
    }
}
