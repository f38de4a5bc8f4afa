/*
 * String command that always returns the work name given at construction.
 */
package app.offers4

import app.vouchers.StringCommand

class WorkNameProvider(private val workName: String) : StringCommand {
    override fun execute() = workName
}
