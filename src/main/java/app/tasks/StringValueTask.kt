package app.tasks

/**
 * Reads one text value.
 */
interface StringValueTask {
    fun execute(): String
}
