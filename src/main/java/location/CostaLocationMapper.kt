package location

import android.location.Location
import uk.co.renmerex.coremodule.model.CostaLocation

/**
 * Keeps a device location's latitude and longitude.
 */
object CostaLocationMapper {
    fun map(location: Location): CostaLocation = CostaLocation(location.latitude, location.longitude)
}
