/*
 * Maps a ContentCardsItem to and from a flat JSON object of five required fields: two integers and
 * three strings. fromJson collects each value into a nullable local, then builds the item only if
 * all five were seen. toJson writes them back in the same key order, and any other key is skipped.
 */
package uk.co.renmerex.coremodule.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import uk.co.renmerex.coremodule.api.model.AuthenticationResponse.Account.Content.CardsItem.ContentCardsItem

class AuthenticationResponse_Account_Content_CardsItem_ContentCardsItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ContentCardsItem>() {
  /**
   * The index in this list is the branch number in fromJson: 0 and 1 read ints, 2 to 4 read
   * strings.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("pointsBalance", "pointsValueGBP",
      "type", "cardNumber", "status")

  /**
   * Shared by pointsBalance and pointsValueGBP. It has a non-null type, and each branch refuses a
   * JSON null with its own throw.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
      "pointsBalance")

  /**
   * Shared by type, cardNumber and status.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "type")

  /**
   * 87 is a 21-character prefix, the 65-character type name and a closing parenthesis.
   */
  override fun toString(): String = buildString(87) {
      append("GeneratedJsonAdapter(").append("AuthenticationResponse.Account.Content.CardsItem.ContentCardsItem").append(')') }

  override fun fromJson(reader: JsonReader): ContentCardsItem {
    // Locals stay null until their key is read, which is how the constructor step below detects an
    // absent field.
    var pointsBalance: Int? = null
    var pointsValueGBP: Int? = null
    var type: String? = null
    var cardNumber: String? = null
    var status: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A present but null value fails here with unexpectedNull, distinct from the
        // missingProperty error for an absent key.
        0 -> pointsBalance = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pointsBalance",
            "pointsBalance", reader)
        1 -> pointsValueGBP = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pointsValueGBP",
            "pointsValueGBP", reader)
        2 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        3 -> cardNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cardNumber",
            "cardNumber", reader)
        4 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
            "status", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each missing key throws missingProperty, checked in parameter order, so the first absent
    // field is the one reported. For example, an object with only type fails on pointsBalance.
    return ContentCardsItem(
      pointsBalance = pointsBalance ?: throw Util.missingProperty("pointsBalance", "pointsBalance",
          reader),
      pointsValueGBP = pointsValueGBP ?: throw Util.missingProperty("pointsValueGBP",
          "pointsValueGBP", reader),
      type = type ?: throw Util.missingProperty("type", "type", reader),
      cardNumber = cardNumber ?: throw Util.missingProperty("cardNumber", "cardNumber", reader),
      status = status ?: throw Util.missingProperty("status", "status", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ContentCardsItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("pointsBalance")
    // All five properties are non-null, so every key always gets a real value.
    intAdapter.toJson(writer, value_.pointsBalance)
    writer.name("pointsValueGBP")
    intAdapter.toJson(writer, value_.pointsValueGBP)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("cardNumber")
    stringAdapter.toJson(writer, value_.cardNumber)
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.endObject()
  }
}
