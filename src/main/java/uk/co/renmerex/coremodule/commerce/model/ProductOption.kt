/*
 * Models a product option as a sealed hierarchy of four variants, each generated a Moshi JSON
 * adapter and made Parcelable by hand. Every variant writes id, label, the value count and then
 * each value, and its CREATOR reads them back in exactly that order, so a writer and its reader
 * must change together. Legacy also writes its selection fields and type name after the values.
 * The other three pass only id, label, values and a fixed type to the base, leaving the deprecated
 * fields at their defaults.
 */
package uk.co.renmerex.coremodule.commerce.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

/**
 * The deprecated properties use -1, an empty string and an empty set as "not set" defaults; type
 * has no default, so each subclass must supply one.
 */
@Keep
sealed class ProductOption(
    open val id: String,
    open val label: String,
    open val values: List<ProductOptionValue>,
    @Deprecated("removed field")
    open val selectedOptionLabel: String = EMPTY_STRING_VALUE,
    @Deprecated("removed field")
    open val selectedSingleOptionId: Int = EMPTY_INT_VALUE,
    @Deprecated("removed field")
    open val selectedMultipleOptionIds: Set<Int> = emptySet(),
    @Deprecated("removed field")
    open val type: ProductOption.Type
) : Parcelable {

    /**
     * Only variant that carries the deprecated selection fields, and it must have at least one
     * selection.
     */
    @JsonClass(generateAdapter = true)
    @Keep
    data class Legacy constructor(
        override val id: String,
        override val label: String,
        override val values: List<ProductOptionValue>,
        @Deprecated("removed field")
        override val selectedOptionLabel: String,
        @Deprecated("removed field")
        override val selectedSingleOptionId: Int = EMPTY_INT_VALUE,
        @Deprecated("removed field")
        override val selectedMultipleOptionIds: Set<Int> = emptySet(),
        @Deprecated("removed field")
        override val type: Type
    ) : ProductOption(id, label, values, selectedOptionLabel, selectedSingleOptionId, selectedMultipleOptionIds, type) {
        init {
            // Example: single id -1 with an empty set throws IllegalArgumentException; id 3 with
            // an empty set passes, as does -1 with {2, 5}. This also runs on parcel reads, so a
            // parcel with neither selection fails to load.
            require(selectedSingleOptionId != EMPTY_INT_VALUE || selectedMultipleOptionIds.isNotEmpty()) { "Either selectedSingleOptionId must be set or selectedMultipleOptionIds should not be empty" }
        }

        override fun describeContents() = 0
        /**
         * Layout: id, label, value count n, n values, selectedOptionLabel, single id, set size m,
         * m ints, type name; CREATOR below depends on this order.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            with(dest) {
                writeString(id)
                writeString(label)
                writeInt(values.size)

                values.forEach {
                    it.writeToParcel(dest, flags)
                }

                writeString(selectedOptionLabel)
                writeInt(selectedSingleOptionId)
                writeInt(selectedMultipleOptionIds.size)

                selectedMultipleOptionIds.forEach {
                    writeInt(it)
                }

                // Stored by enum name and read back with Type.valueOf, which throws
                // IllegalArgumentException if the name is no longer a Type constant.
                writeString(type.name)
            }
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Legacy> {
                // Arguments are evaluated left to right, which keeps the reads in write order; a
                // null string read fails at the !! with a NullPointerException.
                override fun createFromParcel(parcel: Parcel) = ProductOption.Legacy(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    mutableListOf<ProductOptionValue>().apply {
                        // The count must be read before the values; each ProductOptionValue
                        // consumes its own fields from the same parcel position.
                        val valuesSize = parcel.readInt()
                        repeat(valuesSize) {
                            val option = ProductOptionValue.CREATOR.createFromParcel(parcel)
                            add(option)
                        }
                    },
                    parcel.readString()!!,
                    parcel.readInt(),
                    mutableSetOf<Int>().apply {
                        // Reads the size written before the ints, then exactly that many ints; a
                        // set drops repeats, though the writer iterated a set so none are
                        // expected.
                        val selectedMultipleOptionsSize = parcel.readInt()
                        repeat(selectedMultipleOptionsSize) {
                            val optionId = parcel.readInt()
                            add(optionId)
                        }
                    },
                    type = Type.valueOf(parcel.readString()!!)
                )

                override fun newArray(size: Int) = arrayOfNulls<ProductOption.Legacy>(size)
            }
        }
    }

    /**
     * Always reports Type.CONFIGURABLE and keeps only id, label and values.
     */
    @JsonClass(generateAdapter = true)
    @Keep
    data class Configurable(
        override val id: String,
        override val label: String,
        override val values: List<ProductOptionValue>
    ) : ProductOption(id, label, values, type = Type.CONFIGURABLE) {

        init {
            // Applies to parcel reads too: a parcel with a value count of 0 throws while being
            // recreated.
            require(values.isNotEmpty()) { "ProductOption must have at least one value" }
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Configurable> {
                // Named arguments here read in the listed order, matching writeToParcel below: id,
                // label, count, values.
                override fun createFromParcel(parcel: Parcel) = ProductOption.Configurable(
                    id = parcel.readString()!!,
                    label = parcel.readString()!!,
                    values = mutableListOf<ProductOptionValue>().apply {
                        val valuesSize = parcel.readInt()
                        repeat(valuesSize) {
                            val option = ProductOptionValue.CREATOR.createFromParcel(parcel)
                            add(option)
                        }
                    }
                )

                override fun newArray(size: Int) = arrayOfNulls<ProductOption.Configurable>(size)
            }
        }

        override fun describeContents() = 0
        /**
         * Same layout as the other non-Legacy variants, with no class tag, so the reader must use
         * this class's CREATOR.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            with(dest) {
                writeString(id)
                writeString(label)
                writeInt(values.size)

                values.forEach {
                    it.writeToParcel(dest, flags)
                }
            }
        }
    }

    /**
     * Shares Type.EXTRA with ExtraMultiple; only the Kotlin class tells the two apart, not type or
     * the parcel contents.
     */
    @JsonClass(generateAdapter = true)
    @Keep
    data class ExtraSingle(
        override val id: String,
        override val label: String,
        override val values: List<ProductOptionValue>
    ) : ProductOption(id, label, values, type = Type.EXTRA) {

        init {
            // Rejects an empty values list from the constructor, JSON and parcel alike.
            require(values.isNotEmpty()) { "ProductOption must have at least one value" }
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<ExtraSingle> {
                override fun createFromParcel(parcel: Parcel) = ProductOption.ExtraSingle(
                    id = parcel.readString()!!,
                    label = parcel.readString()!!,
                    values = mutableListOf<ProductOptionValue>().apply {
                        val valuesSize = parcel.readInt()
                        repeat(valuesSize) {
                            val option = ProductOptionValue.CREATOR.createFromParcel(parcel)
                            add(option)
                        }
                    }
                )

                override fun newArray(size: Int) = arrayOfNulls<ProductOption.ExtraSingle>(size)
            }
        }

        override fun describeContents() = 0
        /**
         * Byte-for-byte the same layout as Configurable and ExtraMultiple, so reading with the
         * wrong CREATOR silently yields the wrong class.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            with(dest) {
                writeString(id)
                writeString(label)
                writeInt(values.size)

                values.forEach {
                    it.writeToParcel(dest, flags)
                }
            }
        }
    }

    /**
     * Same fields and layout as ExtraSingle, also Type.EXTRA; the class alone marks the
     * multiple-choice case.
     */
    @JsonClass(generateAdapter = true)
    @Keep
    data class ExtraMultiple(
        override val id: String,
        override val label: String,
        override val values: List<ProductOptionValue>
    ) : ProductOption(id, label, values, type = Type.EXTRA) {

        init {
            // A zero-length values list fails here, so every ExtraMultiple has at least one value.
            require(values.isNotEmpty()) { "ProductOption must have at least one value" }
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<ExtraMultiple> {
                override fun createFromParcel(parcel: Parcel) = ProductOption.ExtraMultiple(
                    id = parcel.readString()!!,
                    label = parcel.readString()!!,
                    values = mutableListOf<ProductOptionValue>().apply {
                        val valuesSize = parcel.readInt()
                        repeat(valuesSize) {
                            val option = ProductOptionValue.CREATOR.createFromParcel(parcel)
                            add(option)
                        }
                    }
                )

                override fun newArray(size: Int) = arrayOfNulls<ProductOption.ExtraMultiple>(size)
            }
        }

        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            with(dest) {
                writeString(id)
                writeString(label)
                writeInt(values.size)

                values.forEach {
                    it.writeToParcel(dest, flags)
                }
            }
        }
    }

    /**
     * Serialised by constant name in Legacy parcels, so renaming a constant breaks reading them.
     */
    @Keep
    enum class Type {
        CONFIGURABLE, EXTRA
    }

    /**
     * Private, so these "not set" markers are visible only within ProductOption and its nested
     * classes.
     */
    private companion object {
        @Deprecated("removed field")
        const val EMPTY_INT_VALUE = -1

        @Deprecated("removed field")
        const val EMPTY_STRING_VALUE = ""
    }
}
