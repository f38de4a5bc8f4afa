/*
 * Timestamp and database version of the last sync, read and written as JSON through Moshi.
 */
package uk.co.renmerex.coremodule.contentful

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class LastContentfulSyncData(
  val timestamp: Long,
  val dbVersion: Int
)
