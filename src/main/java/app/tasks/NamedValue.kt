package app.tasks

/**
 * Used for entities that represent a named string value.
 */
interface NamedValue {
    /**
     * Nullable, so callers must handle a value that was never set.
     */
    var value: String?
}
