/*
 * Contract for the offers source: observeOffers streams ObnoTia values as a Flow, while suspend
 * calls accept, refresh or share vouchers and set a nullable store id.
 */
package app.offers

import kotlinx.coroutines.flow.Flow
import uk.co.renmerex.coremodule.obnotia.model.AcceptVouchersRequestArgs
import uk.co.renmerex.coremodule.obnotia.model.VoucherShareRequest

interface ObnoTiaRepository {
    fun observeOffers(): Flow<ObnoTia>
    suspend fun acceptVouchers(requestArgs: AcceptVouchersRequestArgs)
    suspend fun refreshOffers()
    suspend fun shareVouchers(request: List<VoucherShareRequest>) : String
    suspend fun updateStoreId(storeId: String?)
}
