/*
 * Throttles refresh requests. A call does work only if more than 60 whole seconds have passed
 * since the last completed refresh. In that case it runs on the IO context and either refreshes
 * vouchers alone or reloads all store offers, depending on the flag.
 */
package app.offers4

import app.usecase2.RefreshVouchersUseCase
import coroutines.CoroutineContextProvider
import datetime.Clock
import java.time.Duration
import java.time.Instant
import kotlinx.coroutines.withContext

class RequestRefreshOffersUseCaseImpl(
    private val timeProvider: Clock,
    private val refreshObnoTiaUseCase: StoreOffersLoader,
    private val refreshVouchersUseCase: VoucherRefreshUseCase,
    private val coroutineContextProvider: CoroutineContextProvider,
) : RefreshVouchersUseCase {
    /**
     * Starts at EPOCH so the first call always passes the throttle. The value is kept per
     * instance, so throttling only spans calls made on the same object.
     */
    private var lastRefreshTime = Instant.EPOCH

    override suspend fun execute(refreshVouchersOnly: Boolean) {

        val now = timeProvider.instant()
        // The seconds property truncates, so 60.9 s counts as 60 and the call is still skipped.
        val elapsedTime = Duration.between(lastRefreshTime, now).seconds

        // Refresh at most once every 60 seconds
        if (elapsedTime > 60) {
            withContext(coroutineContextProvider.ioContext()) {
                when (refreshVouchersOnly) {
                    true ->
                        refreshVouchersUseCase.refreshVouchers()
                    false ->
                        refreshObnoTiaUseCase.loadStoreOffers()
                }
            }
            // This is stamped only after the refresh returns, so a refresh that throws keeps the
            // old time and the next call can retry at once.
            lastRefreshTime = timeProvider.instant()
        }
    }
}
