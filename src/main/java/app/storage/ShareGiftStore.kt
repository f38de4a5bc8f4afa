/*
 * Stores the share gift onboarding flag behind the ScopedToggle methods; clear also drops a
 * go-to-rewards click flag.
 */
package app.storage

import android.content.SharedPreferences
import app.settings3.ScopedToggle

class ShareGiftStore(
    private val preferences: SharedPreferences
) : ScopedToggle {

    /**
     * Both keys are removed in one edit, so a single apply drops them together;
     * GO_TO_REWARDS_CLICKED is touched only here.
     */
    override fun clear() {
        preferences.edit()
            .remove(SHARE_GIFT_ONBOARDING_DISPLAYED)
            .remove(GO_TO_REWARDS_CLICKED)
            .apply()
    }

    override fun setEnabledState(value: Boolean) = preferences
        .edit().putBoolean(SHARE_GIFT_ONBOARDING_DISPLAYED, value)
        .apply()

    /**
     * False until setEnabledState writes a value, and false again after clear removes it.
     */
    override fun isEnabledState() =
        preferences.getBoolean(SHARE_GIFT_ONBOARDING_DISPLAYED, false)

    companion object {
        private const val SHARE_GIFT_ONBOARDING_DISPLAYED = "SHARE_GIFT_ONBOARDING_DISPLAYED"
        private const val GO_TO_REWARDS_CLICKED = "GO_TO_REWARDS_CLICKED"
    }
}
