package app.settings3

/**
 * Represents a stored string setting.
 */
interface StringSetting {
    /**
     * Empty, not null, when nothing has been stored.
     */
    val value: String

    fun setValue(value: String)
}
