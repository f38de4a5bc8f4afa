/*
 * Colour ids for a store row: available, unavailable time and unavailable details.
 */
package resources

import com.garletra.india.R

/** Store row colours. */
object Colours {
    val available = R.color.store_available
    val unavailableTime = R.color.store_unavailable_time
    val unavailableDetails = R.color.store_unavailable_details
}
