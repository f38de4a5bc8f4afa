/*
 * Converts ProductOption.Configurable to and from JSON with Moshi. It reuses one String adapter
 * for both id and label, and uses a list adapter that passes each element to the adapter Moshi
 * supplies for ProductOptionValue. All three properties are required and none has a default, so
 * fromJson calls the constructor directly once the reader has seen them all. toJson writes id,
 * label and values in that order.
 */
package uk.co.renmerex.coremodule.commerce.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class ProductOption_ConfigurableJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ProductOption.Configurable>() {
    /**
     * selectName returns the position of a name in this list, and that position is what the when
     * branches in fromJson match.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "label",
            "values",
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(
            String::class.java,
            emptySet(),
            "id",
        )

    private val valuesAdapter: JsonAdapter<List<ProductOptionValue>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, ProductOptionValue::class.java),
            emptySet(),
            "values",
        )

    override fun fromJson(reader: JsonReader): ProductOption.Configurable {
        var id: String? = null
        var label: String? = null
        var values: List<ProductOptionValue>? = null

        reader.beginObject()

        // Keys may arrive in any order; a repeated key keeps its last value, and names not in
        // options are skipped along with their values.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
                }
                1 -> {
                    label = stringAdapter.fromJson(reader) ?: throw unexpectedNull("label", "label", reader)
                }
                2 -> {
                    // An explicit null is rejected here, while an empty array is accepted and
                    // yields an empty list.
                    values = valuesAdapter.fromJson(reader) ?: throw unexpectedNull("values", "values", reader)
                }
            }
        }

        reader.endObject()

        // Absent properties are checked only after endObject, in id, label, values order, so the
        // error names the first one missing in that order.
        id ?: throw missingProperty("id", "id", reader)
        label ?: throw missingProperty("label", "label", reader)
        values ?: throw missingProperty("values", "values", reader)

        return ProductOption.Configurable(id, label, values)
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ProductOption.Configurable?,
    ) {
        // Writing a null Configurable throws; nullable uses need this adapter wrapped with
        // nullSafe.
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("label")
        stringAdapter.toJson(writer, value_.label)
        writer.name("values")
        valuesAdapter.toJson(writer, value_.values)
        writer.endObject()
    }

    override fun toString(): String =
        StringBuilder(48)
            .append("GeneratedJsonAdapter(")
            .append("ProductOption.Configurable")
            .append(')')
            .toString()
}
