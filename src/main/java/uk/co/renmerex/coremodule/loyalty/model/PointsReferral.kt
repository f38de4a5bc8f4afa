package uk.co.renmerex.coremodule.loyalty.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * Information about how referrals in points currency are set up
 * @property firstTransactionPoints Points associated with the first transaction
 * @property firstTransactionValue Value associated with the first transaction
 * @property registrationBonus Points associated with the registration bonus
 * @property registrationValue Value associated with the registration bonus
 * @property combinedValue Combined value of the first transaction and registration bonus
 */
@Keep
@Parcelize
data class PointsReferral(
    val firstTransactionPoints: String,
    val firstTransactionValue: String,
    val registrationBonus: String,
    val registrationValue: String,
    val combinedValue: String,
) : Parcelable
