/*
 * Functional interface: callers supply a lambda that gives a true or false answer when executed.
 */
package app.callbacks

fun interface Condition {
    fun execute(): Boolean
}
