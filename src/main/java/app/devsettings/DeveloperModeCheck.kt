/*
 * Returns the value of the stored preference usesRegLoyaltySubtitleSkipCopy as this feature flag's
 * answer.
 */
package app.devsettings

import app.feature.flag.FeatureFlagUseCase
import app.settings3.AuthPreferences

class DeveloperModeCheck(
    private val developerSettingsStorage: AuthPreferences
) : FeatureFlagUseCase {

    override fun execute(): Boolean {
        return developerSettingsStorage.usesRegLoyaltySubtitleSkipCopy()
    }
}
