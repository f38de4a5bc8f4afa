/*
 * Declares an abstract base for exceptions built on AppException.
 */
package provider.base

import app.domain.exception.AppException

abstract class ProviderBaseAdapter : AppException()
