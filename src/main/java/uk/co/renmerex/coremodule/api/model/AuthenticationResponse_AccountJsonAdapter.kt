/*
 * Moshi adapter for AuthenticationResponse.Account, which holds a single required "content"
 * object. fromJson loops over the object's keys, hands "content" to an adapter obtained from Moshi
 * at construction and skips all other keys. A JSON null content throws at once, and a missing
 * content key throws after the object is closed. toJson writes the content key and rejects a null
 * Account.
 */
package uk.co.renmerex.coremodule.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AuthenticationResponse_AccountJsonAdapter(moshi: Moshi) : JsonAdapter<AuthenticationResponse.Account>() {
    private val options: JsonReader.Options = JsonReader.Options.of("content")

    private val contentAdapter: JsonAdapter<AuthenticationResponse.Account.Content> =
            moshi.adapter(AuthenticationResponse.Account.Content::class.java, emptySet(), "content")

    override
    fun fromJson(
            reader: JsonReader
    ): AuthenticationResponse.Account {
        reader.beginObject()
var content: AuthenticationResponse.Account.Content? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Index 0 is the only match, since options holds just "content"; a JSON null here
                // fails immediately.
                0 -> content = contentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content",
                        "content", reader)
                else -> {
                    // The name must be skipped before its value, or the reader would read the next
                    // value out of place.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reports a missing key only after endObject, so a duplicate content key simply keeps the
        // last value read.
        return AuthenticationResponse.Account(content ?: throw Util.missingProperty("content",
                "content", reader))
    }

    override
    fun toJson(
            writer: JsonWriter,
            account: AuthenticationResponse.Account?
    ) {
        if (account == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("content")
        contentAdapter.toJson(writer, account.content)
        writer.endObject()
    }

    override fun toString(): String {
        val sb = 52
        return StringBuilder(sb).append("GeneratedJsonAdapter(").append("AuthenticationResponse.Account").append(')').toString()
    }
}
