/*
 * Models one selectable value of a product option, with its price and optional calorie data, and
 * lets it pass between Android components as a Parcel. Each writeToParcel is paired with the
 * CREATOR in its companion object, which reads the same fields in the same order they were
 * written. Any field that is added, removed or reordered must therefore change both sides
 * together. The nested per-size calorie entries are written inline by the outer value, after a
 * count that tells the reader how many to rebuild.
 */
package uk.co.renmerex.coremodule.commerce.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@Keep
@JsonClass(generateAdapter = true)
data class ProductOptionValue(
    val isDefault: Boolean = false,
    val valueIndex: Int,
    val label: String,
    val price: BigDecimal,
    val kcal: Int? = null,
    val kcalPerSizeList: List<KcalPerSize> = emptyList(),
) : Parcelable {
    /**
     * A calorie figure tied to one size, identified by that size's valueIndex; each entry takes
     * exactly two ints in a Parcel.
     */
    @Keep
    data class KcalPerSize(
        val sizeValueIndex: Int,
        val kcal: Int,
    ) : Parcelable {
        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(sizeValueIndex)
            dest.writeInt(kcal)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<KcalPerSize> {
                // Reads sizeValueIndex and then kcal, the same order writeToParcel used.
                override fun createFromParcel(`in`: Parcel): KcalPerSize =
                    KcalPerSize(
                        sizeValueIndex = `in`.readInt(),
                        kcal = `in`.readInt(),
                    )

                override fun newArray(size: Int): Array<out KcalPerSize?> = arrayOfNulls(size)
            }
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The boolean is stored as the int 1 or 0; the reader treats any nonzero int as true.
        dest.writeInt(if (isDefault) 1 else 0)
        dest.writeInt(valueIndex)
        dest.writeString(label)
        dest.writeSerializable(price)
        val safeKcal = kcal
        // A null kcal is written as a single 0 flag; otherwise the flag 1 is followed by the value.
        if (safeKcal == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(safeKcal)
        }
        // Example: a null kcal with two per-size entries writes 0, then 2, then four ints.
        dest.writeInt(kcalPerSizeList.size)
        kcalPerSizeList.forEach { it.writeToParcel(dest, flags) }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ProductOptionValue> {
            override fun createFromParcel(`in`: Parcel): ProductOptionValue {
                val isDefault = `in`.readInt() != 0
                val valueIndex = `in`.readInt()
                // Throws if the label read back is null, since label is non-null in the model.
                val label = `in`.readString()!!
                val price = (`in`.readSerializable() as BigDecimal)
                val kcal = if (`in`.readInt() == 0) null else `in`.readInt()
                val kcalPerSizeListSize = `in`.readInt()
                val kcalPerSizeList = List(kcalPerSizeListSize) { KcalPerSize.CREATOR.createFromParcel(`in`) }
                return ProductOptionValue(isDefault, valueIndex, label, price, kcal, kcalPerSizeList)
            }

            override fun newArray(size: Int): Array<out ProductOptionValue?> = arrayOfNulls(size)
        }
    }
}
