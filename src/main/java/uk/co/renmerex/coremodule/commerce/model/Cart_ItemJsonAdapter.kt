/*
 * Converts a Cart.Item to and from a JSON object with Moshi, including nested option lists and an
 * image through their own adapters. fromJson collects each property in a local variable and
 * records in an int mask which of the two defaulted flags, isRestricted and isAvailable, were
 * present. If both were present it calls the primary constructor. Otherwise it calls Kotlin's
 * synthetic defaults constructor, found by reflection and cached, so the model's own defaults fill
 * the gaps. toJson writes all fourteen keys in a fixed order.
 */
package uk.co.renmerex.coremodule.commerce.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.math.BigDecimal

class Cart_ItemJsonAdapter(moshi: Moshi) : JsonAdapter<Cart.Item>() {
    @Volatile
    private var constructorRef: Constructor<Cart.Item>? = null

    /**
     * The indices returned by selectName follow this order, and they also match each property's
     * parameter position, which sets the mask bits used for isRestricted (11) and isAvailable
     * (12).
     */
    private val options = JsonReader.Options.of(
        "itemId",
        "sku",
        "parentSku",
        "name",
        "price",
        "totalPrice",
        "quantity",
        "selectedConfigurableOptions",
        "selectedExtraSingleOptions",
        "selectedExtraMultipleOptions",
        "image",
        "isRestricted",
        "isAvailable",
        "discountAmount"
    )

