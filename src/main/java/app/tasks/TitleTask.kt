package app.tasks

/**
 * A task that retrieves a main title or heading text.
 */
interface TitleTask {
    /**
     * Non-null String result from a plain call that does not suspend.
     */
    fun execute(): String
}
