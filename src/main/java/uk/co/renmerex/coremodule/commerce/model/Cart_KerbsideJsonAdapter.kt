/*
 * Converts a Cart.Kerbside to and from a JSON object with Moshi. fromJson requires the two
 * booleans and leaves the two vehicle strings optional, decoding each key found and building the
 * model after the object is closed. toJson writes all four keys in a fixed order through the same
 * two adapters.
 */
package uk.co.renmerex.coremodule.commerce.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class Cart_KerbsideJsonAdapter(moshi: Moshi) : JsonAdapter<Cart.Kerbside>() {
    /**
     * selectName returns positions in this list, so the numbered branches in fromJson must change
     * together with any reordering.
     */
    private val options = JsonReader.Options.of(
        "canKerbside",
        "isKerbside",
        "vehicleRegistration",
        "vehicleColour"
    )

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "canKerbside")
    /**
     * This nullable adapter is shared by both vehicle fields, so neither field checks for null.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "vehicleRegistration")

    override fun toString(): String {
        return "GeneratedJsonAdapter(Cart.Kerbside)"
    }

    override fun fromJson(reader: JsonReader): Cart.Kerbside {
        // The holders start as null so that the check after endObject can report a boolean key
        // that never appeared.
        var canKerbside: Boolean? = null
        var isKerbside: Boolean? = null
        var vehicleRegistration: String? = null
        var vehicleColour: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // A JSON null for either flag fails at once with unexpectedNull, naming the key
                // and reader path.
                0 -> canKerbside = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "canKerbside", "canKerbside", reader
                )

                1 -> isKerbside = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "isKerbside", "isKerbside", reader
                )

                // An absent key and a JSON null both leave the vehicle fields null, and no error
                // is raised.
                2 -> vehicleRegistration = stringAdapter.fromJson(reader)
                3 -> vehicleColour = stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Only the two flags can fail here with missingProperty; the vehicle strings pass through
        // as read.
        return Cart.Kerbside(
            canKerbside = canKerbside ?: throw Util.missingProperty(
                "canKerbside", "canKerbside", reader
            ),
            isKerbside = isKerbside ?: throw Util.missingProperty(
                "isKerbside", "isKerbside", reader
            ),
            vehicleRegistration = vehicleRegistration,
            vehicleColour = vehicleColour
        )
    }

    override fun toJson(writer: JsonWriter, value: Cart.Kerbside?) {
        // A null value is refused here, so nullable fields must use the nullSafe() wrapper.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("canKerbside")
        booleanAdapter.toJson(writer, value?.canKerbside)
        writer.name("isKerbside")
        booleanAdapter.toJson(writer, value?.isKerbside)
        writer.name("vehicleRegistration")
        stringAdapter.toJson(writer, value?.vehicleRegistration)
        writer.name("vehicleColour")
        stringAdapter.toJson(writer, value?.vehicleColour)
        writer.endObject()
    }
}
