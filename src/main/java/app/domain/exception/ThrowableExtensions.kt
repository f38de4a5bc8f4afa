/*
 * Helpers to search a throwable's cause chain and detect the no-internet domain error.
 */
package app.domain.exception

fun Throwable.anyInCauseChain(predicate: (Throwable) -> Boolean): Boolean {
    return if (predicate(this)) true else (cause?.anyInCauseChain(predicate) ?: false)
}

val Throwable.isNoInternetError
    get() = this is DomainException && error == DomainException.Error.NoInternet
