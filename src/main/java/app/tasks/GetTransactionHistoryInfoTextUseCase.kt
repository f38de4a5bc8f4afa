package app.tasks

/**
 * A task that retrieves text for displaying information about transaction history.
 */
interface GetTransactionHistoryInfoTextUseCase {
    /**
     * Non-null String; the call does not suspend, so it runs on the caller's thread.
     */
    fun execute(): String
}
