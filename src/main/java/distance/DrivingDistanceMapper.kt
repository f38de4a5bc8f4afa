package distance

import uk.co.renmerex.coremodule.storefinder.distance.model.DistanceInMeters
import uk.co.renmerex.storefindermodule.storefinder.distance.model.DrivingDistance

class DrivingDistanceMapper {
    /**
     * The time comes from the distance itself, and the kilometre label from formatKilometres.
     */
    fun map(distance: DistanceInMeters) = DrivingDistance(distance.getDrivingTimeInterval(), formatKilometres(distance))
}
