package app.tasks

/**
 * A task that retrieves text related to the rewards claim process or status.
 */
interface GetRewardsClaimTextUseCase {
    /**
     * Synchronous and non-null; it matches TitleTask's signature but is a separate type.
     */
    fun execute(): String
}
