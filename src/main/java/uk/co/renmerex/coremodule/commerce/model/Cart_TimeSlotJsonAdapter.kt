/*
 * Reads and writes the single-field Cart.TimeSlot JSON object. It passes requiredFor to whatever
 * Date adapter the Moshi instance supplies, so that adapter decides the date's JSON format.
 * Reading skips unknown keys but fails if requiredFor is null or absent, and writing rejects a
 * null TimeSlot.
 */
package uk.co.renmerex.coremodule.commerce.model

import java.util.Date
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class Cart_TimeSlotJsonAdapter(moshi: Moshi) : JsonAdapter<Cart.TimeSlot>() {
  private val options = JsonReader.Options.of("requiredFor")

  private val dateAdapter = moshi.adapter<Date>(Date::class.java, emptySet(), "requiredFor")

  override fun fromJson(reader: JsonReader): Cart.TimeSlot {
    var requiredFor: Date? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> requiredFor = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("requiredFor",
            "requiredFor", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Cart.TimeSlot(
        requiredFor = requiredFor ?: throw Util.missingProperty("requiredFor", "requiredFor",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: Cart.TimeSlot?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("requiredFor")
    dateAdapter.toJson(writer, value_.requiredFor)
    writer.endObject()
  }

  /**
   * 35 is the exact length: 21-character prefix + 13-character type name + closing parenthesis.
   */
  override fun toString(): String = buildString(35) {
    append("GeneratedJsonAdapter(").append("Cart.TimeSlot").append(')')
  }
}
