package app.tasks

/**
 * Reads one configured text, such as a URL.
 */
interface StringReaderTask {
    fun execute(): String
}
