/*
 * Resets the pre-order onboarding display flag by removing its key; no reader or writer of that
 * key appears in this class.
 */
package app.storage

import android.content.SharedPreferences
import app.state2.Resettable

/**
 * Store for Collect & Pre-Order onboarding display status.
 */
class PreOrderOnboardingStore(
    private val preferences: SharedPreferences
) : Resettable {

    /**
     * Removal through apply is asynchronous on disk, but the in-memory preferences change at once.
     */
    override fun clear() {
        preferences.edit()
            .remove(PRE_ORDER_ONBOARDING_DISPLAYED)
            .apply()
    }

    private companion object {

        const val PRE_ORDER_ONBOARDING_DISPLAYED = "COLLECT_PRE_ORDER_ONBOARDING_DISPLAYED"
    }
}
