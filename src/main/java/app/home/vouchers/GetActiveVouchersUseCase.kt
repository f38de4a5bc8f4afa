package app.home.vouchers

import kotlinx.coroutines.flow.Flow

/**
 * The number of vouchers and promotions the user can use now, updated as the offers change.
 */
interface GetActiveVouchersUseCase {
    fun execute(): Flow<Int>
}
