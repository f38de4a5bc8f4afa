/*
 * Drawable ids for a store row's icons: an opening time that is available or closed, a travel time
 * for collect and for kerbside, each with a closed form, and a green tick.
 */
package resources

import com.garletra.india.R

/** Store row icons. */
object Images {
    val availableTimeIcon = R.drawable.store_time_available
    val closedTimeIcon = R.drawable.store_time_closed
    val collectTravelTime = R.drawable.store_travel_collect
    val closedTravelTime = R.drawable.store_travel_closed
    val kerbsideTravelTime = R.drawable.store_travel_kerbside
    val kerbsideClosedTravelTime = R.drawable.store_travel_kerbside_closed
    val greenTick = R.drawable.store_green_tick
}
