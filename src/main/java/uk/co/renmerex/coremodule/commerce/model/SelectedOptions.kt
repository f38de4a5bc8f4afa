/*
 * Models a chosen product option as one of two variants, one holding a single value id and the
 * other a set of value ids. Each variant can be passed through an Android Parcel or serialized
 * with kotlinx.serialization. Each writeToParcel writes fields in a fixed order and the matching
 * CREATOR reads them back in that same order, so the two must change together.
 */
package uk.co.renmerex.coremodule.commerce.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
sealed class SelectedOptions
{
	@Keep
	@Serializable
	data class SelectedSingleOption(
			val optionLabel: String,
			val optionValue: String,
			val optionId: String,
			val optionValueId: Int
	) : SelectedOptions(), Parcelable
	{
		override fun describeContents(): Int = 0

		override fun writeToParcel(
				out: Parcel,
				flags: Int
		)
		{
			out.writeString(optionLabel)
			out.writeString(optionValue)
			out.writeString(optionId)
			out.writeInt(optionValueId)
		}

		companion object
		{
			@JvmField
			val CREATOR: Parcelable.Creator<SelectedSingleOption> = object : Parcelable.Creator<SelectedSingleOption>
			{
				// Reads in write order, three strings then one int; a null string in the parcel
				// makes the !! throw.
				override fun createFromParcel(source: Parcel) = SelectedSingleOption(optionLabel = source.readString()!!, optionValue = source.readString()!!, optionId = source.readString()!!, optionValueId = source.readInt())

				override fun newArray(size: Int): Array<SelectedSingleOption?> = arrayOfNulls(size)
			}
		}
	}

	@Keep
	@Serializable
	data class SelectedMultipleOption(
			val optionLabel: String,
			val optionValue: String,
			val optionId: String,
			val optionValueId: Set<Int>
	) : SelectedOptions(), Parcelable
	{
		override fun describeContents(): Int = 0

		override fun writeToParcel(
				out: Parcel,
				flags: Int
		)
		{
			out.writeString(optionLabel)
			out.writeString(optionValue)
			out.writeString(optionId)
			// The count goes first so the reader knows how many ints follow; for example {4, 9} is
			// written as 2, 4, 9.
			out.writeInt(optionValueId.size)
			for (valueId in optionValueId)
			{
				out.writeInt(valueId)
			}
		}

		companion object
		{
			@JvmField
			val CREATOR: Parcelable.Creator<SelectedMultipleOption> = object : Parcelable.Creator<SelectedMultipleOption>
			{
				override fun createFromParcel(source: Parcel): SelectedMultipleOption
				{
					val optionLabel = source.readString()!!
					val optionValue = source.readString()!!
					val optionId = source.readString()!!
					val optionValueSize = source.readInt()
					// LinkedHashSet keeps the ints in the order they were written and is sized
					// from the stored count.
					val optionValueId = LinkedHashSet<Int>(optionValueSize)
					repeat(optionValueSize) {
						optionValueId += source.readInt()
					}

					return SelectedMultipleOption(optionLabel = optionLabel, optionValue = optionValue, optionId = optionId, optionValueId = optionValueId)
				}

				override fun newArray(size: Int): Array<SelectedMultipleOption?> = arrayOfNulls(size)
			}
		}
	}
}
