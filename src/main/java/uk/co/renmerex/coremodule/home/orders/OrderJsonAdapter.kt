/*
 * Converts an `Order` to and from a JSON object with Moshi, handing each field's value to a
 * per-type adapter that is taken from the `Moshi` instance once, at construction. `fromJson`
 * matches each key against the `options` table and stores each value in a nullable local. Only
 * after the whole object is read does it build the `Order`. `toJson` writes every field name in
 * one fixed order. Some adapters are shared: `doubleAdapter` serves both coordinates,
 * `bigDecimalAdapter` serves the three amounts, and `booleanAdapter` serves both flags.
 */
package uk.co.renmerex.coremodule.home.orders

import java.math.BigDecimal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

import uk.co.renmerex.coremodule.domain.model.StoreAddress
import uk.co.renmerex.coremodule.home.orders.productMenu.model.ProductUIModel

public class OrderJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Order>() {
  /**
   * `selectName` returns a name's position in this list, and the `when` branches in `fromJson`
   * depend on that position. For example, "products" is 5 and "isKerbside" is 11, so reordering or
   * inserting a name here means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("storeName", "storeNo8Digit",
      "latitude", "longitude", "storeAddress", "products", "totalPrice", "subTotal",
      "pointsRedeemedDiscountAmount", "pointsRedeemed", "isEatIn", "isKerbside")

  private val storeNameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "storeName")

  private val storeNo8DigitAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "storeNo8Digit")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
      "latitude")

  private val storeAddressAdapter: JsonAdapter<StoreAddress> = moshi.adapter(StoreAddress::class.java,
      emptySet(), "storeAddress")

  private val productListAdapter: JsonAdapter<List<ProductUIModel>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      ProductUIModel::class.java), emptySet(), "products")

  private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
      emptySet(), "totalPrice")

  /**
   * `javaObjectType` asks Moshi for the boxed `Integer` adapter, so a JSON null reads back as null
   * instead of failing.
   */
  private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "pointsRedeemed")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isEatIn")

  /**
   * Keys may come in any order, and a repeated key overwrites the earlier value. A required field
   * fails in two ways: an explicit JSON null throws `unexpectedNull` at once, while an absent key
   * throws `missingProperty` after the object ends. `storeName`, `storeAddress` and
   * `pointsRedeemed` accept both null and absence.
   */
  override fun fromJson(reader: JsonReader): Order {
    var latitude: Double? = null
    var longitude: Double? = null
    var storeName: String? = null
    var isEatIn: Boolean? = null
    var isKerbside: Boolean? = null
    var storeNo8Digit: String? = null
    var storeAddress: StoreAddress? = null
    var products: List<ProductUIModel>? = null
    var totalPrice: BigDecimal? = null
    var subTotal: BigDecimal? = null
    var pointsRedeemedDiscountAmount: BigDecimal? = null
    var pointsRedeemed: Int? = null
    // The input must be a JSON object; any other token at this point makes the reader throw.
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> storeName = storeNameAdapter.fromJson(reader)
        1 -> storeNo8Digit = storeNo8DigitAdapter.fromJson(reader) ?: throw Util.unexpectedNull("storeNo8Digit",
            "storeNo8Digit", reader)
        2 -> latitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("latitude",
            "latitude", reader)
        3 -> longitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("longitude",
            "longitude", reader)
        4 -> storeAddress = storeAddressAdapter.fromJson(reader)
        5 -> products = productListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("products",
            "products", reader)
        6 -> totalPrice = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalPrice",
            "totalPrice", reader)
        7 -> subTotal = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subTotal",
            "subTotal", reader)
        8 -> pointsRedeemedDiscountAmount = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pointsRedeemedDiscountAmount",
            "pointsRedeemedDiscountAmount", reader)
        9 -> pointsRedeemed = integerAdapter.fromJson(reader)
        10 -> isEatIn = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isEatIn",
            "isEatIn", reader)
        11 -> isKerbside = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isKerbside",
            "isKerbside", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Closing the object first means a missing-property error is raised only after every key has
    // been read or skipped.
    reader.endObject()
    // Named arguments make each local match its `Order` parameter by name, not by position.
    return Order(
        storeName = storeName,
        storeNo8Digit = storeNo8Digit ?: throw Util.missingProperty("storeNo8Digit",
            "storeNo8Digit", reader),
        latitude = latitude ?: throw Util.missingProperty("latitude", "latitude", reader),
        longitude = longitude ?: throw Util.missingProperty("longitude", "longitude", reader),
        storeAddress = storeAddress,
        products = products ?: throw Util.missingProperty("products", "products", reader),
        totalPrice = totalPrice ?: throw Util.missingProperty("totalPrice", "totalPrice", reader),
        subTotal = subTotal ?: throw Util.missingProperty("subTotal", "subTotal", reader),
        pointsRedeemedDiscountAmount = pointsRedeemedDiscountAmount ?: throw Util.missingProperty("pointsRedeemedDiscountAmount",
            "pointsRedeemedDiscountAmount", reader),
        pointsRedeemed = pointsRedeemed,
        isEatIn = isEatIn ?: throw Util.missingProperty("isEatIn", "isEatIn", reader),
        isKerbside = isKerbside ?: throw Util.missingProperty("isKerbside", "isKerbside", reader)
    )
  }

  /**
   * Every name is written, including the nullable ones. Whether a null value such as `storeName`
   * actually shows up depends on the writer's `serializeNulls` setting.
   */
  override fun toJson(writer: JsonWriter, value_: Order?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("storeName")
    storeNameAdapter.toJson(writer, value_.storeName)
    writer.name("storeNo8Digit")
    storeNo8DigitAdapter.toJson(writer, value_.storeNo8Digit)
    writer.name("latitude")
    doubleAdapter.toJson(writer, value_.latitude)
    writer.name("longitude")
    doubleAdapter.toJson(writer, value_.longitude)
    writer.name("storeAddress")
    // `storeAddress` may be null here, and its adapter is then asked to write a null value.
    storeAddressAdapter.toJson(writer, value_.storeAddress)
    writer.name("products")
    productListAdapter.toJson(writer, value_.products)
    writer.name("totalPrice")
    bigDecimalAdapter.toJson(writer, value_.totalPrice)
    writer.name("subTotal")
    bigDecimalAdapter.toJson(writer, value_.subTotal)
    writer.name("pointsRedeemedDiscountAmount")
    bigDecimalAdapter.toJson(writer, value_.pointsRedeemedDiscountAmount)
    writer.name("pointsRedeemed")
    // A null `pointsRedeemed` goes through the boxed adapter without failing.
    integerAdapter.toJson(writer, value_.pointsRedeemed)
    writer.name("isEatIn")
    booleanAdapter.toJson(writer, value_.isEatIn)
    writer.name("isKerbside")
    booleanAdapter.toJson(writer, value_.isKerbside)
    writer.endObject()
  }

  /**
   * The capacity is exactly the result's length: 21 characters for "GeneratedJsonAdapter(", plus 5
   * for "Order", plus 1 for ')', gives 27.
   */
  public override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("Order").append(')')
  }
}
