/*
 * Reads and writes one voucher code object with three required fields: code and status go through
 * a shared String adapter, and expiryDate goes through a Long adapter. fromJson matches keys by
 * their position in the options table and skips unknown keys. It constructs the Code only after
 * the object closes, and it fails on any explicit null or absent field.
 */
package uk.co.renmerex.coremodule.offers.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import uk.co.renmerex.coremodule.offers.model.LoyaltyRewardsResponse.Voucher.Code

/**
 * ADAPTER Converts the data to the specific [LoyaltyRewardsResponse.Voucher.Code]
 *
 */
public class LoyaltyRewardsResponse_Voucher_CodeJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Code>() {
  /**
   * Positions 0, 1 and 2 map to the when branches in fromJson, so this order must match those
   * cases.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code", "expiryDate", "status")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
      "code")

  /**
   * The primitive Long type is used, so expiryDate has no nullable form, unlike the voucher's
   * expirationDate.
   */
  private val expiryDateAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java,
      emptySet(), "expiryDate")

  /**
   * A capacity of 57 is exactly 21 + 35 + 1 characters of the result, so the builder never grows.
   */
  public override fun toString(): String = buildString(57) {
    append("GeneratedJsonAdapter(").append("LoyaltyRewardsResponse.Voucher.Code").append(')')
  }


  override fun fromJson(reader: JsonReader): Code {
    reader.beginObject()
    var code: String? = null
    var expiryDate: Long? = null
    var status: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> code = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
            reader)
        1 -> expiryDate = this.expiryDateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expiryDate",
            "expiryDate", reader)
        2 -> status = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
            "status", reader)
      }
    }
    reader.endObject()
    // Missing keys are checked only here, after endObject, so {"code":"X","status":"S"} reads
    // through the loop and then fails on expiryDate.
    return Code(
        code = code ?: throw Util.missingProperty("code", "code", reader),
        expiryDate = expiryDate ?: throw Util.missingProperty("expiryDate", "expiryDate", reader),
        status = status ?: throw Util.missingProperty("status", "status", reader)
    )
  }

  /**
   * All three names are written in a fixed order, whatever order they were read in.
   */
  override fun toJson(writer: JsonWriter,code: Code?) {
    if (code == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    this.stringAdapter.toJson(writer, code.code)
    writer.name("expiryDate")
    this.expiryDateAdapter.toJson(writer, code.expiryDate)
    writer.name("status")
    this.stringAdapter.toJson(writer, code.status)
    writer.endObject()
  }
}
