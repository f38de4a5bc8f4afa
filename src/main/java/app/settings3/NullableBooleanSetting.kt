package app.settings3

/**
 * Represents a nullable boolean setting.
 * Useful for cases where value may be undefined (null).
 */
interface NullableBooleanSetting {
    /**
     * Three states: true, false or null; don't coerce null to false.
     */
    var value: Boolean?
}
