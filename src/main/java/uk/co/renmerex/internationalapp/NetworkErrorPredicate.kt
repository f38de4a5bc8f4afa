/*
 * Returns true for IOException and InterruptedException, subclasses included.
 */
package uk.co.renmerex.internationalapp

import java.io.IOException

internal object NetworkErrorPredicate : (Throwable) -> Boolean {
    override fun invoke(it: Throwable) = it is IOException || it is InterruptedException
}
