package uk.co.renmerex.coremodule.model

import androidx.annotation.Keep

/**
 * Data class to hold the latitude and longitude points
 * @property [latitude] holds the latitude value
 * @property [longitude] holds the longitude value
 */
@Keep
data class CostaLocation(
  val latitude: Double,
  val longitude: Double
)
