/*
 * Offer voucher with a code, a display name and an icon file name, all of which are required.
 */
package uk.co.renmerex.coremodule.offers.model

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class CEXOfferVoucher(
    val code: String,
    val name: String,
    val iconFileName: String,
)
