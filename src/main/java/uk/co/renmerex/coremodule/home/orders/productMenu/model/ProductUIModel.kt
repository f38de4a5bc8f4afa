/*
 * Describes one product line for display. Moshi can decode it from JSON, and Android can pass it
 * between components by parcelling it. `writeToParcel` and the private constructor must agree
 * field for field on order and format. A nullable field is written as a 0/1 flag, followed by its
 * value when the flag is 1. A list is written as a count followed by its entries. `CREATOR` is how
 * Android reaches the private constructor.
 */
package uk.co.renmerex.coremodule.home.orders.productMenu.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import java.math.BigDecimal

import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator

import uk.co.renmerex.coremodule.commerce.model.ProductCategory
import uk.co.renmerex.coremodule.commerce.model.ProductImage
import uk.co.renmerex.coremodule.commerce.model.ProductOption

@Keep
@JsonClass(generateAdapter = true)
data class ProductUIModel(
    val sku: String = "",
    val itemId: Int? = null,
    val name: String = "",
    val image: ProductImage? = null,
    val selectedConfigurableOptions: List<ProductOption>,
    val selectedExtraSingleOptions: List<ProductOption>,
    val selectedExtraMultipleOptions: List<ProductOption>,
    val categories: List<ProductCategory> = emptyList(),
    val totalPrice: BigDecimal = BigDecimal.ZERO,
    val quantity: Int = 0,
    val discountAmount: BigDecimal
) : Parcelable {
    // Option entries are taken as read from the parcel, without null checks.
    @Suppress("UNCHECKED_CAST")
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString()!!,
        if (parcel.readInt() != 0) parcelableCreator<ProductImage>().createFromParcel(parcel) else null,
        MutableList(parcel.readInt()){ parcel.readParcelable<ProductOption>(ProductUIModel::class.java.classLoader) } as List<ProductOption>,
        MutableList(parcel.readInt()){ parcel.readParcelable<ProductOption>(ProductUIModel::class.java.classLoader) } as List<ProductOption>,
        MutableList(parcel.readInt()){ parcel.readParcelable<ProductOption>(ProductUIModel::class.java.classLoader) } as List<ProductOption>,
        MutableList(parcel.readInt()){ ProductCategory.CREATOR.createFromParcel(parcel) },
        parcel.readSerializable() as BigDecimal,
        parcel.readInt(),
        parcel.readSerializable() as BigDecimal
    )

    /**
     * Each write matches a read at the same position in the private constructor. Adding or
     * reordering a field in only one of them shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sku)
        // For example, an `itemId` of 42 is written as 1 then 42, while null is written as a
        // single 0 that reads back as null.
        if (itemId == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(itemId)
        }
        parcel.writeString(name)
        if (image == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            // The image is written inline with no class name, so the reader must already know its
            // type. The constructor reads it with `ProductImage`'s creator.
            image.writeToParcel(parcel, flags)
        }
        // An empty list writes only a count of 0. `writeParcelable` records each option's class,
        // which `readParcelable` resolves with this class's loader.
        selectedConfigurableOptions.toTypedArray().apply {
            parcel.writeInt(size)
            forEach { parcel.writeParcelable(it, flags) }
        }
        selectedExtraSingleOptions.toTypedArray().apply {
            parcel.writeInt(size)
            forEach { parcel.writeParcelable(it, flags) }
        }
        selectedExtraMultipleOptions.toTypedArray().apply {
            parcel.writeInt(size)
            forEach { parcel.writeParcelable(it, flags) }
        }
        // Categories are written inline with no class name and read back through
        // `ProductCategory.CREATOR`.
        categories.toTypedArray().apply {
            parcel.writeInt(size)
            forEach { it.writeToParcel(parcel, flags) }
        }
        // `BigDecimal` travels through Java serialization, and the constructor casts it back.
        parcel.writeSerializable(totalPrice)
        parcel.writeInt(quantity)
        parcel.writeSerializable(discountAmount)
    }

    /**
     * Returning 0 reports that the parcel carries no file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * Android finds parcel creators through a static field named `CREATOR`, which is why the
     * companion object has that name.
     */
    companion object CREATOR : Parcelable.Creator<ProductUIModel> {
        override fun createFromParcel(parcel: Parcel): ProductUIModel = with(parcel) { ProductUIModel(this) }
        override fun newArray(size: Int): Array<ProductUIModel?> = arrayOfNulls(size)
    }
}
