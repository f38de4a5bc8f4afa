/*
 * Measures the surface distance in metres between two CostaLocation points with Android's
 * Location.distanceBetween.
 */
package distance

import android.location.Location
import uk.co.renmerex.coremodule.model.CostaLocation
import uk.co.renmerex.coremodule.storefinder.distance.model.DistanceInMeters

/** The distance along the earth's surface between two points. */
class CalculateDistanceInMetersUseCase {
    fun calculate(from: CostaLocation, to: CostaLocation): DistanceInMeters {
        // distanceBetween writes the distance to index 0, and it adds bearings only when the array
        // is longer.
        val results = FloatArray(1)
        Location.distanceBetween(from.latitude, from.longitude, to.latitude, to.longitude, results)
        return DistanceInMeters(results[0].toDouble())
    }
}
