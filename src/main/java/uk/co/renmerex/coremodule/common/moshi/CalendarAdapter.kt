/*
 * Moshi adapter that writes a Calendar as epoch milliseconds and reads it back as a Calendar in
 * the default time zone and locale.
 */
package uk.co.renmerex.coremodule.common.moshi

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.util.Calendar

object CalendarAdapter {

  @FromJson
  fun fromJson(value: Long): Calendar {
    return Calendar.getInstance().apply { timeInMillis = value }
  }

  @ToJson
  fun toJson(value: Calendar): Long {
    return value.timeInMillis
  }
}
