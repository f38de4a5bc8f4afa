package app.storage

import android.content.SharedPreferences
import androidx.core.content.edit
import app.settings3.BooleanSetting

internal class OnboardingStore(
    private val preferences: SharedPreferences
) : BooleanSetting {
    /**
     * False until a value is stored. The androidx edit block defaults to apply, so the write is
     * asynchronous.
     */
    override var value: Boolean
        get() = preferences.getBoolean(ONBOARDING_DISPLAYED, false)
        set(value) = preferences.edit { putBoolean(ONBOARDING_DISPLAYED, value) }

    private companion object {

        const val ONBOARDING_DISPLAYED = "ONBOARDING_DISPLAYED"
    }
}
