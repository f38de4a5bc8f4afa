/*
 * Holds a game's id, type, points, prize, outcome and expiry; a Moshi-generated adapter parses it,
 * and it can be flattened into a Parcel. writeToParcel and GameDataCreator.createFromParcel walk
 * the fields in the same order and read exactly what was written. A field added, removed or
 * reordered on one side must be changed on the other, or every later field is misread.
 */
package uk.co.renmerex.coremodule.loyalty.model

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GameData(
        val gameId: Int,
        val gameType: String,
        val gamePoints: Int?,
        val prizeType: PrizeType,
        val description: String?,
        val winner: Boolean,
        val expiryDate: Long,
        val isForegroundNotification: Boolean?,
        val notificationId: Int?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(gameId)
        out.writeString(gameType)
        // Nullable values are preceded by a 0/1 presence marker
        if (gamePoints == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(gamePoints)
        }
        // The enum travels as its name and is restored with PrizeType.valueOf, which throws on a
        // name it does not know.
        out.writeString(prizeType.name)
        // description is nullable but has no marker, because writeString and readString carry null
        // themselves.
        out.writeString(description)
        out.writeInt(
                if (winner) 1 else 0
        )
        out.writeLong(expiryDate)

        if (isForegroundNotification == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The Boolean takes two ints, the marker 1 and then 1 or 0, so true is written as 1,1
            // while null is a lone 0.
            out.writeInt(
                    if (isForegroundNotification) 1 else 0
            )
        }
        if (notificationId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(notificationId)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GameData> = GameDataCreator()
    }

    class GameDataCreator : Parcelable.Creator<GameData> {
        override fun createFromParcel(parcel: Parcel): GameData = GameData(
                gameId = parcel.readInt(),
                gameType = parcel.readString(),
                gamePoints = parcel.readInt().run {
                    // A 0 marker means null and no value int was written, so only the marker is
                    // consumed before prizeType is read.
                    if (this == 0) {
                        return@run null
                    } else {
                        return@run parcel.readInt()
                    }
                },
                prizeType = PrizeType.valueOf(parcel.readString()),
                description = parcel.readString(),
                winner = if (parcel.readInt() != 0) true else false,
                expiryDate = parcel.readLong(),
                isForegroundNotification = parcel.readInt().run {
                    if (this == 0) {
                        return@run null
                    } else {
                        return@run parcel.readInt() != 0
                    }
                },
                notificationId = parcel.readInt().run {
                    if (this == 0) return@run null
                    else return@run parcel.readInt()
                }
        )

        override fun newArray(size: Int): Array<GameData?> = arrayOfNulls(size)
    }
}
