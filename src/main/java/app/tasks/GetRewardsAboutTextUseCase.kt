package app.tasks

/**
 * A task that retrieves a text description for rewards information.
 */
interface GetRewardsAboutTextUseCase {
    /**
     * The result is non-null, so absent text cannot be signalled through null.
     */
    fun execute(): String
}
