package app.settings

/**
 * The settings list's row types, one for each SettingsItem subtype.
 */
object ViewTypes {
    const val LOGOUT = 0
    const val CARD = 1
    const val TITLE = 2
    const val UPDATE_AVAILABLE = 3
}
