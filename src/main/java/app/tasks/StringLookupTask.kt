package app.tasks

/**
 * Looks up a text, such as a URL, that has no default.
 */
interface StringLookupTask {
    fun execute(): String
}
