/*
 * Converts a Transaction to and from a JSON object with the keys transactionId, storeName, earn
 * and redeem, and passes the nested earn and redeem objects to adapters that Moshi supplies at
 * construction. Reading collects each known key into a nullable local, in whatever order the keys
 * arrive, and builds the Transaction only after the object closes, so all four keys must be
 * present and non-null. Writing emits the keys in a fixed order.
 */
package uk.co.renmerex.coremodule.pelremex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class TransactionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Transaction>() {

    /**
     * selectName returns the index in this list, so branches 0 to 3 below must keep the same order
     * as these names.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "transactionId", "storeName", "earn", "redeem"
    )
    /**
     * Serves both transactionId and storeName; the property is named id while its JSON key is
     * transactionId.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    private val earnAdapter: JsonAdapter<Transaction.Earn> =
        moshi.adapter(Transaction.Earn::class.java, emptySet(), "earn")
    private val redeemAdapter: JsonAdapter<Transaction.Redeem> =
        moshi.adapter(Transaction.Redeem::class.java, emptySet(), "redeem")

    override fun toString(): String {
        return "GeneratedJsonAdapter(Transaction)"
    }

    override fun fromJson(reader: JsonReader): Transaction {
        reader.beginObject()

        var id: String? = null
        var storeName: String? = null
        var earn: Transaction.Earn? = null
        var redeem: Transaction.Redeem? = null
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so the last occurrence wins.
            when (reader.selectName(options)) {
                // Unknown name: skip it together with its value
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null, e.g. "transactionId": null, fails here rather than at the
                // missing-key check.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "transactionId", reader)
                1 -> storeName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("storeName", "storeName", reader)
                2 -> earn =
                    earnAdapter.fromJson(reader) ?: throw Util.unexpectedNull("earn", "earn", reader)
                3 -> redeem =
                    redeemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("redeem", "redeem", reader)
            }
        }
        reader.endObject()
        // An absent key leaves its local null and throws missingProperty here, naming both the
        // property and the JSON key.
        return Transaction(
            id = id ?: throw Util.missingProperty("id", "transactionId", reader),
            storeName = storeName ?: throw Util.missingProperty("storeName", "storeName", reader),
            earn = earn ?: throw Util.missingProperty("earn", "earn", reader),
            redeem = redeem ?: throw Util.missingProperty("redeem", "redeem", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Transaction?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("transactionId")
        stringAdapter.toJson(writer, value_.id)
        writer.name("storeName")
        stringAdapter.toJson(writer, value_.storeName)
        writer.name("earn")
        earnAdapter.toJson(writer, value_.earn)
        writer.name("redeem")
        redeemAdapter.toJson(writer, value_.redeem)
        writer.endObject()
    }
}
