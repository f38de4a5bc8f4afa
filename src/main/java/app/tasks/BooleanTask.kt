package app.tasks

/**
 * A one-shot task that performs an action and returns a Boolean result.
 */
interface BooleanTask {
    /**
     * Not a suspend function, so it runs synchronously on the caller's thread.
     */
    fun execute(): Boolean
}
