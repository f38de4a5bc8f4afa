/*
 * Base exception with read-only code and detail plus an abstract GlobalError category.
 */
package app.domain.exception

import app.network.session.GlobalError

abstract class AppException : Exception() {

    var code: String? = null; private set

    var detail: String? = null; private set

    abstract val category: GlobalError
}
