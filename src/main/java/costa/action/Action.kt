/*
 * Declares one parameterless operation, execute, returning a Boolean result.
 */
package costa.action

interface Action {
    fun execute(): Boolean
}
