/*
 * Converts a CardsItem to and from a JSON object whose only recognised key, content, holds a
 * ContentCardsItem handled by a nested adapter from moshi. Other keys are skipped, and content
 * must be present and non-null when reading.
 */
package uk.co.renmerex.coremodule.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import uk.co.renmerex.coremodule.api.model.AuthenticationResponse.Account.Content.CardsItem
import uk.co.renmerex.coremodule.api.model.AuthenticationResponse.Account.Content.CardsItem.ContentCardsItem

class AuthenticationResponse_Account_Content_CardsItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CardsItem>() {
  private val options: JsonReader.Options = JsonReader.Options.of("content")

  /**
   * Non-null adapter type, so a JSON null for content fails in fromJson.
   */
  private val contentCardsItemAdapter: JsonAdapter<ContentCardsItem> =
      moshi.adapter<ContentCardsItem>(ContentCardsItem::class.java, emptySet(), "content")

  override fun toString(): String = buildString(70) {
      append("GeneratedJsonAdapter(").append("AuthenticationResponse.Account.Content.CardsItem").append(')') }

  override fun fromJson(reader: JsonReader): CardsItem {
    var content: ContentCardsItem? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null value throws unexpectedNull here, and a repeated content key keeps the last
        // object.
        0 -> content = contentCardsItemAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("content", "content", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing content key throws missingProperty, so every CardsItem returned has content.
    return CardsItem(
      content = content ?: throw Util.missingProperty("content", "content", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CardsItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("content")
    contentCardsItemAdapter.toJson(writer, value_.content)
    writer.endObject()
  }
}
