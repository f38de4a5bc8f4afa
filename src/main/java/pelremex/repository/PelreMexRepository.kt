/*
 * Fetches reward history and wallet data through the Retrofit service and returns the response
 * body. A non-successful response, or a successful one with a null body, is parsed by
 * ApiErrorParser into an exception and thrown, using PelreMexErrorResponse as the error type and a
 * generic Exception as fallback.
 */
package pelremex.repository

import store2.ApiErrorParser
import retrofit2.Call
import retrofit2.Response
import uk.co.renmerex.coremodule.pelremex.model.RewardHistoryResponse
import uk.co.renmerex.coremodule.pelremex.model.WalletResponse
import uk.co.renmerex.coremodule.pelremex.model.PelreMexErrorResponse

class PelreMexRepository(
    private val pelreMexService: PelreMexService,
    private val handleApiError: ApiErrorParser
) {
    /**
     * Relies on the service defaults, so only page 0 with a limit of 100 is requested.
     */
    fun getRewardHistory(): RewardHistoryResponse = pelreMexService.getRewardHistory().executeOrThrow()
    fun getWallet(): WalletResponse = pelreMexService.getWallet().executeOrThrow()

    /**
     * execute() runs the call synchronously on the caller's thread, and IO failures from it
     * propagate unchanged.
     */
    private fun <T> Call<T>.executeOrThrow(): T {
        val response = execute()
        return when {
            response.isSuccessful -> response.body() ?: handleError(response)
            else -> handleError(response)
        }
    }

    private fun handleError(response: Response<*>): Nothing {
        throw handleApiError.parseError(
            response,
            PelreMexErrorResponse::class.java
        ) { Exception("error") }
    }
}
