/*
 * BooleanUseCase whose execute returns true on every call.
 */
package rules.always

import app.usecase2.BooleanUseCase

class AlwaysTrue : BooleanUseCase {
    override fun execute(): Boolean = true
}
