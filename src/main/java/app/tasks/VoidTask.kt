package app.tasks

/**
 * Represents a one-shot action that performs a side effect.
 */
interface VoidTask {
    /**
     * Executes the task.
     */
    fun execute()
}
