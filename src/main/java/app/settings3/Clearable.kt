package app.settings3

/**
 * Represents entities that can be cleared/reset.
 */
interface Clearable {
    /**
     * Returns nothing, so callers get no signal whether anything was cleared.
     */
    fun clear()
}
