/*
 * Converts a Cart.EatIn to and from a JSON object with Moshi. fromJson reads the object's keys
 * once, decodes both flags through one shared boolean adapter, and builds the model only after the
 * object is closed. toJson writes the same two keys back in a fixed order.
 */
package uk.co.renmerex.coremodule.commerce.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class Cart_EatInJsonAdapter(moshi: Moshi) : JsonAdapter<Cart.EatIn>() {
    /**
     * selectName returns the index of a key in this list, so the 0 and 1 branches in fromJson rely
     * on this order.
     */
    private val options = JsonReader.Options.of("canEatIn", "isEatIn")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "canEatIn")

    override fun toString(): String {
        return "GeneratedJsonAdapter(Cart.EatIn)"
    }

    override fun fromJson(reader: JsonReader): Cart.EatIn {
        // The nullable holders let the code after the loop tell an absent key from one that was
        // read.
        var canEatIn: Boolean? = null
        var isEatIn: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // A JSON null for a flag fails at once, while a missing key is reported only after
                // endObject.
                0 -> canEatIn = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "canEatIn", "canEatIn", reader
                )

                1 -> isEatIn = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "isEatIn", "isEatIn", reader
                )
            }
        }
        reader.endObject()
        return Cart.EatIn(
            canEatIn = canEatIn ?: throw Util.missingProperty("canEatIn", "canEatIn", reader),
            isEatIn = isEatIn ?: throw Util.missingProperty("isEatIn", "isEatIn", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Cart.EatIn?) {
        // A null value is refused here, so nullable fields must use the nullSafe() wrapper.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("canEatIn")
        booleanAdapter.toJson(writer, value?.canEatIn)
        writer.name("isEatIn")
        booleanAdapter.toJson(writer, value?.isEatIn)
        writer.endObject()
    }
}
