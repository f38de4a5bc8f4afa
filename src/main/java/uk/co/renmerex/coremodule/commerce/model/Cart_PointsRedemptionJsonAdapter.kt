/*
 * Converts a cart's points-redemption object between JSON and Cart.PointsRedemption using Moshi.
 * fromJson reads the object once and matches each key by its index in the options table. It hands
 * each value to a shared Boolean, Int or BigDecimal adapter, and builds the result only after
 * endObject, so all seven fields must be present and non-null. toJson writes the same seven fields
 * in a fixed order and rejects a null value, which callers avoid by wrapping the adapter with
 * nullSafe.
 */
package uk.co.renmerex.coremodule.commerce.model

import java.math.BigDecimal
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class Cart_PointsRedemptionJsonAdapter(moshi: Moshi) : JsonAdapter<Cart.PointsRedemption>() {
  /**
   * The order of names fixes the indices selectName returns, so pointsBalance is 5; reordering or
   * inserting a name means renumbering the when branches.
   */
  private val options = JsonReader.Options.of("isRedeeming", "canRedeem", "pointsRedeemed",
      "pointsRedeemedDiscountAmount", "potentialPointsEarned", "pointsBalance",
      "remainingPointsBalance")

  private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "isRedeeming")

  /**
   * One Int adapter serves all four integer fields; the name argument only labels it.
   */
  private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "pointsRedeemed")

  private val bigDecimalAdapter = moshi.adapter<BigDecimal>(BigDecimal::class.java, emptySet(),
      "pointsRedeemedDiscountAmount")

  override fun fromJson(reader: JsonReader): Cart.PointsRedemption {
    // Null means not yet seen, and the check happens after the whole object is read, so key order
    // in the JSON does not matter.
    var isRedeeming: Boolean? = null
    var canRedeem: Boolean? = null
    var pointsRedeemed: Int? = null
    var pointsRedeemedDiscountAmount: BigDecimal? = null
    var potentialPointsEarned: Int? = null
    var pointsBalance: Int? = null
    var remainingPointsBalance: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, because each branch simply assigns.
      when (reader.selectName(options)) {
        // An explicit JSON null fails here, while an absent key is caught only when the object is
        // built.
        0 -> isRedeeming = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "isRedeeming", "isRedeeming", reader)
        1 -> canRedeem = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("canRedeem",
            "canRedeem", reader)
        2 -> pointsRedeemed = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "pointsRedeemed", "pointsRedeemed", reader)
        3 -> pointsRedeemedDiscountAmount = bigDecimalAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("pointsRedeemedDiscountAmount",
                "pointsRedeemedDiscountAmount", reader)
        4 -> potentialPointsEarned = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "potentialPointsEarned", "potentialPointsEarned", reader)
        5 -> pointsBalance = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "pointsBalance", "pointsBalance", reader)
        6 -> remainingPointsBalance = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "remainingPointsBalance", "remainingPointsBalance", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue drops nested objects or arrays whole, so extra fields of any shape are
          // tolerated.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Checks run in argument order, so a payload lacking both canRedeem and pointsBalance reports
    // canRedeem.
    return Cart.PointsRedemption(
        isRedeeming = isRedeeming ?: throw Util.missingProperty("isRedeeming", "isRedeeming",
            reader),
        canRedeem = canRedeem ?: throw Util.missingProperty("canRedeem", "canRedeem", reader),
        pointsRedeemed = pointsRedeemed ?: throw Util.missingProperty("pointsRedeemed",
            "pointsRedeemed", reader),
        pointsRedeemedDiscountAmount = pointsRedeemedDiscountAmount ?:
            throw Util.missingProperty("pointsRedeemedDiscountAmount",
                "pointsRedeemedDiscountAmount", reader),
        potentialPointsEarned = potentialPointsEarned ?: throw Util.missingProperty(
            "potentialPointsEarned", "potentialPointsEarned", reader),
        pointsBalance = pointsBalance ?: throw Util.missingProperty("pointsBalance",
            "pointsBalance", reader),
        remainingPointsBalance = remainingPointsBalance ?: throw Util.missingProperty(
            "remainingPointsBalance", "remainingPointsBalance", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: Cart.PointsRedemption?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("isRedeeming")
    booleanAdapter.toJson(writer, value_.isRedeeming)
    writer.name("canRedeem")
    booleanAdapter.toJson(writer, value_.canRedeem)
    writer.name("pointsRedeemed")
    intAdapter.toJson(writer, value_.pointsRedeemed)
    writer.name("pointsRedeemedDiscountAmount")
    bigDecimalAdapter.toJson(writer, value_.pointsRedeemedDiscountAmount)
    writer.name("potentialPointsEarned")
    intAdapter.toJson(writer, value_.potentialPointsEarned)
    writer.name("pointsBalance")
    intAdapter.toJson(writer, value_.pointsBalance)
    writer.name("remainingPointsBalance")
    intAdapter.toJson(writer, value_.remainingPointsBalance)
    writer.endObject()
  }

  /**
   * 43 is the exact length: 21-character prefix + 21-character type name + closing parenthesis.
   */
  override fun toString(): String = buildString(43) {
    append("GeneratedJsonAdapter(").append("Cart.PointsRedemption").append(')')
  }
}
