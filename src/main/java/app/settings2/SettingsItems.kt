/*
 * Assembles the settings screen as one flat list of SettingsItem rows. Private section functions
 * each return a new list, and buildSettingsItems joins them in a fixed order. Only the version
 * rows depend on the arguments, and the version-and-build text is formatted through the injected
 * ResourceStrings.
 */
package app.settings2

import app.di.context.ResourceStrings
import app.settings4.SettingsItem
import com.garletra.india.R
import settings.SettingsDataProvider

class SettingsItems(private val stringProvider: ResourceStrings) : SettingsDataProvider {

    private fun contactSection() = listOf(
        SettingsItem.TitleItem(R.string.contact_preferences_header),
        SettingsItem.SettingsCardItem(R.string.profile_let_us_contact_you)
    )

    /**
     * Contributes no rows, so adding it in buildSettingsItems leaves the list unchanged.
     */
    private fun emptySection() = listOf<SettingsItem>()

    /**
     * The version code and builtBy fill the placeholders of settings_version_and_build_info, and
     * this is the only string resolved here; the other rows carry raw resource ids.
     */
    private fun versionSection(currentVersionCode: Int, builtBy: String) = listOf(
        SettingsItem.LogoutItem(
            stringProvider.getString(
                R.string.settings_version_and_build_info,
                currentVersionCode,
                builtBy
            )
        )
    )

    private fun profileSection() = listOf(
        SettingsItem.TitleItem(R.string.your_profile),
        SettingsItem.SettingsCardItem(R.string.profile_screen_change_email),
        SettingsItem.SettingsCardItem(R.string.profile_screen_change_password)
    )

    private fun supportSection() = listOf(
        SettingsItem.TitleItem(R.string.profile_support),
        SettingsItem.SettingsCardItem(R.string.profile_contact_us),
        SettingsItem.SettingsCardItem(R.string.terms_and_conditions),
        SettingsItem.SettingsCardItem(R.string.privacy_policy),
        SettingsItem.SettingsCardItem(R.string.delete_account)
    )

    /**
     * Passes the version name and the update flag unchanged to UpdateAvailableItem, under a
     * version title row.
     */
    private fun versionNameSection(currentVersionName: String, updateAvailable: Boolean) = listOf(
        SettingsItem.TitleItem(R.string.settings_version),
        SettingsItem.UpdateAvailableItem(currentVersionName, updateAvailable)
    )

    override fun buildSettingsItems(
        currentVersionCode: Int,
        currentVersionName: String,
        builtBy: String,
        updateAvailable: Boolean
    ): List<SettingsItem> {
        // The order of the calls sets the display order: 3 profile, 2 contact, 5 support and 2
        // version-name rows, none from the empty section, and 1 version-and-build row make 13
        // items, with the profile title first and the build text last.
        val sections = mutableListOf<SettingsItem>()
        sections.addAll(profileSection())
        sections.addAll(contactSection())
        sections.addAll(supportSection())
        sections.addAll(versionNameSection(currentVersionName, updateAvailable))
        sections.addAll(emptySection())
        sections.addAll(versionSection(currentVersionCode, builtBy))

        return sections
    }
}
