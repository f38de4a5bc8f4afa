/*
 * Holds a shopping cart and its nested details as immutable data classes that Moshi turns from
 * JSON into objects through generated adapters. Item is the only nested type that can also be
 * encoded with kotlinx.serialization and passed through an Android Parcel. Its writeToParcel and
 * its CREATOR must read and write fields in exactly the same order. The other nested types group
 * loyalty points, fulfilment choices, time slots and coupons.
 */
package uk.co.renmerex.coremodule.commerce.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.Serializable
import java.math.BigDecimal
import java.util.Date
import uk.co.renmerex.coremodule.common.serializer.BigDecimalSerializer

/**
 * Nothing here computes or checks totalItemCount, totalPrice, subTotal or discountAmount against
 * items, so they are kept exactly as received.
 */
@JsonClass(generateAdapter = true)
@Keep
data class Cart(
    val cartId: String,
    val items: List<Item>,
    val totalItemCount: Int,
    val totalPrice: BigDecimal,
    val subTotal: BigDecimal,
    val discountAmount: BigDecimal,
    val pointsRedemption: PointsRedemption,
    val eatIn: EatIn,
    val kerbside: Kerbside,
    val csd: Csd,
    val beansLoyaltyAttributes: BeansLoyaltyAttributes,
    val timeSlots: List<TimeSlot>,
    val coupons: List<Coupon>
) {
    /**
     * The BigDecimal fields name BigDecimalSerializer because kotlinx.serialization has no
     * built-in serializer for BigDecimal.
     */
    @Serializable
    @JsonClass(generateAdapter = true)
    @Keep
    data class Item(
        val itemId: Int?,
        val sku: String,
        val parentSku: String?,
        val name: String,
        @Serializable(BigDecimalSerializer::class)
        val price: BigDecimal,
        @Serializable(BigDecimalSerializer::class)
        val totalPrice: BigDecimal,
        val quantity: Int,
        val selectedConfigurableOptions: List<SelectedOptions.SelectedSingleOption>?,
        val selectedExtraSingleOptions: List<SelectedOptions.SelectedSingleOption>?,
        val selectedExtraMultipleOptions: List<SelectedOptions.SelectedMultipleOption>?,
        val image: ProductImage?,
        val isRestricted: Boolean = false,
        val isAvailable: Boolean = true,
        @Serializable(BigDecimalSerializer::class)
        val discountAmount: BigDecimal
    ) : Parcelable {

        /**
         * Returning 0 means the parcel holds no file descriptors.
         */
        override fun describeContents(): Int = 0

        /**
         * Each nullable field is written as an int flag (0 for null, 1 for present) followed by
         * the value only when present. For example, itemId 42 writes the ints 1 and 42, and a null
         * itemId writes a single 0.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            itemId.let {
                if (it == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    it.let { parcel.writeInt(it) }
                }
            }
            // writeString accepts null, so the nullable parentSku needs no flag. The reader forces
            // sku and name to be non-null with !!.
            parcel.writeString(sku)
            parcel.writeString(parentSku)
            parcel.writeString(name)
            // Each BigDecimal is written with Java serialization. The reader must cast it back in
            // the same position.
            parcel.writeSerializable(price)
            parcel.writeSerializable(totalPrice)
            parcel.writeInt(quantity)
            // A list is written as a presence flag, then its size, then each option's own parcel
            // data. Two options write 1, 2, then the data for both options. An empty list writes
            // 1, 0, so it is still told apart from null.
            selectedConfigurableOptions.let {
                if (it == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(it.count())
                    it.forEach { configurableOption ->
                        configurableOption.writeToParcel(parcel, flags)
                    }
                }
            }
            selectedExtraSingleOptions.let {
                if (it == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(it.count())
                    it.forEach { extraSingleOption ->
                        extraSingleOption.writeToParcel(parcel, flags)
                    }
                }
            }
            // The multiple-option list uses the same flag, size and element layout as the two
            // single-option lists above.
            selectedExtraMultipleOptions.let {
                if (it == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(it.count())
                    it.forEach { extraMultipleOption ->
                        extraMultipleOption.writeToParcel(parcel, flags)
                    }
                }
            }
            // Only the flag is written for a missing image. The reader calls createFromParcel only
            // after it reads 1.
            image.let {
                if (it == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    it.writeToParcel(parcel, flags)
                }
            }
            // Booleans are stored as ints. The reader treats any non-zero value as true.
            parcel.writeInt(if (isRestricted) 1 else 0)
            parcel.writeInt(if (isAvailable) 1 else 0)
            parcel.writeSerializable(discountAmount)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Item> = object : Parcelable.Creator<Item> {
                // Reads fields in the same order writeToParcel wrote them. If only one side adds,
                // removes or reorders a field, every later value is read from the wrong position.
                override fun createFromParcel(parcel: Parcel): Item {
                    val itemId: Int? = if (parcel.readInt() == 0) {
                        null
                    } else {
                        parcel.readInt()
                    }
                    // !! throws a NullPointerException if the parcel holds null where sku was
                    // expected. The same applies to name.
                    val sku: String = parcel.readString()!!
                    val parentSku: String? = parcel.readString()
                    val name: String = parcel.readString()!!
                    // The cast throws a ClassCastException if the value read back is not a
                    // BigDecimal.
                    val price: BigDecimal = parcel.readSerializable() as BigDecimal
                    val totalPrice: BigDecimal = parcel.readSerializable() as BigDecimal
                    val quantity: Int = parcel.readInt()
                    val selectedConfigurableOptions: ArrayList<SelectedOptions.SelectedSingleOption>? =
                        if (parcel.readInt() == 0) {
                            null
                        } else {
                            // The size written by writeToParcel sets the capacity, and then
                            // exactly that many options are decoded in sequence.
                            val itemsSize: Int = parcel.readInt()
                            val selectedOptions = ArrayList<SelectedOptions.SelectedSingleOption>(itemsSize)
                            for (i in 0 until itemsSize) {
                                selectedOptions.add(
                                    SelectedOptions.SelectedSingleOption.CREATOR.createFromParcel(
                                        parcel
                                    )
                                )
                            }
                            selectedOptions
                        }
                    val selectedExtraSingleOptions: ArrayList<SelectedOptions.SelectedSingleOption>? =
                        if (parcel.readInt() == 0) {
                            null
                        } else {
                            val itemsSize: Int = parcel.readInt()
                            val selectedOptions = ArrayList<SelectedOptions.SelectedSingleOption>(itemsSize)
                            for (i in 0 until itemsSize) {
                                selectedOptions.add(
                                    SelectedOptions.SelectedSingleOption.CREATOR.createFromParcel(
                                        parcel
                                    )
                                )
                            }
                            selectedOptions
                        }
                    val selectedExtraMultipleOptions: ArrayList<SelectedOptions.SelectedMultipleOption>? =
                        if (parcel.readInt() == 0) {
                            null
                        } else {
                            val itemsSize: Int = parcel.readInt()
                            val selectedOptions = ArrayList<SelectedOptions.SelectedMultipleOption>(itemsSize)
                            for (i in 0 until itemsSize) {
                                selectedOptions.add(
                                    SelectedOptions.SelectedMultipleOption.CREATOR.createFromParcel(
                                        parcel
                                    )
                                )
                            }
                            selectedOptions
                        }
                    // parcelableCreator looks up ProductImage's generated creator, which reads the
                    // data that image.writeToParcel produced.
                    val image: ProductImage? = if (parcel.readInt() == 0) {
                        null
                    } else {
                        parcelableCreator<ProductImage>().createFromParcel(parcel)
                    }
                    // These reads must come in the same order as the two writeInt calls for
                    // isRestricted and isAvailable.
                    val isRestricted: Boolean = parcel.readInt() != 0
                    val isAvailable: Boolean = parcel.readInt() != 0
                    // The value is held in a local named itemDiscountAmount but is passed as the
                    // final constructor argument, which is discountAmount.
                    val itemDiscountAmount: BigDecimal = parcel.readSerializable() as BigDecimal

                    // The ArrayLists built above fit the List-typed constructor parameters.
                    // Arguments are passed by position, so their order must match the constructor.
                    return Item(
                        itemId,
                        sku,
                        parentSku,
                        name,
                        price,
                        totalPrice,
                        quantity,
                        selectedConfigurableOptions,
                        selectedExtraSingleOptions,
                        selectedExtraMultipleOptions,
                        image,
                        isRestricted,
                        isAvailable,
                        itemDiscountAmount
                    )
                }

                // Gives Android an empty, null-filled array to fill when it reads an array of
                // Items.
                override fun newArray(size: Int): Array<Item?> {
                    return arrayOfNulls(size)
                }

            }
        }
    }

    /**
     * Holds redemption flags and point counts as received. No relation between pointsRedeemed,
     * pointsBalance and remainingPointsBalance is enforced here.
     */
    @JsonClass(generateAdapter = true)
    @Keep
    data class PointsRedemption(
        val isRedeeming: Boolean,
        val canRedeem: Boolean,
        val pointsRedeemed: Int,
        val pointsRedeemedDiscountAmount: BigDecimal,
        val potentialPointsEarned: Int,
        val pointsBalance: Int,
        val remainingPointsBalance: Int
    )

    /**
     * canEatIn and isEatIn are independent fields, and nothing here stops isEatIn from being true
     * while canEatIn is false.
     */
    @JsonClass(generateAdapter = true)
    @Keep
    data class EatIn(
        val canEatIn: Boolean,
        val isEatIn: Boolean
    )

    /**
     * The vehicle fields are nullable, so a kerbside cart can be held without registration or
     * colour.
     */
    @JsonClass(generateAdapter = true)
    @Keep
    data class Kerbside(
        val canKerbside: Boolean,
        val isKerbside: Boolean,
        val vehicleRegistration: String?,
        val vehicleColour: String?
    )

    /**
     * subLocationId and subLocationLabel are both optional and are not required to be present
     * together.
     */
    @JsonClass(generateAdapter = true)
    @Keep
    data class Csd(
        val canCsd: Boolean,
        val isCsd: Boolean,
        val subLocationId: Int?,
        val subLocationLabel: String?
    )

    /**
     * potentialBeansEarned may be null, which is kept apart from zero.
     */
    @JsonClass(generateAdapter = true)
    @Keep
    data class BeansLoyaltyAttributes(
        val potentialBeansEarned: Int?
    )

    /**
     * Each slot holds a single Date and nothing else.
     */
    @JsonClass(generateAdapter = true)
    @Keep
    data class TimeSlot(
        val requiredFor: Date
    )

    /**
     * couponStatus is a plain String, and this class enforces no fixed set of values.
     */
    @JsonClass(generateAdapter = true)
    @Keep
    data class Coupon(
        val couponCode: String,
        val couponStatus: String
    )
}
