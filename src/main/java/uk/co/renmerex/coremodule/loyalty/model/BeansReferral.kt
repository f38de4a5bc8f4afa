package uk.co.renmerex.coremodule.loyalty.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

/**
 * Holds the bonus values of a Beans referral.
 *
 * @param firstTransactionValue value tied to the referred member's first transaction
 * @param registrationBonus bonus given on registration
 */
@Keep
data class BeansReferral(
        val firstTransactionValue: String,
        val registrationBonus: String
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Write order must match the read order in createFromParcel: firstTransactionValue first, then
     * registrationBonus.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(firstTransactionValue)
        out.writeString(registrationBonus)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BeansReferral> = BeansReferralCreator()
    }

    class BeansReferralCreator : Parcelable.Creator<BeansReferral> {

        override fun createFromParcel(parcel: Parcel): BeansReferral =
                BeansReferral(parcel.readString(), parcel.readString())

        override fun newArray(size: Int): Array<BeansReferral?> {
            return arrayOfNulls(size)
        }
    }
}
