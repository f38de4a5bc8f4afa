package uk.co.renmerex.coremodule.obnotia.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A voucher as the offers API sends it; read by VoucherResponseJsonAdapter.
 */
@Keep
@JsonClass(generateAdapter = true)
data class VoucherResponse(
    @Json(name = "id") val voucherId: Int,
    val couponNumber: String,
    val expiryDate: String?,
    val status: String,
    val couponType: String?,
    val useQuantity: Int?,
    val unlimitedUse: Boolean,
    val optedIn: Boolean,
    val description: String?,
    val discount: Boolean?,
    val discountType: String?,
    val discountValue: Double?,
    val discountLevel: String?,
    @Json(name = "resourceId") val contentfulId: String?,
    @Json(name = "name") val voucherName: String?,
    val iconCategory: String?,
    val category: String?,
    val shareable: Boolean?,
    val shared: Boolean?,
    val channels: List<String>?,
    val subChannels: List<String>?,
    val validInLocation: Boolean?,
    val activeHours: String?,
    val activeDays: String?,
    val productCategory: String?
)
