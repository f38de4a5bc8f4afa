/*
 * Declares a no-argument action that callers run with call syntax.
 */
package offers

interface Callback {
    operator fun invoke()
}
