/*
 * Keeps the locally selected vouchers in a state flow and prunes them against the loyalty vouchers
 * fetched from the remote source. Observers receive the state flow, which is rebuilt from storage
 * on each observe call and after each prune. updateStoreId fetches the remote codes and keeps only
 * stored vouchers whose code appears among them. It saves and republishes only when that filtered
 * list differs from what was stored.
 */
package app.obnotia.repo

import app.offers.ObnoTia
import app.offers.ObnoTiaRepository
import app.storage.VoucherStore
import app.voucher.CexOfferVoucherMapper
import app.vouchers.VoucherSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import uk.co.renmerex.coremodule.obnotia.model.AcceptVouchersRequestArgs
import uk.co.renmerex.coremodule.obnotia.model.VoucherShareRequest
import uk.co.renmerex.coremodule.offers.model.CEXOfferVoucher

class ObnoTiaRepoImpl(
    private val selectedVouchersStorage: VoucherStore,
    private val cexOfferVoucherMapper: CexOfferVoucherMapper,
        private val offersApi: VoucherSource,
) : ObnoTiaRepository {

    /**
     * Starts empty so collectors get a value before storage is first read.
     */
    private val state = MutableStateFlow(
        ObnoTia(
            promotions = emptyList(),
            vouchers = emptyList()
        )
    )

    override suspend fun refreshOffers() {
    }

    override fun observeOffers(): Flow<ObnoTia> {
        // Each call rereads storage, so a new observer sees the saved vouchers rather than stale
        // state.
        publishState()
        return state
    }

    override suspend fun shareVouchers(request: List<VoucherShareRequest>): String {
        return ""
    }

    override suspend fun acceptVouchers(requestArgs: AcceptVouchersRequestArgs) {

    }

    private fun publishState() {
        // Promotions are always empty here; vouchers come from storage through the mapper.
        state.value =
            ObnoTia(emptyList(), cexOfferVoucherMapper.toOffers(selectedVouchersStorage.getVouchers()))
    }

    override suspend fun updateStoreId(storeId: String?) {
        val storageVouchers = selectedVouchersStorage.getVouchers()
        val offerVoucherCodes = getRemoteVoucherCodes()
        // Check against current vouchers
        val correctVouchers = mutableListOf<CEXOfferVoucher>()
        // Keeps storage order. For example, stored A,B,C with remote codes B,C,D gives B,C, which
        // differs from the stored list, so the save runs.
        storageVouchers.forEach {
            if (offerVoucherCodes.contains(it.code)) {
                correctVouchers.add(it)
            }
        }
        // If lists don't match, store only qualifying ones
        if (correctVouchers != storageVouchers) {
            selectedVouchersStorage.saveVouchers(correctVouchers)
            publishState()
        }
    }

    /**
     * Flattens every code of every fetched loyalty voucher into one list, keeping duplicates.
     */
    private suspend fun getRemoteVoucherCodes(): MutableList<String> {

        val loyaltyVouchers = offersApi.fetchLoyaltyVouchers()
        val resultList = mutableListOf<String>()
        loyaltyVouchers.forEach {
            val offerVoucherCodes = it.codeList.map {offerVoucherCodeList -> offerVoucherCodeList.code }
            resultList.addAll(offerVoucherCodes)
        }
        return resultList
    }
}
