/*
 * Reads and writes a Token whose single recognised key, content, is delegated to the ContentToken
 * adapter from moshi. Every other key is skipped.
 */
package uk.co.renmerex.coremodule.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TokenJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Token>() {
  private val options: JsonReader.Options = JsonReader.Options.of("content")

  /**
   * Nullable type, so content may be null or missing; both give a Token with null content.
   */
  private val contentTokenAdapter: JsonAdapter<Token.ContentToken?> =
      moshi.adapter<Token.ContentToken?>(Token.ContentToken::class.java, emptySet(), "content")

  override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("Token").append(')') }

  override fun fromJson(reader: JsonReader): Token {
    var content: Token.ContentToken? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // No null check here, unlike the nested fields, and a repeated key keeps the last value.
        0 -> content = contentTokenAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Token(
      content = content
    )
  }

  override fun toJson(writer: JsonWriter, value_: Token?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // The content key is always named, with the nested adapter deciding how a null value is
    // written.
    writer.name("content")
    contentTokenAdapter.toJson(writer, value_.content)
    writer.endObject()
  }
}