    /**
     * itemId is decoded through the boxed Integer type, so a JSON null is accepted and stored as
     * null rather than rejected.
     */
    private val integerAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "itemId")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "sku")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "parentSku")
    private val bigDecimalAdapter: JsonAdapter<BigDecimal> =
        moshi.adapter(BigDecimal::class.java, emptySet(), "price")
    /**
     * quantity uses the primitive int type, so in fromJson a JSON null for it ends in
     * unexpectedNull.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "quantity")
    /**
     * This adapter is shared by selectedConfigurableOptions and selectedExtraSingleOptions, which
     * have the same element type.
     */
    private val selectedSingleOptionsAdapter: JsonAdapter<List<SelectedOptions.SelectedSingleOption>?> = moshi.adapter(
        Types.newParameterizedType(
            MutableList::class.java,
            SelectedOptions.SelectedSingleOption::class.java
        ), emptySet(), "selectedConfigurableOptions"
    )
    private val selectedMultipleOptionsAdapter: JsonAdapter<List<SelectedOptions.SelectedMultipleOption>?> = moshi.adapter(
        Types.newParameterizedType(
            MutableList::class.java,
            SelectedOptions.SelectedMultipleOption::class.java
        ), emptySet(), "selectedExtraMultipleOptions"
    )

    private val imageAdapter: JsonAdapter<ProductImage?> =
        moshi.adapter(ProductImage::class.java, emptySet(), "image")
    /**
     * Both isRestricted and isAvailable go through this single primitive boolean adapter.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isRestricted")

    override fun fromJson(reader: JsonReader): Cart.Item {
        var itemId: Int? = null
        var sku: String? = null
        var parentSku: String? = null
        var name: String? = null
        var price: BigDecimal? = null
        var totalPrice: BigDecimal? = null
        var quantity: Int? = null
        var selectedConfigurableOptions: List<SelectedOptions.SelectedSingleOption>? = null
        var selectedExtraSingleOptions: List<SelectedOptions.SelectedSingleOption>? = null
        var selectedExtraMultipleOptions: List<SelectedOptions.SelectedMultipleOption>? = null
        var image: ProductImage? = null
        // These false values are only placeholders when a key is absent, because then the mask
        // makes the defaults constructor use the model's defaults instead.
        var isRestricted = false
        var isAvailable = false
        var discountAmount: BigDecimal? = null
        // A cleared bit marks a parameter with a default value that was present in the JSON
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped with their whole value, nested objects included, so
                    // extra server fields do not break decoding.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> itemId = integerAdapter.fromJson(reader)

                1 -> sku = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "sku", "sku", reader
                )

                // parentSku, the option lists and image accept JSON null and may also be absent,
                // and both cases end up as null in the model.
                2 -> parentSku = nullableStringAdapter.fromJson(reader)

                3 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "name", "name", reader
                )

                4 -> price = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "price", "price", reader
                )

                5 -> totalPrice = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "totalPrice", "totalPrice", reader
                )

                6 -> quantity = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "quantity", "quantity", reader
                )

                7 -> selectedConfigurableOptions = selectedSingleOptionsAdapter.fromJson(reader)

                8 -> selectedExtraSingleOptions = selectedSingleOptionsAdapter.fromJson(reader)

                9 -> selectedExtraMultipleOptions = selectedMultipleOptionsAdapter.fromJson(reader)

                10 -> image = imageAdapter.fromJson(reader)

                11 -> {
                    isRestricted = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isRestricted", "isRestricted", reader
                    )
                    // Clearing bit 11 records that isRestricted came from the JSON, so the
                    // defaults constructor keeps the value read here.
                    mask = mask and 0x800.inv()
                }

                12 -> {
                    isAvailable = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isAvailable", "isAvailable", reader
                    )
                    mask = mask and 0x1000.inv()
                }

                // discountAmount has no default in the mask, so if it is absent decoding fails in
                // both constructor branches.
                13 -> discountAmount = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "discountAmount", "discountAmount", reader
                )
            }
        }
        reader.endObject()
        // When both flags are present, mask is -1 with bits 0x800 and 0x1000 cleared, which is
        // -6145. If only isRestricted was present, mask is -2049, the test fails and the
        // reflective path below is taken.
        if (mask == (0x800 or 0x1000).inv()) {
            // Every defaulted parameter was read, so the primary constructor can be used directly
            return Cart.Item(
                itemId = itemId,
                sku = sku ?: throw Util.missingProperty("sku", "sku", reader),
                parentSku = parentSku,
                name = name ?: throw Util.missingProperty("name", "name", reader),
                price = price ?: throw Util.missingProperty("price", "price", reader),
                totalPrice = totalPrice ?: throw Util.missingProperty(
                    "totalPrice", "totalPrice", reader
                ),
                quantity = quantity ?: throw Util.missingProperty(
                    "quantity", "quantity", reader
                ),
                selectedConfigurableOptions = selectedConfigurableOptions,
                selectedExtraSingleOptions = selectedExtraSingleOptions,
                selectedExtraMultipleOptions = selectedExtraMultipleOptions,
                image = image,
                isRestricted = isRestricted,
                isAvailable = isAvailable,
                discountAmount = discountAmount ?: throw Util.missingProperty(
                    "discountAmount", "discountAmount", reader
                )
            )
        }
        // Otherwise the synthetic defaults constructor fills in the missing values
        val constructor = constructorRef ?: Cart.Item::class.java.getDeclaredConstructor(
            Int::class.javaObjectType,
            String::class.java,
            String::class.java,
            String::class.java,
            BigDecimal::class.java,
            BigDecimal::class.java,
            Int::class.javaPrimitiveType,
            List::class.java,
            List::class.java,
            List::class.java,
            ProductImage::class.java,
            Boolean::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType,
            BigDecimal::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
        // The remaining set bits of mask tell the synthetic constructor which parameters to
        // replace with defaults. The trailing null fills the marker parameter, and the required
        // fields are still checked for absence before the call.
        return constructor.newInstance(
            itemId,
            sku ?: throw Util.missingProperty("sku", "sku", reader),
            parentSku,
            name ?: throw Util.missingProperty("name", "name", reader),
            price ?: throw Util.missingProperty("price", "price", reader),
            totalPrice ?: throw Util.missingProperty("totalPrice", "totalPrice", reader),
            quantity ?: throw Util.missingProperty("quantity", "quantity", reader),
            selectedConfigurableOptions,
            selectedExtraSingleOptions,
            selectedExtraMultipleOptions,
            image,
            isRestricted,
            isAvailable,
            discountAmount ?: throw Util.missingProperty("discountAmount", "discountAmount", reader),
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: Cart.Item?) {
        // A null value is refused here, so nullable fields must use the nullSafe() wrapper.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written, including nullable ones, through the same adapters fromJson
        // uses, so the output can be read back by this class.
        writer.beginObject()
        writer.name("itemId")
        integerAdapter.toJson(writer, value?.itemId)
        writer.name("sku")
        stringAdapter.toJson(writer, value?.sku)
        writer.name("parentSku")
        nullableStringAdapter.toJson(writer, value?.parentSku)
        writer.name("name")
        stringAdapter.toJson(writer, value?.name)
        writer.name("price")
        bigDecimalAdapter.toJson(writer, value?.price)
        writer.name("totalPrice")
        bigDecimalAdapter.toJson(writer, value?.totalPrice)
        writer.name("quantity")
        intAdapter.toJson(writer, value?.quantity)
        writer.name("selectedConfigurableOptions")
        selectedSingleOptionsAdapter.toJson(writer, value?.selectedConfigurableOptions)
        writer.name("selectedExtraSingleOptions")
        selectedSingleOptionsAdapter.toJson(writer, value?.selectedExtraSingleOptions)
        writer.name("selectedExtraMultipleOptions")
        selectedMultipleOptionsAdapter.toJson(writer, value?.selectedExtraMultipleOptions)
        writer.name("image")
        imageAdapter.toJson(writer, value?.image)
        writer.name("isRestricted")
        booleanAdapter.toJson(writer, value?.isRestricted)
        writer.name("isAvailable")
        booleanAdapter.toJson(writer, value?.isAvailable)
        writer.name("discountAmount")
        bigDecimalAdapter.toJson(writer, value?.discountAmount)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(Cart.Item)"
    }
}
