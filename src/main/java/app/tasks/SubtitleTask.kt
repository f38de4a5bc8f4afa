package app.tasks

/**
 * A task that retrieves a subtitle or secondary descriptive text.
 */
interface SubtitleTask {
    /**
     * Same shape as TitleTask, but a distinct type, so not interchangeable.
     */
    fun execute(): String
}
