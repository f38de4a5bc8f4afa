/*
 * Immutable promotion record used by the ObnoTia filters. It supplies startDateTime and expiry,
 * both nullable, to the ExpiryDated and Expirable contracts, and carries channel sets plus active
 * hours and days.
 */
package app.offers

import app.expiry.ExpiryDated
import app.expiry.Expirable
import java.time.DayOfWeek
import java.time.Instant
import java.time.ZonedDateTime

data class Promotion(
    val id: Int,
    val name: String,
    val description: String?,
    val optedIn: Boolean,
    val interactive: Boolean,
    val contentfulId: String?,
    val iconCategory: String?,
    val category: String?,
    override val startDateTime: ZonedDateTime?,
    override val expiry: ZonedDateTime?,
    val firstTimeStored: Instant,
    val channels: Set<Channel>,
    val subChannels: Set<SubChannel>,
    val validInLocation: Boolean,
    val activeHours: List<Int>,
    val activeDays: List<DayOfWeek>
) : ExpiryDated, Expirable
