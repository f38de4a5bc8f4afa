package app.settings3

/**
 * Represents a stored boolean setting.
 */
interface BooleanSetting {
    /**
     * Non-null, so every read yields true or false, never undefined.
     */
    var value: Boolean
}
