/*
 * Declares a suspending voucher refresh; callers that omit the flag pass false.
 */
package app.usecase2

interface RefreshVouchersUseCase {
    suspend fun execute(refreshVouchersOnly: Boolean = false)
}
