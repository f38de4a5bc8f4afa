/*
 * Reads app settings from Firebase Remote Config. fetchAndActivate pulls and activates values and
 * reports the outcome through the caller's callbacks. Each getter reads one key from whatever
 * values are active when it is called, so reads made before activation see only defaults. The
 * update experience value is passed as a raw string to UpdateExperienceRepository, which turns it
 * into an UpdateState.
 */
package app.remoteconfig

import logging.Logger
import app.update.UpdateState
import app.updates.UpdateExperienceRepository
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class FirebaseRemoteConfigSource(
    private val remoteConfig: FirebaseRemoteConfig,
    private val getUpdateExperienceUseCase: UpdateExperienceRepository
) : RemoteConfigSource {

    private fun onFetchSuccess(
        onSuccess: (Boolean) -> Unit,
        updated: Boolean
    ) {
        Logger.debug("Firebase remote config fetch successful")
        // updated is true when this call activated newly fetched values, and false when nothing
        // new was activated.
        onSuccess(updated)
    }

    private fun onFetchFailure(
        onFailure: (Exception) -> Unit,
        exception: Exception
    ) {
        Logger.error(exception, "Firebase remote config fetch failed")
        onFailure(exception)
    }

    override fun getUpdateExperience(): UpdateState {
        return getUpdateExperienceUseCase.getUpdateExperience(remoteConfig.getString("update_experience"))
    }

    override fun fetchAndActivate(onSuccess: (Boolean) -> Unit, onFailure: (Exception) -> Unit) {
        // Task listeners added without an executor run on the main thread. The catch covers only
        // exceptions thrown while starting the task or adding listeners; a failure of the task
        // itself reaches onFailure through the failure listener.
        try {
            remoteConfig.fetchAndActivate()
                .addOnSuccessListener { updated -> onFetchSuccess(onSuccess, updated) }
                .addOnFailureListener { exception -> onFetchFailure(onFailure, exception) }
        } catch (exception: Exception) {
            Logger.error(exception, "Couldn't execute task remoteConfig.fetchAndActivate()")
            onFailure(exception)
        }
    }

    /**
     * A key missing from both fetched values and defaults reads as false, 0 or an empty string,
     * depending on the getter.
     */
    override fun isWalletCloseButtonEnabled(): Boolean =
        remoteConfig.getBoolean("wallet_screen_close_button_enabled")

    override fun getPrivacyPolicyUrl(): String =
        remoteConfig.getString("privacy_policy_url")

    override fun getTermsAndConditionsUrl(): String =
        remoteConfig.getString("terms_and_conditions_url")

    override fun getContactUsUrl(): String =
        remoteConfig.getString("contact_us_url")

    override fun getClaimRewardsText(): String =
        remoteConfig.getString("claim_rewards_text")

    override fun getAmountOfBeans(): Long =
        remoteConfig.getLong("amount_of_beans")

    override fun getRewardsTermsAndConditionsUrl(): String =
        remoteConfig.getString("rewards_terms_and_conditions_url")

    override fun getAboutRewardsText(): String =
        remoteConfig.getString("about_rewards_text")

    override fun getHistoryInfoText(): String =
        remoteConfig.getString("history_info_text")

    override fun getHomeStoreLabel(): String =
        remoteConfig.getString("home_store_label")

    override fun isRegistrationEnrollEnabled(): Boolean =
        remoteConfig.getBoolean("registration_enroll_enabled")

    override fun getDaysToShowExpiredVouchers(): Long =
        remoteConfig.getLong("days_to_show_expired_vouchers")
}
