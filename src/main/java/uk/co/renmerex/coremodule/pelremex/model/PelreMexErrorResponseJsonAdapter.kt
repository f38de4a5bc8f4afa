/*
 * Converts between JSON objects and PelreMexErrorResponse field by field, accepting the fields in
 * any order. fromJson collects each known field into a nullable local, skips unknown keys, then
 * rejects the object if either field is absent. toJson writes both fields in a fixed order. The
 * nested body is handled by a Body adapter that is obtained from the Moshi instance at
 * construction.
 */
package uk.co.renmerex.coremodule.pelremex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class PelreMexErrorResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PelreMexErrorResponse>() {
    /**
     * selectName returns the position of a name in this list, so "body" maps to 0 and "statusCode"
     * maps to 1. If the names are reordered, the when branches below must be changed to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("body", "statusCode")

    private val bodyAdapter: JsonAdapter<PelreMexErrorResponse.Body> =
        moshi.adapter(PelreMexErrorResponse.Body::class.java, emptySet(), "body")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "statusCode")

    override fun fromJson(reader: JsonReader): PelreMexErrorResponse {
        reader.beginObject()
        var body: PelreMexErrorResponse.Body? = null
        var statusCode: Int? = null
        while (reader.hasNext()) {
            // If a key appears twice, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    body = bodyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("body", "body", reader)
                }
                1 -> {
                    statusCode =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("statusCode", "statusCode", reader)
                }
            }
        }
        reader.endObject()
        // These checks run only after endObject. If both fields are absent, the missing body is
        // reported first.
        if (body == null) {
            throw Util.missingProperty("body", "body", reader)
        }
        if (statusCode == null) {
            throw Util.missingProperty("statusCode", "statusCode", reader)
        }
        return PelreMexErrorResponse(
            body = body,
            statusCode = statusCode,
        )
    }

    override fun toJson(writer: JsonWriter, value_: PelreMexErrorResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("body")
        bodyAdapter.toJson(writer, value_.body)
        writer.name("statusCode")
        intAdapter.toJson(writer, value_.statusCode)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PelreMexErrorResponse)"
}
