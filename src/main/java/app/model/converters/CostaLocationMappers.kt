/*
 * Converts between Maps LatLng and CostaLocation, copying latitude and longitude unchanged both
 * ways.
 */
package app.model.converters

import com.google.android.gms.maps.model.LatLng
import uk.co.renmerex.coremodule.model.CostaLocation

fun LatLng.toCostaLocation() = CostaLocation(
    latitude = latitude,
    longitude = longitude,
)

fun CostaLocation.toLatLng() = LatLng(
    latitude,
    longitude
)
