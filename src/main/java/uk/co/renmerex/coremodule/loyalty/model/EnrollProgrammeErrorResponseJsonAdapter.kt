/*
 * Converts EnrollProgrammeErrorResponse to and from JSON with Moshi, passing each field's value to
 * an int, string or ErrorDetails adapter that Moshi supplies. fromJson reads keys in any order
 * into nullable locals and builds the response only after the object closes, so all four keys must
 * be present and non-null.
 */
package uk.co.renmerex.coremodule.loyalty.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * [JsonAdapter] for [EnrollProgrammeErrorResponse].
 */
class EnrollProgrammeErrorResponseJsonAdapter(
        moshi: Moshi
) : JsonAdapter<EnrollProgrammeErrorResponse>() {
    /**
     * The key order here fixes the indexes selectName returns in fromJson: 0 errCode, 1 errorCode,
     * 2 errorDetails, 3 message.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("errCode", "errorCode", "errorDetails", "message")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
            Int::class.java,
            emptySet(),
            "errCode")

    private val errorDetailsAdapter: JsonAdapter<EnrollProgrammeErrorResponse.ErrorDetails> =
            moshi.adapter(
                    EnrollProgrammeErrorResponse.ErrorDetails::class.java,
                    emptySet(),
                    "errorDetails")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
            String::class.java,
            emptySet(),
            "message")

    override fun toJson(writer: JsonWriter, response: EnrollProgrammeErrorResponse?) {
        // A null value throws rather than writing JSON null; callers that need null must wrap the
        // adapter with nullSafe().
        if (response == null) {
            throw NullPointerException(
                    "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Fields are always written in this fixed order, whatever order they arrived in.
        writer.beginObject()
        writer.name("errCode")
        intAdapter.toJson(writer, response.errCode)
        writer.name("errorCode")
        intAdapter.toJson(writer, response.errorCode)
        writer.name("errorDetails")
        errorDetailsAdapter.toJson(writer, response.errorDetails)
        writer.name("message")
        stringAdapter.toJson(writer, response.message)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): EnrollProgrammeErrorResponse {
        var errCode: Int? = null
        var errorCode: Int? = null
        var errorDetails: EnrollProgrammeErrorResponse.ErrorDetails? = null
        var message: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for a key not in options; that key and its value are skipped,
            // so extra fields do not fail parsing.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for a known key throws unexpectedNull at once; a repeated
                // key simply overwrites the earlier value.
                0 -> errCode = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("errCode", "errCode", reader)
                1 -> errorCode = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("errorCode", "errorCode", reader)
                2 -> errorDetails = errorDetailsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("errorDetails", "errorDetails", reader)
                3 -> message = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("message", "message", reader)
            }
        }
        reader.endObject()
        // Any key never seen leaves its local null and throws missingProperty, e.g. a body without
        // message fails even if the rest is valid.
        return EnrollProgrammeErrorResponse(
                errCode = errCode ?: throw Util.missingProperty("errCode", "errCode", reader),
                errorCode = errorCode ?: throw Util.missingProperty("errorCode", "errorCode", reader),
                errorDetails = errorDetails ?: throw Util.missingProperty("errorDetails",
                        "errorDetails", reader),
                message = message ?: throw Util.missingProperty("message", "message", reader)
        )
    }

    override fun toString(): String {
        return StringBuilder(50).append("GeneratedJsonAdapter(").append("EnrollProgrammeErrorResponse").append(')').toString()
    }
}
