/*
 * Provides the London time zone and a UK-locale timestamp format with numeric offset.
 */
package app.state2

import java.text.SimpleDateFormat
import java.time.ZoneId
import java.util.Locale

val londonZone: ZoneId = ZoneId.of("Europe/London")
private val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.UK)
