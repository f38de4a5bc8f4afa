/*
 * Holds one marker's store id, position and icon, where a non-null iconUrl takes precedence over
 * iconRes.
 */
package uk.co.renmerex.uimodule.widget

import androidx.annotation.DrawableRes
import androidx.annotation.Keep

@Keep
data class MapMarker(val storeId: String, val latitude: Double, val longitude: Double, @DrawableRes val iconRes: Int, val iconUrl: String?)
