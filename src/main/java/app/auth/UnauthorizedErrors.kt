package app.auth

import ie.b_2
import jd.p_2

class UnauthorizedErrors {
    private val errors = b_2.g0<Unit>()

    /**
     * Each call pushes one Unit into errors, which callers read through getErrors.
     */
    fun signalUnauthorized() {
        errors.d(Unit)
    }

    fun getErrors(): p_2<Unit> {
        return errors
    }
}
