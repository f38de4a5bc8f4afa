/*
 * An image URL paired with a lastUpdated number, which can pass through Android Parcels and
 * kotlinx serialization.
 */
package uk.co.renmerex.coremodule.commerce.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
@Keep
data class ProductImage(
    val url: String,
    val lastUpdated: Long
) : Parcelable
