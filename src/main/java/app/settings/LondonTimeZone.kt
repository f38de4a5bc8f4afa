/*
 * Top-level region zone for Europe/London, so conversions follow that region's daylight-saving
 * rules.
 */
package app.settings

import java.time.ZoneId

val londonZone: ZoneId = ZoneId.of("Europe/London")
