package uk.co.renmerex.coremodule.loyalty.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * The info for a referral code
 * @property promoterCode Promoter (referrer) referral code
 * @property isCodeValid `true` if the promoter code is valid
 * @property recipientReferrals Referral data for the person who's entering the referral code
 * @property promoterReferrals Referral data for the person who's promoting the referral code
 */
@Keep
@JsonClass(generateAdapter = true)
@Parcelize
data class ReferralCodeResult(
    val promoterCode: String,
    val isCodeValid: Boolean,
    val recipientReferrals: ReferralData,
    val promoterReferrals: ReferralData,
) : Parcelable {
    /**
     * Referral data about allocated points or beans information
     * @property pointsReferral [PointsReferral] object for points currency
     * @property beansReferral [BeansReferral] object for beans currency
     */
    @Keep
    @JsonClass(generateAdapter = true)
    @Parcelize
    data class ReferralData(
        val pointsReferral: PointsReferral?,
        val beansReferral: BeansReferral?,
    ) : Parcelable
}
