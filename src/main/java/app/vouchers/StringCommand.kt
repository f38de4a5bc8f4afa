/*
 * A command whose execute() produces a String result.
 */
package app.vouchers

interface StringCommand {
    fun execute(): String
}
