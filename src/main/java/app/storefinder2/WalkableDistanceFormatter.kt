/*
 * Formats a walkable distance either as a walking time in minutes or as its preformatted distance
 * text.
 */
package app.storefinder2

import app.di.context.ResourceStrings
import uk.co.renmerex.storefindermodule.R
import uk.co.renmerex.storefindermodule.storefinder.distance.model.WalkableDistance

class WalkableDistanceFormatter(private val stringProvider: ResourceStrings) {

    fun format(walkableDistance: WalkableDistance): String {
        val minutes = walkableDistance.walkingTime.toMinutes()

        // The threshold is exclusive: 29 minutes goes into the minutes format, nested inside the
        // walkable result string, while 30 minutes or more returns formattedDistance unchanged.
        return if (minutes < 30) {
                stringProvider.getString(R.string.stores_walkable_result, stringProvider.getString(R.string.stores_walkable_minutes_result_format, minutes))
            } else {
                walkableDistance.formattedDistance
            }
    }
}
