/*
 * Reads and writes CEXOfferVoucher as a JSON object with the keys code, name and iconFileName.
 * fromJson walks the object, matches keys to indexes through options, skips unknown keys, and
 * throws if any field is null or missing. toJson writes the same three keys in fixed order. All
 * fields go through one shared String adapter.
 */
package uk.co.renmerex.coremodule.offers.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CEXOfferVoucherJsonAdapter(moshi: Moshi) : JsonAdapter<CEXOfferVoucher>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "code",
        "name",
        "iconFileName"
    )

    /**
     * One adapter serves all three fields because each is a non-null String.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "code")

    override fun fromJson(reader: JsonReader): CEXOfferVoucher {
        var code: String? = null
        var name: String? = null
        var iconFileName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null throws at once; if a key repeats, the last value read
                    // wins.
                    code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
                }
                1 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                }
                2 -> {
                    iconFileName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("iconFileName", "iconFileName", reader)
                }
            }
        }
        reader.endObject()
        // Any key absent from the object throws here, naming the first missing field in order
        // code, name, iconFileName.
        return CEXOfferVoucher(
            code = code ?: throw Util.missingProperty("code", "code", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            iconFileName = iconFileName ?: throw Util.missingProperty("iconFileName", "iconFileName", reader)
        )
    }

    override fun toJson(writer: JsonWriter, voucher: CEXOfferVoucher?) {
        // A null voucher is rejected; callers that need nulls must use the nullSafe() wrapper.
        if (voucher == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, voucher.code)
        writer.name("name")
        stringAdapter.toJson(writer, voucher.name)
        writer.name("iconFileName")
        stringAdapter.toJson(writer, voucher.iconFileName)
        writer.endObject()
    }

    override fun toString(): String {
        // 37 is the exact length of "GeneratedJsonAdapter(CEXOfferVoucher)".
        return buildString(37) {
            append("GeneratedJsonAdapter(").append("CEXOfferVoucher").append(')')
        }
    }
}
