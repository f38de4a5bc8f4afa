package app.tasks

/**
 * Used for entities that represent a named string value.
 */
interface NamedValue {
    /**
     * getName returns String?, so callers must handle null despite setName taking non-null.
     */
    fun setName(name: String)
    fun getName(): String?
}
