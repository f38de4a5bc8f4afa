package app.settings4

/**
 * Each subtype maps to one view type in SettingsAdapter.
 */
sealed class SettingsItem {
    data class LogoutItem(
        val versionNameAndBuildInfo: String,
    ) : SettingsItem()
    /**
     * title is a string resource id given to setText; it is also the row's id (SettingsItemIds).
     */
    data class SettingsCardItem(val title: Int) : SettingsItem() {
        val id: Int get() = title
    }
    data class TitleItem(val title: Int) : SettingsItem()
    data class UpdateAvailableItem(
        val title: String,
        val updateAvailable: Boolean
    ) : SettingsItem()
}
