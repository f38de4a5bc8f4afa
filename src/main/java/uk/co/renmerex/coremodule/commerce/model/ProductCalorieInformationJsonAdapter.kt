/*
 * Converts ProductCalorieInformation to and from a two-field JSON object, with one shared
 * BigDecimal adapter from Moshi handling both kcal values. fromJson collects values by key index,
 * skips unknown keys, and throws if either value is null or absent, so a partial payload never
 * yields an object. toJson writes both fields in a fixed order and throws for a null value.
 */
package uk.co.renmerex.coremodule.commerce.model

import java.math.BigDecimal
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProductCalorieInformationJsonAdapter(moshi: Moshi) : JsonAdapter<ProductCalorieInformation>() {
  /**
   * Index 0 is kcalPerPortion and 1 is kcalPerPortionEatIn, matching the when branches in
   * fromJson; reordering the names means renumbering those branches.
   */
  private val options = JsonReader.Options.of("kcalPerPortion", "kcalPerPortionEatIn")

  private val bigDecimalAdapter = moshi.adapter<BigDecimal>(BigDecimal::class.java, emptySet(),
      "kcalPerPortion")

  override fun fromJson(reader: JsonReader): ProductCalorieInformation {
    var kcalPerPortion: BigDecimal? = null
    var kcalPerPortionEatIn: BigDecimal? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> kcalPerPortion = bigDecimalAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("kcalPerPortion", "kcalPerPortion", reader)
        1 -> kcalPerPortionEatIn = bigDecimalAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("kcalPerPortionEatIn", "kcalPerPortionEatIn", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ProductCalorieInformation(
        kcalPerPortion = kcalPerPortion ?: throw Util.missingProperty("kcalPerPortion",
            "kcalPerPortion", reader),
        kcalPerPortionEatIn = kcalPerPortionEatIn ?: throw Util.missingProperty(
            "kcalPerPortionEatIn", "kcalPerPortionEatIn", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ProductCalorieInformation?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("kcalPerPortion")
    bigDecimalAdapter.toJson(writer, value_.kcalPerPortion)
    writer.name("kcalPerPortionEatIn")
    bigDecimalAdapter.toJson(writer, value_.kcalPerPortionEatIn)
    writer.endObject()
  }

  /**
   * 47 is the exact length: 21-character prefix + 25-character type name + closing parenthesis.
   */
  override fun toString(): String = buildString(47) {
    append("GeneratedJsonAdapter(").append("ProductCalorieInformation").append(')')
  }
}
