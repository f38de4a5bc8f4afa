/*
 * Converts a CostaLocation into an Android Location that carries only its latitude and longitude.
 */
package app.location

import android.location.Location
import uk.co.renmerex.coremodule.model.CostaLocation

fun CostaLocation.toLocation() = Location("Other location").apply {
    this.latitude = this@toLocation.latitude
    this.longitude = this@toLocation.longitude
}
