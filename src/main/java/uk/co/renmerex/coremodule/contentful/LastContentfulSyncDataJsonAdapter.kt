/*
 * Moshi adapter that maps LastContentfulSyncData to a JSON object with timestamp and dbVersion
 * keys. Reading requires both keys with non-null values and skips any other key.
 */
package uk.co.renmerex.coremodule.contentful

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class LastContentfulSyncDataJsonAdapter(moshi: Moshi) : JsonAdapter<LastContentfulSyncData>()
    {
  /**
   * The order of these names sets the indexes used in the when below: 0 is timestamp and 1 is
   * dbVersion.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("timestamp", "dbVersion")

  private val timestampAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "timestamp")

  private val dbVersionAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "dbVersion")

        override fun fromJson(reader: JsonReader): LastContentfulSyncData {
        var timestamp: Long? = null
    var dbVersion: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for a name not in options. A repeated key overwrites the earlier
      // value.
      when (reader.selectName(options)) {
        0 -> timestamp = timestampAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timestamp",
            "timestamp", reader)

        1 -> dbVersion = dbVersionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dbVersion",
            "dbVersion", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing key throws only after the object is closed. For example, {"timestamp":5} fails on
    // dbVersion.
    return LastContentfulSyncData(
        timestamp = timestamp ?: throw Util.missingProperty("timestamp", "timestamp", reader),
        dbVersion = dbVersion ?: throw Util.missingProperty("dbVersion", "dbVersion", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: LastContentfulSyncData?) {
    if (value == null) {
      // A null value is rejected here, so callers must wrap this adapter with nullSafe() to write
      // nulls.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("timestamp")
    timestampAdapter.toJson(writer, value.timestamp)
    writer.name("dbVersion")
    dbVersionAdapter.toJson(writer, value.dbVersion)
    writer.endObject()
  }

  /**
   * The 44 only sets the builder's starting capacity.
   */
  override fun toString(): String = buildString(44) {
    append("GeneratedJsonAdapter(").append("LastContentfulSyncData").append(')')
  }
}
