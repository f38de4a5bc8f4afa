/*
 * Converts the Csd object to and from JSON. It has two required booleans, canCsd and isCsd, plus
 * two optional fields, subLocationId and subLocationLabel. Reading stores each key's value in a
 * local variable, skips unknown keys, and checks only the two booleans after the closing brace.
 * Writing always emits all four keys in a fixed order.
 */
package uk.co.renmerex.coremodule.commerce.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class Cart_CsdJsonAdapter(moshi: Moshi) : JsonAdapter<Cart.Csd>() {
  private val options: JsonReader.Options = JsonReader.Options.of("canCsd", "isCsd", "subLocationId",
      "subLocationLabel")

  /**
   * One boolean adapter is shared by canCsd and isCsd. It is built from the primitive type, unlike
   * the boxed Int adapter below.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "canCsd")

  /**
   * The boxed Integer adapter lets a JSON null for subLocationId come back as null without an
   * error.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "subLocationId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "subLocationLabel")

  override fun fromJson(reader: JsonReader): Cart.Csd {
    var canCsd: Boolean? = null
    var isCsd: Boolean? = null
    var subLocationId: Int? = null
    var subLocationLabel: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> canCsd = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("canCsd",
            "canCsd", reader)
        1 -> isCsd = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isCsd", "isCsd",
            reader)
        // The optional fields have no elvis throw: a JSON null or an absent key leaves them null.
        // For example, {"canCsd":true,"isCsd":false} yields null for both subLocationId and
        // subLocationLabel.
        2 -> subLocationId = nullableIntAdapter.fromJson(reader)
        3 -> subLocationLabel = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }

    reader.endObject()

    // Only canCsd and isCsd are checked here. If both are absent, canCsd is reported because it is
    // evaluated first.
    return Cart.Csd(
        canCsd = canCsd ?: throw Util.missingProperty("canCsd", "canCsd", reader),
        isCsd = isCsd ?: throw Util.missingProperty("isCsd", "isCsd", reader),
        subLocationId = subLocationId,
        subLocationLabel = subLocationLabel
    )
  }

  override fun toJson(writer: JsonWriter, value: Cart.Csd?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("canCsd")
    booleanAdapter.toJson(writer, value.canCsd)

    writer.name("isCsd")
    booleanAdapter.toJson(writer, value.isCsd)

    // The optional fields are written even when null; whether their keys appear in the output
    // depends on the writer's serializeNulls setting.
    writer.name("subLocationId")
    nullableIntAdapter.toJson(writer, value.subLocationId)

    writer.name("subLocationLabel")
    stringAdapter.toJson(writer, value.subLocationLabel)

    writer.endObject()
  }

  /**
   * 30 is 21 prefix characters plus 8 for Cart.Csd plus 1 for the parenthesis.
   */
  override fun toString(): String = buildString(30) {
    append("GeneratedJsonAdapter(").append("Cart.Csd").append(')')
  }
}
