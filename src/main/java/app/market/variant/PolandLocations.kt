/*
 * Holds the fixed coordinates that PolandMarketConfig exposes as location.
 */
package app.market.variant

import uk.co.renmerex.coremodule.model.CostaLocation

object PolandLocations {
    val location = CostaLocation(
        latitude = 52.1672402,
        longitude = 20.9657024
    )
}
