package app.tasks

/**
 * Reads one configured text.
 */
interface StringValueTask {
    fun execute(): String
}
