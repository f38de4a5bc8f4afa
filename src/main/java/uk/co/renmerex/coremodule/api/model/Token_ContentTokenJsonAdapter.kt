/*
 * Converts a Token.ContentToken to and from a JSON object with two required string keys,
 * refreshAfter and value. Both go through one shared string adapter, and the local value_ holds
 * the value key while parsing. Unknown keys are skipped.
 */
package uk.co.renmerex.coremodule.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class Token_ContentTokenJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Token.ContentToken>() {
  /**
   * Branch 0 reads refreshAfter and branch 1 reads value.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("refreshAfter", "value")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "refreshAfter")

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("Token.ContentToken").append(')') }

  override fun fromJson(reader: JsonReader): Token.ContentToken {
    var refreshAfter: String? = null
    var value_: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for either key throws unexpectedNull at once.
        0 -> refreshAfter = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("refreshAfter", "refreshAfter", reader)
        1 -> value_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent key throws missingProperty. refreshAfter is checked first, so an empty object
    // reports refreshAfter.
    return Token.ContentToken(
      refreshAfter = refreshAfter ?: throw Util.missingProperty("refreshAfter", "refreshAfter",
          reader),
      value = value_ ?: throw Util.missingProperty("value__", "value", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: Token.ContentToken?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("refreshAfter")
    // Both fields are non-null, so output always carries two string values.
    stringAdapter.toJson(writer, value_.refreshAfter)
    writer.name("value")
    stringAdapter.toJson(writer, value_.value)
    writer.endObject()
  }
}
