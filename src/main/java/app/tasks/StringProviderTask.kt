package app.tasks

/**
 * Provides one configured text, such as a URL.
 */
interface StringProviderTask {
    fun execute(): String
}
