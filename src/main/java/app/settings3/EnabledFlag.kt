package app.settings3

/**
 * Represents enable/disable behavior.
 */
interface EnabledFlag {
    /**
     * Separate getter and setter; no change notification is offered through this interface.
     */
    fun isEnabled(): Boolean
    fun setEnabled(value: Boolean)
}
