/*
 * Declares the remote settings the app reads: an update state, a fetch with success and failure
 * callbacks, and typed getters for links, texts, flags and counts.
 */
package app.remoteconfig

import app.update.UpdateState

interface RemoteConfigSource {
    fun getUpdateExperience(): UpdateState
    /**
     * onSuccess receives whether new values were activated.
     */
    fun fetchAndActivate(
        onSuccess: (Boolean) -> Unit,
        onFailure: (Exception) -> Unit
    )
    fun isWalletCloseButtonEnabled(): Boolean
    fun getPrivacyPolicyUrl(): String
    fun getTermsAndConditionsUrl(): String
    fun getContactUsUrl(): String
    fun getClaimRewardsText(): String
    fun getAmountOfBeans(): Long
    fun getRewardsTermsAndConditionsUrl(): String
    fun getAboutRewardsText(): String
    fun getHistoryInfoText(): String
    fun getHomeStoreLabel(): String
    fun isRegistrationEnrollEnabled(): Boolean
    fun getDaysToShowExpiredVouchers(): Long
}
