/*
 * Reads and writes a wallet entry, matching four JSON names by index and skipping any others.
 * Three of the fields are required and non-null. lastModified uses a boxed Long adapter, so it may
 * be null or absent; in both cases fromJson leaves it null, and toJson still passes it to that
 * adapter.
 */
package uk.co.renmerex.coremodule.pelremex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class WalletResponse_WalletJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<WalletResponse.Wallet>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("currencyId", "amount", "gppUserId", "lastModified")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "currencyId")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "amount")
    /**
     * javaObjectType requests the boxed Long type from Moshi, whose adapter accepts a JSON null,
     * unlike the primitive Int adapter used for amount.
     */
    private val longAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "lastModified")

    override fun fromJson(reader: JsonReader): WalletResponse.Wallet {
        reader.beginObject()
        var currencyId: String? = null
        var amount: Int? = null
        var gppUserId: String? = null
        var lastModified: Long? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    currencyId =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("currencyId", "currencyId", reader)
                }
                // amount is read through the Int adapter, so a number with a fraction or one
                // outside the Int range fails rather than being truncated.
                1 -> amount = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("amount", "amount", reader)
                2 -> gppUserId =
                    stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("gppUserId", "gppUserId", reader)
                // There is no elvis guard here, so a JSON null simply stores null, and a repeated
                // key overwrites the earlier value.
                3 -> lastModified = longAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // lastModified has no presence check. For example,
        // {"currencyId":"c","amount":5,"gppUserId":"u"} builds a Wallet whose lastModified is
        // null.
        if (currencyId == null) {
            throw Util.missingProperty("currencyId", "currencyId", reader)
        }
        if (amount == null) {
            throw Util.missingProperty("amount", "amount", reader)
        }
        if (gppUserId == null) {
            throw Util.missingProperty("gppUserId", "gppUserId", reader)
        }
        return WalletResponse.Wallet(
            currencyId = currencyId,
            amount = amount,
            gppUserId = gppUserId,
            lastModified = lastModified,
        )
    }

    override fun toJson(writer: JsonWriter, value_: WalletResponse.Wallet?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("currencyId")
        stringAdapter.toJson(writer, value_.currencyId)
        writer.name("amount")
        intAdapter.toJson(writer, value_.amount)
        writer.name("gppUserId")
        stringAdapter.toJson(writer, value_.gppUserId)
        // The lastModified name is always written, and the nullable adapter handles a null value.
        writer.name("lastModified")
        longAdapter.toJson(writer, value_.lastModified)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(WalletResponse.Wallet)"
}
