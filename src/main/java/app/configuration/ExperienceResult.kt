/*
 * Gathers the remote configuration into one object with one field per setting. Each setting is
 * wrapped in its own data class, so two settings of the same raw type, such as two Boolean flags,
 * can't be given in each other's place, and equality compares the wrapped values.
 */
package app.configuration

import app.update.UpdateState

/**
 * The app's remote configuration, one value class per setting.
 */
data class ExperienceResult(
    val voucherFreeBeanThreshold: VoucherFreeBeanThreshold,
    val voucherExpiryDaysThreshold: VoucherExpiryDaysThreshold,
    val config: UpdateExperience,
    val versionChecking: VersionChecking,
    val inAppUpdatesEnabled: InAppUpdatesEnabled,
    val highRiskNag: HighRiskNag,
    val forgotPasswordLink: ForgotPasswordLink,
    val defaultEddInDays: DefaultEddInDays,
    val merchandisingInDashboard: MerchandisingInDashboard,
    val amplitudeOnboardingEnabled: AmplitudeOnboardingEnabled,
    val clubBannerEnabled: ClubBannerEnabled,
    val expiredVouchers30Days: ExpiredVouchers30Days,
    val daysToShowExpiredVouchers: DaysToShowExpiredVouchers,
    val personalisedEmailDataUsage: PersonalisedEmailDataUsage,
    val cpFuturePickupHours: CpFuturePickupHours,
    val preferList: PreferList,
    val showFavourites: ShowFavourites,
    val showOnlyFavourites: ShowOnlyFavourites,
)

/**
 * Both voucher thresholds and DefaultEddInDays hold plain Long values, with no check on sign or
 * range here.
 */
data class VoucherFreeBeanThreshold(val value: Long)
data class VoucherExpiryDaysThreshold(val value: Long)
/**
 * Wraps an UpdateState, not a flag, so this setting can carry more than on or off.
 */
data class UpdateExperience(val experience: UpdateState)
data class VersionChecking(val enabled: Boolean)
data class InAppUpdatesEnabled(val enabled: Boolean)
data class HighRiskNag(val enabled: Boolean)
data class ForgotPasswordLink(val url: String)
data class DefaultEddInDays(val value: Long)
data class MerchandisingInDashboard(val enabled: Boolean)
data class AmplitudeOnboardingEnabled(val enabled: Boolean)
data class ClubBannerEnabled(val enabled: Boolean)
data class ExpiredVouchers30Days(val enabled: Boolean)
/**
 * Days keyed by string; a key with no entry gives null from get.
 */
data class DaysToShowExpiredVouchers(val days: Map<String, Long>)
data class PersonalisedEmailDataUsage(val enabled: Boolean)
/**
 * Hours as a list of Int, which may be empty.
 */
data class CpFuturePickupHours(val hours: List<Int>)
data class PreferList(val enabled: Boolean)
data class ShowFavourites(val enabled: Boolean)
data class ShowOnlyFavourites(val enabled: Boolean)
