/*
 * Reads and writes one voucher JSON object of six fields, handing each value to a Moshi adapter
 * obtained once, when this adapter is built. fromJson matches each key against a fixed name table
 * and keeps each recognised value in a nullable local. It builds the Voucher only after the
 * closing brace, so a null value fails at its key while a missing key fails at the end. Only
 * expirationDate may be null or absent, and toJson writes the same six names in a fixed order.
 */
package uk.co.renmerex.coremodule.offers.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import uk.co.renmerex.coremodule.offers.model.LoyaltyRewardsResponse.Voucher
import uk.co.renmerex.coremodule.offers.model.LoyaltyRewardsResponse.Voucher.Code

/**
 * ADAPTER Converts the data to the specific [LoyaltyRewardsResponse.Voucher]
 *
 */
public class LoyaltyRewardsResponse_VoucherJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Voucher>() {
  /**
   * The position of each name here is the case number selectName returns in fromJson, so
   * reordering these names without renumbering the cases would store values in the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("codeList", "expirationDate",
      "expirationNum", "name", "total", "imgFileName")

  /**
   * Built from the parameterized List<Code> type so that Moshi supplies a list adapter whose
   * elements go through its adapter for Code.
   */
  private val codeListAdapter: JsonAdapter<List<Code>> = moshi.adapter<List<Code>>(Types.newParameterizedType(List::class.java,
      Code::class.java), emptySet(), "codeList")

  /**
   * The boxed Long class is used because expirationDate is the only nullable property here.
   */
  private val expirationDateAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(Long::class.javaObjectType,
      emptySet(), "expirationDate")

  // Also used for "total"
  private val expirationNumAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java,
      emptySet(), "expirationNum")

  // Also used for "imgFileName"
  private val nameAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
      "name")

  public override fun toString(): String = buildString(52) {
    append("GeneratedJsonAdapter(").append("LoyaltyRewardsResponse.Voucher").append(')')
  }


  override fun fromJson(reader: JsonReader): Voucher {
    reader.beginObject()
    var codeList: List<Code>? = null
    var expirationDate: Long? = null
    var expirationNum: Int? = null
    var name: String? = null
    var total: Int? = null
    var imgFileName: String? = null
    // Keys may come in any order, and a repeated key overwrites the earlier value. For
    // {"name":"A","foo":1}, "name" selects 3 and "foo" selects -1.
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          // On -1, selectName has not consumed the name, so both the name and its value are
          // skipped to keep the reader in step.
          reader.skipName()
          reader.skipValue()
        }
        0 -> codeList = this.codeListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("codeList",
            "codeList", reader)
        // No null check here: a JSON null or an absent key leaves expirationDate null, which
        // Voucher accepts.
        1 -> expirationDate = this.expirationDateAdapter.fromJson(reader)
        2 -> expirationNum = this.expirationNumAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expirationNum",
            "expirationNum", reader)
        3 -> name = this.nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        4 -> total = this.expirationNumAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total",
            "total", reader)
        5 -> imgFileName = this.nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imgFileName",
            "imgFileName", reader)
      }
    }
    reader.endObject()
    // Arguments are evaluated top to bottom, so when several required keys are missing, the first
    // one in this list is the one reported.
    return Voucher(
        codeList = codeList ?: throw Util.missingProperty("codeList", "codeList", reader),
        expirationDate = expirationDate,
        expirationNum = expirationNum ?: throw Util.missingProperty("expirationNum", "expirationNum",
            reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        total = total ?: throw Util.missingProperty("total", "total", reader),
        imgFileName = imgFileName ?: throw Util.missingProperty("imgFileName", "imgFileName", reader)
    )
  }

  override fun toJson(writer: JsonWriter,voucher: Voucher?) {
    if (voucher == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("codeList")
    this.codeListAdapter.toJson(writer, voucher.codeList)
    writer.name("expirationDate")
    this.expirationDateAdapter.toJson(writer, voucher.expirationDate)
    writer.name("expirationNum")
    this.expirationNumAdapter.toJson(writer, voucher.expirationNum)
    writer.name("name")
    this.nameAdapter.toJson(writer, voucher.name)
    writer.name("total")
    this.expirationNumAdapter.toJson(writer, voucher.total)
    writer.name("imgFileName")
    this.nameAdapter.toJson(writer, voucher.imgFileName)
    writer.endObject()
  }
}
