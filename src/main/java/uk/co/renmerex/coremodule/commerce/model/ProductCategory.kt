/*
 * Pairs a CategoryId with a position and writes both to a Parcel by hand, leaving the id to
 * CategoryId's own parcel code.
 */
package uk.co.renmerex.coremodule.commerce.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import uk.co.renmerex.coremodule.home.orders.CategoryId

@Keep
@JsonClass(generateAdapter = true)
data class ProductCategory(var categoryId: CategoryId, var position: Int) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        // The id goes first and the position after it; createFromParcel reads in exactly this
        // order, so changing one side corrupts the other.
        categoryId.writeToParcel(out, flags)
        out.writeInt(position)
    }

    companion object CREATOR : Parcelable.Creator<ProductCategory> {
        override fun createFromParcel(parcel: Parcel): ProductCategory = with(parcel) {
            val categoryId = CategoryId.CREATOR.createFromParcel(this)
            val position = readInt()
            ProductCategory(categoryId, position)
        }

        override fun newArray(size: Int): Array<ProductCategory?> = arrayOfNulls(size)
    }
}
