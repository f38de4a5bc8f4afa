/*
 * Converts VoucherResponse to and from a JSON object using Moshi. The constructor asks the given
 * Moshi for one adapter per value type, and both fromJson and toJson send every field through
 * those adapters. fromJson matches each incoming key to an index in options and collects the
 * values in locals. It builds the object only after the closing brace, and fails if a required
 * field is null or absent. toJson writes the same 25 keys in the same order, so the key list, the
 * options order and the when branches must stay in step.
 */
package uk.co.renmerex.coremodule.obnotia.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class VoucherResponseJsonAdapter(moshi: Moshi): JsonAdapter<VoucherResponse>() {
  /**
   * selectName returns the position of the matched key in this list, so each position is also the
   * branch number in fromJson; inserting a key anywhere but the end shifts every later branch.
   * Three JSON keys differ from the constructor names they fill: id feeds voucherId, resourceId
   * feeds contentfulId and name feeds voucherName.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
                "id",
                "couponNumber",
                "expiryDate",
                "status",
                "couponType",
                "useQuantity",
                "unlimitedUse",
                "optedIn",
                "description",
                "discount",
                "discountType",
                "discountValue",
                "discountLevel",
                "resourceId",
                "name",
                "iconCategory",
                "category",
                "shareable",
                "shared",
                "channels",
                "subChannels",
                "validInLocation",
                "activeHours",
                "activeDays",
                "productCategory")

  /**
   * Returns a fixed label; 37 is only the starting buffer capacity and does not limit the length.
   */
  public override fun toString(): String = buildString(37) { append("GeneratedJsonAdapter(").append("VoucherResponse").append(')') }

  /**
   * Int::class.java asks for the primitive int type; fromJson rejects a JSON null for id through
   * its own null check.
   */
  private val voucherIdAdapter: JsonAdapter<Int> =
                moshi.adapter<Int>(Int::class.java, emptySet(), "voucherId")

  /**
   * Both String adapters are requested with the same arguments, so which fields must be non-null
   * is decided by the ?: throw checks in fromJson, not by the adapter.
   */
  private val nonNullStringAdapter: JsonAdapter<String> =
                moshi.adapter<String>(String::class.java, emptySet(), "couponNumber")

  private val nullableStringAdapter: JsonAdapter<String?> =
                moshi.adapter<String?>(String::class.java, emptySet(), "expiryDate")

  /**
   * javaObjectType asks for the boxed Integer, so a null or absent useQuantity stays null instead
   * of failing.
   */
  private val useQuantityAdapter: JsonAdapter<Int?> =
                moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "useQuantity")

  /**
   * Shared by unlimitedUse and optedIn, which are both required.
   */
  private val booleanAdapter: JsonAdapter<Boolean> =
                moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "unlimitedUse")

  /**
   * Boxed Boolean, used for discount, shareable, shared and validInLocation, all of which may stay
   * null.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
                moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "discount")

  private val nullableDoubleAdapter: JsonAdapter<Double?> =
                moshi.adapter<Double?>(Double::class.javaObjectType, emptySet(), "discountValue")

  /**
   * Built once from the parameterized List<String> type and reused for channels and subChannels;
   * each stays null when its key is absent.
   */
  private val stringListAdapter: JsonAdapter<List<String>> =
                moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "channels")

  /**
   * Reads one JSON object whose keys may come in any order. Every field starts as null, so after
   * the loop null means the key never appeared or held null; a later duplicate key overwrites an
   * earlier one. Example:
   * {"id":7,"couponNumber":"A1","status":"s","unlimitedUse":false,"optedIn":true,"extra":1} yields
   * voucherId 7 and leaves every optional field null, and extra is skipped.
   */
  public override fun fromJson(reader: JsonReader): VoucherResponse {
    var voucherId: Int? = null
    var couponNumber: String? = null
    var expiryDate: String? = null
    var status: String? = null
    var couponType: String? = null
    var useQuantity: Int? = null
    var unlimitedUse: Boolean? = null
    var optedIn: Boolean? = null
    var description: String? = null
    var discount: Boolean? = null
    var discountType: String? = null
    var discountValue: Double? = null
    var discountLevel: String? = null
    var resourceId: String? = null
    var name: String? = null
    var iconCategory: String? = null
    var category: String? = null
    var shareable: Boolean? = null
    var shared: Boolean? = null
    var channels: List<String>? = null
    var subChannels: List<String>? = null
    var validInLocation: Boolean? = null
    var activeHours: String? = null
    var activeDays: String? = null
    var productCategory: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null id fails here with unexpectedNull, which names both the property and
        // the JSON key; an absent id is caught after the loop by missingProperty.
        0 -> {
          // voucherId
          voucherId = voucherIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("voucherId",
              "id", reader)
        }
        1 -> {
          // couponNumber
          couponNumber = nonNullStringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("couponNumber", "couponNumber", reader)
        }
        2 -> {
          // expiryDate
          expiryDate = nullableStringAdapter.fromJson(reader)
        }
        3 -> {
          // status
          status = nonNullStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
              "status", reader)
        }
        4 -> {
          // couponType
          couponType = nullableStringAdapter.fromJson(reader)
        }
        5 -> {
          // useQuantity
          useQuantity = useQuantityAdapter.fromJson(reader)
        }
        6 -> {
          // unlimitedUse
          unlimitedUse = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("unlimitedUse",
              "unlimitedUse", reader)
        }
        7 -> {
          // optedIn
          optedIn = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("optedIn", "optedIn",
              reader)
        }
        8 -> {
          // description
          description = nullableStringAdapter.fromJson(reader)
        }
        9 -> {
          // discount
          discount = nullableBooleanAdapter.fromJson(reader)
        }
        10 -> {
          // discountType
          discountType = nullableStringAdapter.fromJson(reader)
        }
        11 -> {
          // discountValue
          discountValue = nullableDoubleAdapter.fromJson(reader)
        }
        12 -> {
          // discountLevel
          discountLevel = nullableStringAdapter.fromJson(reader)
        }
        13 -> {
          // resourceId
          resourceId = nullableStringAdapter.fromJson(reader)
        }
        14 -> {
          // name
          name = nullableStringAdapter.fromJson(reader)
        }
        15 -> {
          // iconCategory
          iconCategory = nullableStringAdapter.fromJson(reader)
        }
        16 -> {
          // category
          category = nullableStringAdapter.fromJson(reader)
        }
        17 -> {
          // shareable
          shareable = nullableBooleanAdapter.fromJson(reader)
        }
        18 -> {
          // shared
          shared = nullableBooleanAdapter.fromJson(reader)
        }
        19 -> {
          // channels
          channels = stringListAdapter.fromJson(reader)
        }
        20 -> {
          // subChannels
          subChannels = stringListAdapter.fromJson(reader)
        }
        21 -> {
          // validInLocation
          validInLocation = nullableBooleanAdapter.fromJson(reader)
        }
        22 -> {
          // activeHours
          activeHours = nullableStringAdapter.fromJson(reader)
        }
        23 -> {
          // activeDays
          activeDays = nullableStringAdapter.fromJson(reader)
        }
        24 -> {
          // productCategory
          productCategory = nullableStringAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the unmatched name and its whole value, including any nested object or
          // array, leaves the reader at the next key for hasNext.
          reader.skipValue()
        }
      }
    }
    // The closing brace is consumed before the required-field checks, so a missing-property error
    // can only come from a complete object; a truncated object fails in the reader first.
    reader.endObject()
    // Kotlin evaluates these arguments left to right, so if several required fields (voucherId,
    // couponNumber, status, unlimitedUse, optedIn) are missing, the first one in this list is
    // reported. Optional fields pass through as null.
    return VoucherResponse(
        voucherId = voucherId ?: throw Util.missingProperty("voucherId", "id", reader),
        couponNumber = couponNumber ?: throw Util.missingProperty("couponNumber", "couponNumber",
            reader),
        expiryDate = expiryDate,
        status = status ?: throw Util.missingProperty("status", "status", reader),
        couponType = couponType,
        useQuantity = useQuantity,
        unlimitedUse = unlimitedUse ?: throw Util.missingProperty("unlimitedUse", "unlimitedUse",
            reader),
        optedIn = optedIn ?: throw Util.missingProperty("optedIn", "optedIn", reader),
        description = description,
        discount = discount,
        discountType = discountType,
        discountValue = discountValue,
        discountLevel = discountLevel,
        contentfulId = resourceId,
        voucherName = name,
        iconCategory = iconCategory,
        category = category,
        shareable = shareable,
        shared = shared,
        channels = channels,
        subChannels = subChannels,
        validInLocation = validInLocation,
        activeHours = activeHours,
        activeDays = activeDays,
        productCategory = productCategory
    )
  }

  /**
   * Writes every property, including null ones; whether a null field's key appears in the output
   * depends on the writer's serializeNulls setting. A null VoucherResponse is refused rather than
   * written as JSON null.
   */
  public override fun toJson(writer: JsonWriter, value_: VoucherResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Keys are written under their JSON names, so voucherId goes out as id, which fromJson reads
    // back.
    writer.name("id")
    voucherIdAdapter.toJson(writer, value_.voucherId)
    writer.name("couponNumber")
    nonNullStringAdapter.toJson(writer, value_.couponNumber)
    writer.name("expiryDate")
    nullableStringAdapter.toJson(writer, value_.expiryDate)
    writer.name("status")
    nonNullStringAdapter.toJson(writer, value_.status)
    writer.name("couponType")
    nullableStringAdapter.toJson(writer, value_.couponType)
    writer.name("useQuantity")
    useQuantityAdapter.toJson(writer, value_.useQuantity)
    writer.name("unlimitedUse")
    booleanAdapter.toJson(writer, value_.unlimitedUse)
    writer.name("optedIn")
    booleanAdapter.toJson(writer, value_.optedIn)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("discount")
    nullableBooleanAdapter.toJson(writer, value_.discount)
    writer.name("discountType")
    nullableStringAdapter.toJson(writer, value_.discountType)
    writer.name("discountValue")
    nullableDoubleAdapter.toJson(writer, value_.discountValue)
    writer.name("discountLevel")
    nullableStringAdapter.toJson(writer, value_.discountLevel)
    // contentfulId and voucherName are written as resourceId and name, the reverse of the mapping
    // in fromJson.
    writer.name("resourceId")
    nullableStringAdapter.toJson(writer, value_.contentfulId)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.voucherName)
    writer.name("iconCategory")
    nullableStringAdapter.toJson(writer, value_.iconCategory)
    writer.name("category")
    nullableStringAdapter.toJson(writer, value_.category)
    writer.name("shareable")
    nullableBooleanAdapter.toJson(writer, value_.shareable)
    writer.name("shared")
    nullableBooleanAdapter.toJson(writer, value_.shared)
    writer.name("channels")
    stringListAdapter.toJson(writer, value_.channels)
    writer.name("subChannels")
    stringListAdapter.toJson(writer, value_.subChannels)
    writer.name("validInLocation")
    nullableBooleanAdapter.toJson(writer, value_.validInLocation)
    writer.name("activeHours")
    nullableStringAdapter.toJson(writer, value_.activeHours)
    writer.name("activeDays")
    nullableStringAdapter.toJson(writer, value_.activeDays)
    writer.name("productCategory")
    nullableStringAdapter.toJson(writer, value_.productCategory)
    writer.endObject()
  }
}
