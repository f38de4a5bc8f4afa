package app.action

/**
 * Interface for commands.
 */
interface Command {
    /**
     * execute the command
     */
    fun execute(): String
}
