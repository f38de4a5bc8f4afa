/*
 * Converts Bonus to and from a JSON object with two array keys, "beans" and "vouchers". Each array
 * is handled by a list adapter, which hands every element to the Bean or Voucher adapter from the
 * same Moshi instance. fromJson accepts the keys in any order and skips unknown ones. Both arrays
 * must be present and non-null, but either may be empty. toJson writes beans first, then vouchers.
 */
package uk.co.renmerex.coremodule.pelremex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("unused")
public class BonusJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Bonus>() {

    private val options: JsonReader.Options = JsonReader.Options.of("beans", "vouchers")

    /**
     * Types.newParameterizedType describes List<Bean> at runtime, so Moshi returns a collection
     * adapter instead of a plain Bean adapter.
     */
    private val beansAdapter: JsonAdapter<List<Bean>> = moshi.adapter(Types.newParameterizedType(List::class.java,
            Bean::class.java), emptySet(), "beans")

    private val vouchersAdapter: JsonAdapter<List<Voucher>> = moshi.adapter(Types.newParameterizedType(List::class.java,
            Voucher::class.java), emptySet(), "vouchers")

    public override fun fromJson(reader: JsonReader): Bonus {
        var beans: List<Bean>? = null
        var vouchers: List<Voucher>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An empty array [] produces an empty list and passes; only null throws. A
                // repeated key keeps the last array.
                0 -> beans = beansAdapter.fromJson(reader) ?: throw Util.unexpectedNull("beans", "beans", reader)
                1 -> vouchers = vouchersAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vouchers", "vouchers", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both lists are required. For example, {"beans":[]} with no vouchers key throws a
        // missing-property error for vouchers.
        return Bonus(
                beans = beans ?: throw Util.missingProperty("beans", "beans", reader),
                vouchers = vouchers ?: throw Util.missingProperty("vouchers", "vouchers", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: Bonus?): Unit {
        // Null is rejected; a nullable Bonus has to be written through nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("beans")
        beansAdapter.toJson(writer, value_.beans)
        writer.name("vouchers")
        vouchersAdapter.toJson(writer, value_.vouchers)
        writer.endObject()
    }

    /**
     * The capacity of 27 matches "GeneratedJsonAdapter(Bonus)": 21 + 5 + 1.
     */
    public override fun toString(): String = buildString(27) {
        append("GeneratedJsonAdapter(").append("Bonus").append(')') }
}
