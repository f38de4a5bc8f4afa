package app.tasks

/**
 * A one-shot task that performs an action and returns an Int result.
 */
interface IntTask {
    /**
     * Returns a plain Int, so failure cannot be signalled through a null result.
     */
    fun execute(): Int
}
