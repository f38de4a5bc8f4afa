/*
 * Turns a JSON object with name and quantity into a Voucher and back, using Moshi's String and Int
 * adapters for the two fields. Both keys are required and unknown keys are skipped; the object is
 * written with name first and quantity second.
 */
package uk.co.renmerex.coremodule.pelremex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class VoucherJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Voucher>() {

    /**
     * selectName returns 0 for name and 1 for quantity, which matches the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "name", "quantity"
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "quantity")

    override fun toString(): String {
        return "GeneratedJsonAdapter(Voucher)"
    }

    override fun fromJson(reader: JsonReader): Voucher {
        reader.beginObject()

        var name: String? = null
        var quantity: Int? = null
        // The loop accepts keys in any order, so {"quantity":2,"name":"x"} fills both locals the
        // same way as the reverse order.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unknown name: skip it together with its value
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                1 -> quantity = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("quantity", "quantity", reader)
            }
        }
        reader.endObject()
        // Absent keys are detected only after the closing brace, and a missing quantity throws
        // rather than defaulting to 0.
        return Voucher(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            quantity = quantity ?: throw Util.missingProperty("quantity", "quantity", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Voucher?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("quantity")
        intAdapter.toJson(writer, value_.quantity)
        writer.endObject()
    }
}
