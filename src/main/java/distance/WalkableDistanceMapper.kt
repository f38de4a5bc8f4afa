/*
 * Turns a distance into a WalkableDistance with its walking time and label, and keeps
 * formatKilometres, which the driving mapper shares. The label follows the device locale, so 1234
 * m may read "1,2 km".
 */
package distance

import java.util.Locale
import uk.co.renmerex.coremodule.storefinder.distance.model.DistanceInMeters
import uk.co.renmerex.storefindermodule.storefinder.distance.model.WalkableDistance

class WalkableDistanceMapper {
    fun map(distance: DistanceInMeters) = WalkableDistance(distance.getWalkingTime(), formatKilometres(distance))
}

/** For example 1234 m gives "1.2 km". */
internal fun formatKilometres(distance: DistanceInMeters): String =
    String.format(Locale.getDefault(), "%.1f km", distance.getDistanceInKilometres())
