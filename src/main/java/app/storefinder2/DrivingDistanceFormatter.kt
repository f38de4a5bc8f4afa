/*
 * Formats a driving time range as whole minutes into the stores title string. An upper bound of
 * zero or less becomes 1. A range whose lower bound is above its upper bound throws
 * IllegalStateException.
 */
package app.storefinder2

import app.di.context.ResourceStrings
import uk.co.renmerex.storefindermodule.R
import uk.co.renmerex.storefindermodule.storefinder.distance.model.DrivingDistance

class DrivingDistanceFormatter(private val stringProvider: ResourceStrings) {

    fun format(drivingDistance: DrivingDistance): String {
        val minDistance = drivingDistance.drivingInterval.first.toMinutes()
        val maxDistance = drivingDistance.drivingInterval.second.toMinutes()
            .let { if (it <= 0) 1L else it }

        if (minDistance > maxDistance) {
            error("Min value for distance interval can't be greater than max.")
        }

        return stringProvider.getString(R.string.stores_title, minDistance, maxDistance)
    }
}
