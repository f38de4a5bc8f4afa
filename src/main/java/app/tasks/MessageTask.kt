package app.tasks

/**
 * A task that retrieves a message.
 */
interface MessageTask {
    /**
     * Non-null String result from a synchronous call that never suspends.
     */
    fun execute(): String
}
