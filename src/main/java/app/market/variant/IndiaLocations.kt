/*
 * Holds the fixed coordinates that IndiaMarketConfig exposes as location.
 */
package app.market.variant

import uk.co.renmerex.coremodule.model.CostaLocation

object IndiaLocations {
    val location = CostaLocation(
        latitude = 28.5545,
        longitude = 77.0863
    )
}
