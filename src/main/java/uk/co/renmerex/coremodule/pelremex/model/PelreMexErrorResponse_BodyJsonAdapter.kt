/*
 * Reads and writes the error body object field by field, matching JSON names to four slots by
 * index. Unrecognised keys are skipped, and all four fields must be present and non-null. One
 * string adapter serves the three text fields and the int adapter serves errorCode. toJson emits
 * the fields in the same order as the options list.
 */
package uk.co.renmerex.coremodule.pelremex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class PelreMexErrorResponse_BodyJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PelreMexErrorResponse.Body>() {
    /**
     * selectName yields the position in this list. For example, the key "errorMessage" gives 2,
     * which the when below routes to errorMessage, so the list and the branches must stay aligned.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("errorCode", "errorDescription", "errorMessage", "errorName")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "errorCode")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "errorDescription")

    override fun fromJson(reader: JsonReader): PelreMexErrorResponse.Body {
        reader.beginObject()
        var errorCode: Int? = null
        var errorDescription: String? = null
        var errorMessage: String? = null
        var errorName: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // A result of -1 means the name matched nothing. skipName and then skipValue
                    // consume both halves of the pair, so the reader stays positioned on the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for any field throws at once with that field's name rather than
                    // being stored. Nulls therefore never reach the presence checks after the
                    // loop.
                    errorCode = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("errorCode", "errorCode", reader)
                }
                1 -> errorDescription = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("errorDescription", "errorDescription", reader)
                2 -> errorMessage = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("errorMessage", "errorMessage", reader)
                3 -> errorName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("errorName", "errorName", reader)
            }
        }
        reader.endObject()
        // Missing fields are checked in declaration order, so an object that lacks both errorCode
        // and errorName reports errorCode.
        if (errorCode == null) {
            throw Util.missingProperty("errorCode", "errorCode", reader)
        }
        if (errorDescription == null) {
            throw Util.missingProperty("errorDescription", "errorDescription", reader)
        }
        if (errorMessage == null) {
            throw Util.missingProperty("errorMessage", "errorMessage", reader)
        }
        if (errorName == null) {
            throw Util.missingProperty("errorName", "errorName", reader)
        }
        return PelreMexErrorResponse.Body(
            errorCode = errorCode,
            errorDescription = errorDescription,
            errorMessage = errorMessage,
            errorName = errorName,
        )
    }

    override fun toJson(writer: JsonWriter, value_: PelreMexErrorResponse.Body?) {
        // Writing a null Body is rejected; callers that need null output must wrap this adapter in
        // nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("errorCode")
        intAdapter.toJson(writer, value_.errorCode)
        writer.name("errorDescription")
        stringAdapter.toJson(writer, value_.errorDescription)
        writer.name("errorMessage")
        stringAdapter.toJson(writer, value_.errorMessage)
        writer.name("errorName")
        stringAdapter.toJson(writer, value_.errorName)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PelreMexErrorResponse.Body)"
}
