package app.storage

import android.content.SharedPreferences
import androidx.core.content.edit
import app.settings3.BooleanSetting

internal class OnboardingStore(
    private val preferences: SharedPreferences
) : BooleanSetting {
    /**
     * The androidx edit block defaults to apply, so this write is asynchronous.
     */
    override fun setValue(value: Boolean) = preferences
        .edit { putBoolean(ONBOARDING_DISPLAYED, value) }

    /**
     * False until setValue stores a value.
     */
    override fun getValue(): Boolean = preferences.getBoolean(ONBOARDING_DISPLAYED, false)

    private companion object {

        const val ONBOARDING_DISPLAYED = "ONBOARDING_DISPLAYED"
    }
}
