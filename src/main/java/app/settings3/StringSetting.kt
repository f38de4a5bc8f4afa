package app.settings3

/**
 * Represents a stored string setting.
 */
interface StringSetting {
    /**
     * Nullable, so every reader must handle a null value.
     */
    var value: String?
}
