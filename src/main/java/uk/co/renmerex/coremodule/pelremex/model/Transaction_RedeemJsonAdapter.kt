/*
 * Maps the redeem part of a transaction to a JSON object whose only known key, vouchers, holds a
 * list of Voucher objects that a Moshi list adapter reads and writes. The key is required and must
 * not be null; any other key is skipped together with its value.
 */
package uk.co.renmerex.coremodule.pelremex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

class Transaction_RedeemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Transaction.Redeem>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "vouchers"
    )
    /**
     * Uses the same element type as the earn adapter's vouchers list, so each voucher goes through
     * the Voucher adapter that Moshi resolves.
     */
    private val vouchersAdapter: JsonAdapter<List<Voucher>> = moshi.adapter(Types.newParameterizedType(List::class.java,
            Voucher::class.java), emptySet(), "vouchers")

    override fun toString(): String {
        return "GeneratedJsonAdapter(Transaction.Redeem)"
    }

    override fun fromJson(reader: JsonReader): Transaction.Redeem {
        reader.beginObject()

        var vouchers: List<Voucher>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unknown name: skip it together with its value
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // For example, {"vouchers": []} yields a Redeem with an empty list, while {}
                // throws at the missing-property check below.
                0 -> vouchers = vouchersAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vouchers", "vouchers", reader)
            }
        }
        reader.endObject()
        return Transaction.Redeem(
            vouchers = vouchers ?: throw Util.missingProperty("vouchers", "vouchers", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Transaction.Redeem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("vouchers")
        vouchersAdapter.toJson(writer, value_.vouchers)
        writer.endObject()
    }
}
