/*
 * Converts EnrollProgrammeErrorResponse.ErrorDetails to and from a JSON object with a single
 * invalidParameters array, using a Moshi adapter for List<String>. Reading skips unknown keys and
 * fails if the array is absent or null.
 */
package uk.co.renmerex.coremodule.loyalty.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * [JsonAdapter] for [EnrollProgrammeErrorResponse.ErrorDetails].
 */
class EnrollProgrammeErrorResponse_ErrorDetailsJsonAdapter(
        moshi: Moshi
) : JsonAdapter<EnrollProgrammeErrorResponse.ErrorDetails>() {
    private val options: JsonReader.Options = JsonReader.Options.of("invalidParameters")

    /**
     * Types.newParameterizedType builds the List<String> type at runtime, since List::class.java
     * alone does not carry the element type.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
                    String::class.java), emptySet(), "invalidParameters")

    override fun toJson(writer: JsonWriter,
                        details: EnrollProgrammeErrorResponse.ErrorDetails?) {
        // Null input throws instead of emitting JSON null; wrap the adapter with nullSafe() to
        // allow it.
        if (details == null) {
            throw NullPointerException(
                    "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("invalidParameters")
        listOfStringAdapter.toJson(writer, details.invalidParameters)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): EnrollProgrammeErrorResponse.ErrorDetails {
        var invalidParameters: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null array throws unexpectedNull, while an empty array is accepted
                // and yields an empty list.
                0 -> invalidParameters = listOfStringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("invalidParameters", "invalidParameters", reader)
            }
        }
        reader.endObject()
        // If the key never appeared, invalidParameters is still null here and missingProperty is
        // thrown, e.g. for the body {}.
        return EnrollProgrammeErrorResponse.ErrorDetails(
                invalidParameters = invalidParameters ?: throw Util.missingProperty(
                        "invalidParameters", "invalidParameters", reader)
        )
    }

    override fun toString(): String {
        return StringBuilder(63).append("GeneratedJsonAdapter(").append("EnrollProgrammeErrorResponse.ErrorDetails").append(')').toString()
    }
}
