/*
 * Converts the single-field BeansLoyaltyAttributes object to and from JSON. Its only property is
 * optional: a missing key and a JSON null both yield a null potentialBeansEarned, so reading never
 * fails on that field.
 */
package uk.co.renmerex.coremodule.commerce.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class Cart_BeansLoyaltyAttributesJsonAdapter(moshi: Moshi) :
    JsonAdapter<Cart.BeansLoyaltyAttributes>() {
  private val options: JsonReader.Options = JsonReader.Options.of("potentialBeansEarned")

  /**
   * The boxed Integer type gives an adapter that returns null for a JSON null instead of throwing.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "potentialBeansEarned")

  override fun fromJson(reader: JsonReader): Cart.BeansLoyaltyAttributes {
    var potentialBeansEarned: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> potentialBeansEarned = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }

    reader.endObject()

    // No missing-property check is done here, so {} becomes
    // BeansLoyaltyAttributes(potentialBeansEarned = null).
    return Cart.BeansLoyaltyAttributes(
        potentialBeansEarned = potentialBeansEarned
    )
  }

  override fun toJson(writer: JsonWriter, value: Cart.BeansLoyaltyAttributes?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("potentialBeansEarned")
    // A null value goes to the writer as a JSON null; whether the key appears in the output
    // depends on the writer's serializeNulls setting.
    nullableIntAdapter.toJson(writer, value.potentialBeansEarned)

    writer.endObject()
  }

  /**
   * 49 is 21 prefix characters plus 27 for Cart.BeansLoyaltyAttributes plus 1 for the parenthesis.
   */
  override fun toString(): String = buildString(49) {
    append("GeneratedJsonAdapter(").append("Cart.BeansLoyaltyAttributes").append(')')
  }
}
