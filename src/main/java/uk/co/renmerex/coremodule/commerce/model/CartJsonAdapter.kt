/*
 * Converts Cart values to and from JSON objects with Moshi. Each property is handled by a nested
 * adapter that is fetched once from the Moshi instance when this adapter is built. fromJson reads
 * the object's keys, matches each one to a slot in the options table by index, and keeps the
 * decoded value in a local variable. Once the closing brace is read, it builds the Cart and fails
 * if any of the thirteen properties was absent or was an explicit JSON null. toJson writes the
 * same thirteen keys in a fixed order, and unknown keys met while reading are ignored.
 */
package uk.co.renmerex.coremodule.commerce.model

import java.math.BigDecimal
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CartJsonAdapter(moshi: Moshi) : JsonAdapter<Cart>() {
  /**
   * selectName returns a key's position in this list, so the order here must match the numbered
   * branches in fromJson. Reordering or inserting names without renumbering those branches would
   * store values in the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("cartId", "items", "totalItemCount",
      "totalPrice", "subTotal", "discountAmount", "pointsRedemption", "eatIn", "kerbside", "csd",
      "beansLoyaltyAttributes", "timeSlots", "coupons")

  private val cartIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "cartId")

  private val itemsAdapter: JsonAdapter<List<Cart.Item>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Cart.Item::class.java), emptySet(),
          "items")

  /**
   * This adapter uses the primitive int type, so a JSON null is not turned into a Kotlin null the
   * way it is for the boxed Int adapters in the other files.
   */
  private val totalItemCountAdapter: JsonAdapter<Int> =
      moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "totalItemCount")

  /**
   * One BigDecimal adapter is shared by totalPrice, subTotal and discountAmount; the name passed
   * here is just the first property that uses it.
   */
  private val bigDecimalAdapter: JsonAdapter<BigDecimal> =
      moshi.adapter(BigDecimal::class.java, emptySet(), "totalPrice")

  private val pointsRedemptionAdapter: JsonAdapter<Cart.PointsRedemption> =
      moshi.adapter(Cart.PointsRedemption::class.java, emptySet(), "pointsRedemption")

  private val eatInAdapter: JsonAdapter<Cart.EatIn> = moshi.adapter(Cart.EatIn::class.java,
      emptySet(), "eatIn")

  private val kerbsideAdapter: JsonAdapter<Cart.Kerbside> =
      moshi.adapter(Cart.Kerbside::class.java, emptySet(), "kerbside")

  private val csdAdapter: JsonAdapter<Cart.Csd> = moshi.adapter(Cart.Csd::class.java, emptySet(),
      "csd")

  private val beansLoyaltyAttributesAdapter: JsonAdapter<Cart.BeansLoyaltyAttributes> =
      moshi.adapter(Cart.BeansLoyaltyAttributes::class.java, emptySet(), "beansLoyaltyAttributes")

  private val timeSlotsAdapter: JsonAdapter<List<Cart.TimeSlot>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Cart.TimeSlot::class.java),
          emptySet(), "timeSlots")

  private val couponsAdapter: JsonAdapter<List<Cart.Coupon>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Cart.Coupon::class.java),
          emptySet(), "coupons")

  /**
   * Every local starts as null and records whether its key was seen. If a key appears twice, the
   * later value overwrites the earlier one.
   */
  override fun fromJson(reader: JsonReader): Cart {
    var cartId: String? = null
    var items: List<Cart.Item>? = null
    var totalItemCount: Int? = null
    var totalPrice: BigDecimal? = null
    var subTotal: BigDecimal? = null
    var discountAmount: BigDecimal? = null
    var pointsRedemption: Cart.PointsRedemption? = null
    var eatIn: Cart.EatIn? = null
    var kerbside: Cart.Kerbside? = null
    var csd: Cart.Csd? = null
    var beansLoyaltyAttributes: Cart.BeansLoyaltyAttributes? = null
    var timeSlots: List<Cart.TimeSlot>? = null
    var coupons: List<Cart.Coupon>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // An unlisted key returns -1. Each known key decodes through its adapter, and the elvis
      // throw turns an explicit JSON null into a JsonDataException naming that property.
      when (reader.selectName(options)) {
        0 -> cartId = cartIdAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("cartId", "cartId", reader)
        1 -> items = itemsAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("items", "items", reader)
        2 -> totalItemCount = totalItemCountAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("totalItemCount", "totalItemCount", reader)
        3 -> totalPrice = bigDecimalAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("totalPrice", "totalPrice", reader)
        4 -> subTotal = bigDecimalAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("subTotal", "subTotal", reader)
        5 -> discountAmount = bigDecimalAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("discountAmount", "discountAmount", reader)
        6 -> pointsRedemption = pointsRedemptionAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("pointsRedemption", "pointsRedemption", reader)
        7 -> eatIn = eatInAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("eatIn", "eatIn", reader)
        8 -> kerbside = kerbsideAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("kerbside", "kerbside", reader)
        9 -> csd = csdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("csd", "csd", reader)
        10 -> beansLoyaltyAttributes = beansLoyaltyAttributesAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("beansLoyaltyAttributes", "beansLoyaltyAttributes", reader)
        11 -> timeSlots = timeSlotsAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("timeSlots", "timeSlots", reader)
        12 -> coupons = couponsAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("coupons", "coupons", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // After skipName, skipValue is needed so the reader moves past the unknown key's value.
          // Without it, the next hasNext or selectName would land on that value instead of a key.
          reader.skipValue()
        }
      }
    }

    // The whole object is consumed before any required-property check runs. A missing-key error is
    // therefore raised only after the reader has moved past the closing brace.
    reader.endObject()

    // Arguments are evaluated in order, so the first absent property decides the error. For
    // example, {"cartId":"a"} sets only cartId, and items is the first one found null, so
    // missingProperty reports items.
    return Cart(
        cartId = cartId ?: throw Util.missingProperty("cartId", "cartId", reader),
        items = items ?: throw Util.missingProperty("items", "items", reader),
        totalItemCount = totalItemCount
            ?: throw Util.missingProperty("totalItemCount", "totalItemCount", reader),
        totalPrice = totalPrice ?: throw Util.missingProperty("totalPrice", "totalPrice", reader),
        subTotal = subTotal ?: throw Util.missingProperty("subTotal", "subTotal", reader),
        discountAmount = discountAmount ?: throw Util.missingProperty("discountAmount",
            "discountAmount", reader),
        pointsRedemption = pointsRedemption
            ?: throw Util.missingProperty("pointsRedemption", "pointsRedemption", reader),
        eatIn = eatIn ?: throw Util.missingProperty("eatIn", "eatIn", reader),
        kerbside = kerbside ?: throw Util.missingProperty("kerbside", "kerbside", reader),
        csd = csd ?: throw Util.missingProperty("csd", "csd", reader),
        beansLoyaltyAttributes = beansLoyaltyAttributes ?: throw Util.missingProperty(
            "beansLoyaltyAttributes", "beansLoyaltyAttributes", reader),
        timeSlots = timeSlots ?: throw Util.missingProperty("timeSlots", "timeSlots", reader),
        coupons = coupons ?: throw Util.missingProperty("coupons", "coupons", reader)
    )
  }

  /**
   * Keys are always written in declaration order, whatever order they had in the JSON that was
   * read.
   */
  override fun toJson(writer: JsonWriter, value: Cart?) {
    if (value == null) {
      // A null Cart is rejected here instead of being written as a JSON null; callers that need
      // null output must use nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("cartId")
    cartIdAdapter.toJson(writer, value.cartId)

    writer.name("items")
    itemsAdapter.toJson(writer, value.items)

    writer.name("totalItemCount")
    totalItemCountAdapter.toJson(writer, value.totalItemCount)

    writer.name("totalPrice")
    bigDecimalAdapter.toJson(writer, value.totalPrice)

    writer.name("subTotal")
    bigDecimalAdapter.toJson(writer, value.subTotal)

    writer.name("discountAmount")
    bigDecimalAdapter.toJson(writer, value.discountAmount)

    writer.name("pointsRedemption")
    pointsRedemptionAdapter.toJson(writer, value.pointsRedemption)

    writer.name("eatIn")
    eatInAdapter.toJson(writer, value.eatIn)

    writer.name("kerbside")
    kerbsideAdapter.toJson(writer, value.kerbside)

    writer.name("csd")
    csdAdapter.toJson(writer, value.csd)

    writer.name("beansLoyaltyAttributes")
    beansLoyaltyAttributesAdapter.toJson(writer, value.beansLoyaltyAttributes)

    writer.name("timeSlots")
    timeSlotsAdapter.toJson(writer, value.timeSlots)

    writer.name("coupons")
    couponsAdapter.toJson(writer, value.coupons)

    writer.endObject()
  }

  /**
   * The capacity 26 is the exact length of the result: 21 characters for the prefix, 4 for Cart
   * and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(26) {
    append("GeneratedJsonAdapter(").append("Cart").append(')')
  }
}
