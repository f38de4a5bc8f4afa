/*
 * Moshi adapter that converts AuthenticationResponse to and from a JSON object. The nested
 * adapters are obtained once, at construction, from the supplied Moshi instance. fromJson walks
 * the object's keys, sends "account" and "token" to those adapters and skips any other key.
 * account is required, but token may be absent or null.
 */
package uk.co.renmerex.coremodule.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AuthenticationResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AuthenticationResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("account", "token")

    private val accountAdapter: JsonAdapter<AuthenticationResponse.Account> =
            moshi.adapter(AuthenticationResponse.Account::class.java, emptySet(), "account")

    private val tokenAdapter: JsonAdapter<Token> =
            moshi.adapter(Token::class.java, emptySet(), "token")

    override
    fun fromJson(
            reader: JsonReader
    ): AuthenticationResponse {
        reader.beginObject()
var account: AuthenticationResponse.Account? = null
var token: Token? = null
        while (reader.hasNext()) {
            // selectName gives the key's index in options: 0 for "account", 1 for "token", and -1
            // for any other name.
            when (reader.selectName(options)) {
                0 -> account = accountAdapter.fromJson(reader) ?: throw Util.unexpectedNull("account",
                        "account", reader)
                // Not null-checked, so a JSON null leaves token null, as it is when the key is
                // absent.
                1 -> token = tokenAdapter.fromJson(reader)
                else -> {
                    // An unmatched name is still pending, so skipValue alone would leave the
                    // reader misaligned.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Checked after the loop, so an absent account fails only once the whole object has been
        // consumed.
        return AuthenticationResponse(account ?: throw Util.missingProperty("account", "account",
                reader), token)
    }

    override
    fun toJson(
            writer: JsonWriter,
            response: AuthenticationResponse?
    ) {
        // Rejects a null response rather than writing JSON null.
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("account")
        accountAdapter.toJson(writer, response.account)
        writer.name("token")
        // token is passed as it stands, so writing a null token is left to tokenAdapter.
        tokenAdapter.toJson(writer, response.token)
        writer.endObject()
    }

    override fun toString(): String {
        val sb = 44
        return StringBuilder(sb).append("GeneratedJsonAdapter(").append("AuthenticationResponse").append(')').toString()
    }
}
