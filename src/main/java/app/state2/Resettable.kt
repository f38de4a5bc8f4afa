/*
 * Implemented by objects whose held state can be wiped through clear.
 */
package app.state2

interface Resettable {
    fun clear()
}
