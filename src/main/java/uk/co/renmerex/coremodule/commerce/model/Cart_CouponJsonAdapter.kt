/*
 * Converts a Coupon's two required string fields to and from JSON. Unknown keys are skipped while
 * reading. A key that is present but null, or a key that is absent, throws a JsonDataException
 * naming the field.
 */
package uk.co.renmerex.coremodule.commerce.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class Cart_CouponJsonAdapter(moshi: Moshi) : JsonAdapter<Cart.Coupon>() {
  private val options: JsonReader.Options = JsonReader.Options.of("couponCode", "couponStatus")

  /**
   * This single String adapter serves both couponCode and couponStatus.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "couponCode")

  override fun fromJson(reader: JsonReader): Cart.Coupon {
    var couponCode: String? = null
    var couponStatus: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Index 0 is couponCode and index 1 is couponStatus, following the order in the options
      // list. A repeated key keeps only its last value.
      when (reader.selectName(options)) {
        0 -> couponCode = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("couponCode", "couponCode", reader)
        1 -> couponStatus = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("couponStatus", "couponStatus", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }

    reader.endObject()

    // Both fields are checked in order, so input with neither key reports couponCode as missing
    // first.
    return Cart.Coupon(
        couponCode = couponCode ?: throw Util.missingProperty("couponCode", "couponCode", reader),
        couponStatus = couponStatus
            ?: throw Util.missingProperty("couponStatus", "couponStatus", reader)
    )
  }

  /**
   * Both keys are always written, couponCode first, matching the required fields that fromJson
   * expects.
   */
  override fun toJson(writer: JsonWriter, value: Cart.Coupon?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("couponCode")
    stringAdapter.toJson(writer, value.couponCode)

    writer.name("couponStatus")
    stringAdapter.toJson(writer, value.couponStatus)

    writer.endObject()
  }

  /**
   * 33 is 21 prefix characters plus 11 for Cart.Coupon plus 1 for the parenthesis.
   */
  override fun toString(): String = buildString(33) {
    append("GeneratedJsonAdapter(").append("Cart.Coupon").append(')')
  }
}
