package app.tasks

/**
 * A one-shot task that performs an action and returns a String result.
 */
interface StringTask {
    /**
     * The result is a non-null String, produced synchronously without suspending.
     */
    fun execute(): String
}
