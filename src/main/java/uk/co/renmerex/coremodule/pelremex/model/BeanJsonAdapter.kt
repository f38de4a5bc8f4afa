/*
 * Converts Bean to and from a JSON object with the keys "name" and "quantity". fromJson collects
 * the keys in any order into nullable locals and builds the Bean only once the object is closed.
 * toJson always writes both keys in that fixed order. The field adapters are looked up from the
 * Moshi instance once, when the adapter is built.
 */
package uk.co.renmerex.coremodule.pelremex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
public class BeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Bean>() {

    /**
     * selectName returns the index into this list: 0 for "name", 1 for "quantity", and -1 for any
     * other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "quantity")

    private val nameAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "name")

    private val quantityAdapter: JsonAdapter<Int> =
            moshi.adapter(Int::class.java, emptySet(), "quantity")

    public override fun fromJson(reader: JsonReader): Bean {
        var name: String? = null
        var quantity: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If a key repeats, the later value overwrites the earlier one, so the last one
                // wins. An explicit JSON null throws at once instead of leaving the local unset.
                0 -> name = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                1 -> quantity = quantityAdapter.fromJson(reader) ?: throw Util.unexpectedNull("quantity", "quantity", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The closing brace is consumed before the Bean is built, so the caller's reader ends up
        // just past this object.
        reader.endObject()
        // A key that never appeared leaves its local null, so the build fails here. For example,
        // {"name":"x"} fails with a missing-property error for quantity.
        return Bean(
                name = name ?: throw Util.missingProperty("name", "name", reader),
                quantity = quantity ?: throw Util.missingProperty("quantity", "quantity", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: Bean?): Unit {
        // Null is rejected; a nullable Bean has to be written through nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        nameAdapter.toJson(writer, value_.name)
        writer.name("quantity")
        quantityAdapter.toJson(writer, value_.quantity)
        writer.endObject()
    }

    /**
     * The capacity of 26 is the exact length of "GeneratedJsonAdapter(Bean)": 21 + 4 + 1.
     */
    public override fun toString(): String = buildString(26) {
        append("GeneratedJsonAdapter(").append("Bean").append(')') }
}
