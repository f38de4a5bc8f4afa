package app.settings3

import app.state2.Resettable

/**
 * Represents a name that can be reset.
 */
interface ScopedName : Resettable {
    /**
     * Read-only here: there is no setter, only getName and the reset from Resettable.
     */
    fun getName(): String
}
