/*
 * Holds a product's calories per portion for takeaway and eat-in, and moves them through Android
 * Parcels and JSON.
 */
package uk.co.renmerex.coremodule.commerce.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.math.BigDecimal
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class ProductCalorieInformation(val kcalPerPortion: BigDecimal, val kcalPerPortionEatIn: BigDecimal) :
    Parcelable {

    /**
     * Zero or negative counts mean no value: with isEatIn true and kcalPerPortionEatIn of 0, the
     * result is null, not 0. The > operator uses compareTo, so 0.00 also counts as zero.
     */
    fun getCalorieInformation(isEatIn: Boolean): BigDecimal? {
        val value = if (isEatIn) kcalPerPortionEatIn else kcalPerPortion
        return if (value > BigDecimal.ZERO) value else null
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            // Both values are written as Serializable, and createFromParcel must read them back in
            // this same order.
            writeSerializable(kcalPerPortion)
            writeSerializable(kcalPerPortionEatIn)
        }
    }

    companion object CREATOR : Parcelable.Creator<ProductCalorieInformation> {
        override fun createFromParcel(parcel: Parcel): ProductCalorieInformation = with(parcel) {
            val kcalPerPortion = readSerializable() as BigDecimal
            val kcalPerPortionEatIn = readSerializable() as BigDecimal
            ProductCalorieInformation(kcalPerPortion, kcalPerPortionEatIn)
        }

        override fun newArray(size: Int): Array<ProductCalorieInformation?> = arrayOfNulls(size)
    }
}
