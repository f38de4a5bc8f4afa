/*
 * Converts a parsed offers error body into a Throwable; it returns a new plain Exception, whatever
 * the body contains.
 */
package app.offers2

import uk.co.renmerex.coremodule.offers.model.OffersErrorResponse

internal object OffersErrorMapper : (OffersErrorResponse) -> Throwable {
    override fun invoke(errorResponse: OffersErrorResponse): Throwable {
        return Exception("error")
    }
}
