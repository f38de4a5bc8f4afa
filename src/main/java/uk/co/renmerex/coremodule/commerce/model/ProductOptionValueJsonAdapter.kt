/*
 * Converts ProductOptionValue to and from JSON with Moshi, using a per-property adapter that is
 * looked up once when this adapter is built. fromJson gathers fields in any order into local
 * variables, skips unknown names, and records in a bitmask which properties with defaults
 * appeared. When all of them appeared, it calls the primary constructor directly. Otherwise it
 * calls Kotlin's defaulting constructor through reflection, cached in constructorRef, so absent
 * properties take their declared defaults. toJson writes every property in declaration order.
 */
package uk.co.renmerex.coremodule.commerce.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.lang.reflect.Constructor
import java.math.BigDecimal

class ProductOptionValueJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ProductOptionValue>() {
    /**
     * Order matters: selectName returns the position of a name in this list, and the when branches
     * in fromJson match on that position.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "isDefault",
            "valueIndex",
            "label",
            "price",
            "kcal",
            "kcalPerSizeList",
        )

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter<Boolean>(
            Boolean::class.java,
            emptySet(),
            "isDefault",
        )

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter<Int>(
            Int::class.java,
            emptySet(),
            "valueIndex",
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(
            String::class.java,
            emptySet(),
            "label",
        )

    private val bigDecimalAdapter: JsonAdapter<BigDecimal> =
        moshi.adapter<BigDecimal>(
            BigDecimal::class.java,
            emptySet(),
            "price",
        )

    /**
     * Uses the boxed Integer type so that a JSON null can be read as a null kcal.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter<Int?>(
            Int::class.javaObjectType,
            emptySet(),
            "kcal",
        )

    private val kcalPerSizeListAdapter: JsonAdapter<List<ProductOptionValue.KcalPerSize>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, ProductOptionValue.KcalPerSize::class.java),
            emptySet(),
            "kcalPerSizeList",
        )

    @Volatile
    private var constructorRef: Constructor<ProductOptionValue>? = null

    override fun fromJson(reader: JsonReader): ProductOptionValue {
        var isDefault: Boolean? = false
        var valueIndex: Int? = null
        var label: String? = null
        var price: BigDecimal? = null
        var kcal: Int? = null
        var kcalPerSize: List<ProductOptionValue.KcalPerSize>? = null
        // All bits start set, and clearing bit n marks constructor parameter n as supplied; only
        // parameters 0, 4 and 5 have defaults to track.
        var mask: Int = -1

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown name is consumed together with its value so the reader stays
                    // lined up on the next name; a repeated known name overwrites the earlier
                    // value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for a non-null property throws at once, while an
                    // absent property is reported only after the object ends.
                    isDefault =
                        booleanAdapter.fromJson(reader) ?: throw unexpectedNull("isDefault", "isDefault", reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> valueIndex = intAdapter.fromJson(reader) ?: throw unexpectedNull("valueIndex", "valueIndex", reader)
                2 -> label = stringAdapter.fromJson(reader) ?: throw unexpectedNull("label", "label", reader)
                3 -> price = bigDecimalAdapter.fromJson(reader) ?: throw unexpectedNull("price", "price", reader)
                4 -> {
                    kcal = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    kcalPerSize = kcalPerSizeListAdapter.fromJson(reader)
                        ?: throw unexpectedNull("kcalPerSizeList", "kcalPerSizeList", reader)
                    mask = mask and 0xffffffdf.toInt()
                }
            }
        }

        reader.endObject()

        return kotlin.run {
            // -50 means every property with a default value was present in the JSON.
            when (mask) {
                -50 -> ProductOptionValue(
                    isDefault = isDefault!!,
                    valueIndex = valueIndex ?: throw missingProperty("valueIndex", "valueIndex", reader),
                    label = label ?: throw missingProperty("label", "label", reader),
                    price = price ?: throw missingProperty("price", "price", reader),
                    kcal = kcal,
                    kcalPerSizeList = kcalPerSize as List<ProductOptionValue.KcalPerSize>,
                )
                else -> {
                    // Example: JSON without kcal clears only bits 0 and 5, giving -34; bit 4 is
                    // still set, so the defaulting constructor uses the default of null for kcal.
                    val constructor =
                        constructorRef ?: ProductOptionValue::class.java.getDeclaredConstructor(
                            java.lang.Boolean.TYPE,
                            java.lang.Integer.TYPE,
                            String::class.java,
                            BigDecimal::class.java,
                            Int::class.javaObjectType,
                            List::class.java,
                            Integer.TYPE,
                            Util.DEFAULT_CONSTRUCTOR_MARKER,
                        ).also { constructorRef = it }
                    val result =
                        arrayOfNulls<Any>(8).apply {
                            this[0] = isDefault
                            this[1] = valueIndex ?: throw missingProperty("valueIndex", "valueIndex", reader)
                            this[2] = label ?: throw missingProperty("label", "label", reader)
                            this[3] = price ?: throw missingProperty("price", "price", reader)
                            this[4] = kcal
                            // Slots for omitted defaulted properties may hold null here, because
                            // the set mask bits make the constructor ignore them.
                            this[5] = kcalPerSize
                            this[6] = mask
                            // The marker argument is always null; it exists only to select that
                            // constructor.
                            this[7] = null
                        }

                    constructor.newInstance(*result)
                }
            }
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ProductOptionValue?,
    ) {
        // A null value is rejected, so nullable uses need this adapter wrapped with nullSafe.
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("isDefault")
        booleanAdapter.toJson(writer, value_.isDefault)
        writer.name("valueIndex")
        intAdapter.toJson(writer, value_.valueIndex)
        writer.name("label")
        stringAdapter.toJson(writer, value_.label)
        writer.name("price")
        bigDecimalAdapter.toJson(writer, value_.price)
        writer.name("kcal")
        // Every key is written, kcal included, so JSON produced here carries all six names and
        // reads back through the -50 branch.
        nullableIntAdapter.toJson(writer, value_.kcal)
        writer.name("kcalPerSizeList")
        kcalPerSizeListAdapter.toJson(writer, value_.kcalPerSizeList)
        writer.endObject()
    }

    override fun toString(): String =
        StringBuilder(40)
            .append("GeneratedJsonAdapter(")
            .append("ProductOptionValue")
            .append(')')
            .toString()
}
