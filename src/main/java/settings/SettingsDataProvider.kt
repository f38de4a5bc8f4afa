/*
 * Builds the settings item list from version details, builder name and update availability.
 */
package settings

import app.settings4.SettingsItem

interface SettingsDataProvider {

    fun buildSettingsItems(
        currentVersionCode: Int,
        currentVersionName: String,
        builtBy: String,
        updateAvailable: Boolean
    ): List<SettingsItem>
}
