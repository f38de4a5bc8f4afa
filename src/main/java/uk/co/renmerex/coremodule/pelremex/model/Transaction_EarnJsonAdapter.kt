/*
 * Reads and writes the earn part of a transaction as a JSON object holding a beans list and a
 * vouchers list, each handled by a list adapter that Moshi builds for its element type. Both keys
 * are required and may arrive in either order; unknown keys are skipped with their values.
 */
package uk.co.renmerex.coremodule.pelremex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

class Transaction_EarnJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Transaction.Earn>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "beans", "vouchers"
    )
    /**
     * The parameterized List type makes Moshi supply a collection adapter that hands each element
     * to the adapter it resolves for Bean.
     */
    private val beansAdapter: JsonAdapter<List<Bean>> = moshi.adapter(Types.newParameterizedType(List::class.java,
            Bean::class.java), emptySet(), "beans")
    private val vouchersAdapter: JsonAdapter<List<Voucher>> = moshi.adapter(Types.newParameterizedType(List::class.java,
            Voucher::class.java), emptySet(), "vouchers")

    override fun toString(): String {
        return "GeneratedJsonAdapter(Transaction.Earn)"
    }

    override fun fromJson(reader: JsonReader): Transaction.Earn {
        reader.beginObject()

        var beans: List<Bean>? = null
        var vouchers: List<Voucher>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unknown name: skip it together with its value
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An empty array is accepted because only null is rejected; a JSON null for beans
                // throws here.
                0 -> beans = beansAdapter.fromJson(reader) ?: throw Util.unexpectedNull("beans", "beans", reader)
                1 -> vouchers = vouchersAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vouchers", "vouchers", reader)
            }
        }
        // endObject runs before the required-key checks, so a missing key is reported only once
        // the whole object has been consumed.
        reader.endObject()
        return Transaction.Earn(
            beans = beans ?: throw Util.missingProperty("beans", "beans", reader),
            vouchers = vouchers ?: throw Util.missingProperty("vouchers", "vouchers", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Transaction.Earn?) {
        // A null Earn is refused; a caller that writes nullable values needs this adapter wrapped
        // in nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("beans")
        beansAdapter.toJson(writer, value_.beans)
        writer.name("vouchers")
        vouchersAdapter.toJson(writer, value_.vouchers)
        writer.endObject()
    }
}
