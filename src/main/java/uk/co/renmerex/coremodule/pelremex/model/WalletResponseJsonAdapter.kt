/*
 * Reads a JSON object whose walletList key holds an array of wallets into a WalletResponse, and
 * writes it back under the same key. The JSON name walletList differs from the Kotlin property
 * wallets, so each error call passes both names. Unknown keys are skipped, and a missing or null
 * walletList fails.
 */
package uk.co.renmerex.coremodule.pelremex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

class WalletResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WalletResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "walletList"
    )
    /**
     * Element handling goes to whatever adapter Moshi resolves for WalletResponse.Wallet through
     * this parameterized List type.
     */
    private val walletListAdapter: JsonAdapter<List<WalletResponse.Wallet>> = moshi.adapter(Types.newParameterizedType(List::class.java,
            WalletResponse.Wallet::class.java), emptySet(), "wallets")

    override fun toString(): String {
        return "GeneratedJsonAdapter(WalletResponse)"
    }

    override fun fromJson(reader: JsonReader): WalletResponse {
        reader.beginObject()

        var wallets: List<WalletResponse.Wallet>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unknown name: skip it together with its value
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // If walletList appears more than once, only the last array is kept; an empty
                // array is accepted.
                0 -> wallets = walletListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("wallets", "walletList", reader)
            }
        }
        reader.endObject()
        return WalletResponse(
            wallets = wallets ?: throw Util.missingProperty("wallets", "walletList", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: WalletResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("walletList")
        walletListAdapter.toJson(writer, value_.wallets)
        writer.endObject()
    }
}
