package app.tasks

/**
 * A task that retrieves a count.
 */
interface CountTask {
    /**
     * Same signature as IntTask, but a distinct type, so not interchangeable.
     */
    fun execute(): Int
}
