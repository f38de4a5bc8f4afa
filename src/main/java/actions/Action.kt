package actions

import jd.b_2

/**
 * Implementations do their work in execute, which hands back a b_2.
 */
interface Action {
    fun execute(): b_2
}
