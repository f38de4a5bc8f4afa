package app.settings3

import app.state2.Resettable

/**
 * Represents a boolean toggle that can be reset.
 */
interface ScopedToggle : Resettable {
    /**
     * Non-null state like EnabledFlag, but this type can also be reset.
     */
    fun isEnabledState(): Boolean
    fun setEnabledState(value: Boolean)
}
