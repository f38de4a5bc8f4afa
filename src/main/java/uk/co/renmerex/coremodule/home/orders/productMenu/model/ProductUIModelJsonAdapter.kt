/*
 * Converts ProductUIModel to and from JSON through Moshi. Reading walks the object once and sends
 * each known key to a sub-adapter built in the constructor. For seven of those keys it also clears
 * one bit in a mask. After the object closes, the mask chooses between the plain constructor and a
 * reflectively found one that fills unset parameters from their declared defaults. That reflective
 * constructor is looked up once and kept in a volatile field shared across calls, and writing
 * emits all eleven keys in a fixed order.
 */
package uk.co.renmerex.coremodule.home.orders.productMenu.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import uk.co.renmerex.coremodule.commerce.model.ProductCategory
import uk.co.renmerex.coremodule.commerce.model.ProductImage
import uk.co.renmerex.coremodule.commerce.model.ProductOption
import java.lang.reflect.Constructor
import java.math.BigDecimal

/**
 * Holds one sub-adapter per JSON value type, built once from the given Moshi and reused by every
 * read and write.
 */
class ProductUIModelJsonAdapter(moshi: Moshi) : JsonAdapter<ProductUIModel>() {

    /**
     * Order matters: selectName returns the index of the matched key in this list, and the when
     * branches in fromJson are keyed by those indices, so a new key needs both an entry here and a
     * branch with the same index.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "sku", "itemId", "name", "image", "selectedConfigurableOptions", "selectedExtraSingleOptions",
            "selectedExtraMultipleOptions", "categories", "totalPrice", "quantity","discountAmount"
        )

    /**
     * Shared by both sku and name.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "sku")

    /**
     * Boxed Int type, so a JSON null for itemId reads as null instead of failing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "itemId")

    /**
     * Primitive int type; the quantity branch still checks the result for null and throws
     * unexpectedNull.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "quantity")

    private val nullableProductImageAdapter: JsonAdapter<ProductImage?> =
        moshi.adapter(ProductImage::class.java, emptySet(), "image")

    /**
     * One adapter serves all three option lists.
     */
    private val listOfProductOptionAdapter: JsonAdapter<List<ProductOption>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, ProductOption::class.java),
            emptySet(),
            "selectedConfigurableOptions"
        )
    private val listOfProductCategoryAdapter: JsonAdapter<List<ProductCategory>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, ProductCategory::class.java),
            emptySet(),
            "categories"
        )

    /**
     * Serves both totalPrice and discountAmount.
     */
    private val bigDecimalAdapter: JsonAdapter<BigDecimal> =
        moshi.adapter(BigDecimal::class.java, emptySet(), "totalPrice")


    /**
     * Filled on first need by fromJson and volatile so a constructor stored by one thread is
     * visible to others; two threads racing here only repeat the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ProductUIModel>? = null

    override fun fromJson(reader: JsonReader): ProductUIModel {
        var intItemId: Int? = null
        var discountAmount:BigDecimal? = null
        var acquiredSku: String? = null
        var name: String? = null
        var image: ProductImage? = null
        var selectedConfigurableOptions: List<ProductOption>? = null
        var selectedExtraSingleOptions: List<ProductOption>? = null
        var selectedExtraMultipleOptions: List<ProductOption>? = null
        var categories: List<ProductCategory>? = null
        // Placeholder only: when quantity is absent its mask bit stays set, so this value is
        // replaced by the parameter default.
        var quantity: Int? = 0
        // Starts with every bit set; seven keys each clear the bit at their constructor position:
        // sku 0, itemId 1, name 2, image 3, categories 7, totalPrice 8, quantity 9. A bit still
        // set tells the defaults constructor to use that parameter's default.
        var mask = -1
        var totalPrice: BigDecimal? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for sku throws, while an absent key is allowed here
                    // and left to the mask.
                    acquiredSku = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sku", "sku", reader)
                    mask = mask and 0xfffffffe.toInt()
                }

                1 -> {
                    // A present null is accepted and still clears the bit, so it overrides any
                    // default for itemId.
                    intItemId = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }

                2 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                    mask = mask and 0xfffffffb.toInt()
                }

                3 -> {
                    image = nullableProductImageAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }

                // The three option lists and discountAmount clear no bit; they are required at
                // construction, where an absent one throws missingProperty.
                4 -> selectedConfigurableOptions = listOfProductOptionAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "selectedConfigurableOptions",
                        "selectedConfigurableOptions",
                        reader
                    )

                5 -> selectedExtraSingleOptions = listOfProductOptionAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "selectedExtraSingleOptions",
                        "selectedExtraSingleOptions",
                        reader
                    )

                6 -> selectedExtraMultipleOptions = listOfProductOptionAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "selectedExtraMultipleOptions",
                        "selectedExtraMultipleOptions",
                        reader
                    )

                7 -> {
                    categories = listOfProductCategoryAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("categories", "categories", reader)
                    mask = mask and 0xffffff7f.toInt()
                }


                8 -> {
                    totalPrice = bigDecimalAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("totalPrice", "totalPrice", reader)
                    mask = mask and 0xfffffeff.toInt()
                }


                9 -> {
                    quantity = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("quantity", "quantity", reader)
                    mask = mask and 0xfffffdff.toInt()
                }
                10-> {
                    discountAmount = bigDecimalAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("discountAmount", "discountAmount", reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue also consumes a nested object or array whole, keeping the reader
                    // aligned on the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All properties with defaults were present: use the primary constructor
        if (mask == -912) {
            // Reached when mask is -912, which is -1 minus the seven cleared bits
            // 1+2+4+8+128+256+512 = 911, meaning all seven keys were seen. The casts hold because
            // those branches rejected null, except itemId and image, which stay nullable.
            return ProductUIModel(
                acquiredSku as String,
                intItemId,
                name as String,
                image,
                selectedConfigurableOptions ?: throw Util.missingProperty(
                    "selectedConfigurableOptions",
                    "selectedConfigurableOptions",
                    reader
                ),
                selectedExtraSingleOptions ?: throw Util.missingProperty(
                    "selectedExtraSingleOptions",
                    "selectedExtraSingleOptions",
                    reader
                ),
                selectedExtraMultipleOptions ?: throw Util.missingProperty(
                    "selectedExtraMultipleOptions",
                    "selectedExtraMultipleOptions",
                    reader
                ),
                categories as List<ProductCategory>,
                totalPrice as BigDecimal,
                quantity as Int,
                discountAmount ?: throw Util.missingProperty(
                    "discountAmount",
                    "discountAmount",
                    reader
                )
            )
        } else {
            // Copied to a local so the volatile field is read once per call.
            var localConstructor = constructorRef
            if (localConstructor == null) {
                // Parameter list is the eleven properties, then an int for the mask and the marker
                // type that selects Kotlin's defaults constructor; quantity is passed boxed and
                // unboxed by reflection.
                localConstructor = ProductUIModel::class.java.getDeclaredConstructor(
                    String::class.java,
                    Int::class.javaObjectType,
                    String::class.java,
                    ProductImage::class.java,
                    List::class.java,
                    List::class.java,
                    List::class.java,
                    List::class.java,
                    BigDecimal::class.java,
                    Int::class.javaPrimitiveType,
                    BigDecimal::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.constructorRef = localConstructor
            }
            // Passes the mask so every still-set bit makes the constructor use that parameter's
            // default. For example, JSON without image and quantity leaves bits 3 and 9 set,
            // giving -912 + 8 + 512 = -392. The trailing null fills the marker slot.
            return localConstructor.newInstance(
                acquiredSku, intItemId, name, image,
                selectedConfigurableOptions ?: throw Util.missingProperty(
                    "selectedConfigurableOptions",
                    "selectedConfigurableOptions",
                    reader
                ),
                selectedExtraSingleOptions ?: throw Util.missingProperty(
                    "selectedExtraSingleOptions",
                    "selectedExtraSingleOptions",
                    reader
                ),
                selectedExtraMultipleOptions ?: throw Util.missingProperty(
                    "selectedExtraMultipleOptions",
                    "selectedExtraMultipleOptions",
                    reader
                ),
                categories,
                totalPrice,
                quantity,
                discountAmount ?: throw Util.missingProperty(
                    "discountAmount",
                    "discountAmount",
                    reader
                ),
                mask,
                null
            )
        }
    }

    /**
     * Writes every property on each call, whatever was defaulted on reading, so output always
     * carries all eleven keys.
     */
    override fun toJson(writer: JsonWriter, value_: ProductUIModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sku")
        stringAdapter.toJson(writer, value_.sku)
        writer.name("itemId")
        // itemId and image go through nullable adapters, so a null value is handed to the writer
        // rather than rejected.
        nullableIntAdapter.toJson(writer, value_.itemId)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("image")
        nullableProductImageAdapter.toJson(writer, value_.image)
        writer.name("selectedConfigurableOptions")
        listOfProductOptionAdapter.toJson(writer, value_.selectedConfigurableOptions)
        writer.name("selectedExtraSingleOptions")
        listOfProductOptionAdapter.toJson(writer, value_.selectedExtraSingleOptions)
        writer.name("selectedExtraMultipleOptions")
        listOfProductOptionAdapter.toJson(writer, value_.selectedExtraMultipleOptions)
        writer.name("categories")
        listOfProductCategoryAdapter.toJson(writer, value_.categories)
        writer.name("totalPrice")
        bigDecimalAdapter.toJson(writer, value_.totalPrice)
        writer.name("quantity")
        intAdapter.toJson(writer, value_.quantity)
        writer.name("discountAmount")
        bigDecimalAdapter.toJson(writer, value_.discountAmount)

        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 36 matches the length of the resulting text exactly.
        return buildString(36) { append("GeneratedJsonAdapter(").append("ProductUIModel").append(')') }
    }
}
