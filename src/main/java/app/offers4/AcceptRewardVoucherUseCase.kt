/*
 * Accepts vouchers on the IO context. The arguments are mapped to a repository request and sent,
 * and then offers are refreshed. A failed accept reaches the caller and stops the refresh; a
 * failed refresh is only logged.
 */
package app.offers4

import app.offers.ObnoTiaRepository
import coroutines.CoroutineContextProvider
import obnotia.AcceptVouchersRequestMapper
import kotlinx.coroutines.withContext
import logging.Logger

class AcceptRewardVoucherUseCase(
    private val obnoTiaRepo: ObnoTiaRepository,
    private val mapper: AcceptVouchersRequestMapper,
    private val coroutineContextProvider: CoroutineContextProvider,
) {

    suspend fun execute(request: AcceptVouchersArgs) {
        withContext(coroutineContextProvider.ioContext()) {
            val args = mapper.toAcceptRequestArgs(request)
            obnoTiaRepo.acceptVouchers(args)

            // The refresh runs only after the accept returns, and catching here keeps a refresh
            // error from making a completed accept look failed.
            try {
                obnoTiaRepo.refreshOffers()
            } catch (t: Throwable) {
                Logger.error(t, "${this.javaClass.name}: Error refreshing vouchers")
            }
        }
    }

    data class AcceptVouchersArgs(val isFromRegistration: Boolean, val shareCode: String)
}
