package app.offers

import app.expiry.Expirable
import java.time.DayOfWeek
import java.time.Instant
import java.time.ZonedDateTime

/**
 * Only Expirable, so expiry is the sole expiry field, and it may be null.
 */
data class Voucher(
    val id: Int,
    val couponNumber: String,
    override val expiry: ZonedDateTime?,
    val status: GiftingType,
    val useQuantity: Int,
    val unlimitedUse: Boolean,
    val optedIn: Boolean,
    val description: String?,
    val contentfulId: String?,
    val name: String,
    val iconCategory: String?,
    val category: String?,
    val firstTimeStored: Instant,
    val shareable: Boolean,
    val shared: Boolean,
    val channels: Set<Channel>,
    val subChannels: Set<SubChannel>,
    val validInLocation: Boolean,
    val activeHours: List<Int>,
    val activeDays: List<DayOfWeek>,
    val productCategory: String?,
) : Expirable
