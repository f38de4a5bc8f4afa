package app.tasks

/**
 * A task that retrieves text content.
 */
interface TextTask {
    /**
     * Same signature as StringTask and MessageTask, but a distinct type, so not interchangeable.
     */
    fun execute(): String
}
