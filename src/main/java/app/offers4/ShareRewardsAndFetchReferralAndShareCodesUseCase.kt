/*
 * Shares the given vouchers and fetches the referral result on the IO context. It returns the
 * referral result paired with the share codes string. Vouchers are mapped to share requests first.
 * The referral action is awaited before sharing, and offers are refreshed after sharing.
 */
package app.offers4

import app.offers.ObnoTiaRepository
import app.rewards.RewardListItem.VoucherItem
import coroutines.CoroutineContextProvider
import obnotia.VoucherShareRequestMapper
import kotlinx.coroutines.withContext
import logging.Logger
import referral.ReferralCodeAction
import uk.co.renmerex.coremodule.loyalty.model.ReferralCodeResult
import kotlinx.coroutines.rx2.await

class ShareRewardsAndFetchReferralAndShareCodesUseCase(
    private val obnoTiaRepo: ObnoTiaRepository,
    private val voucherItemsToVoucherShareRequestMapper: VoucherShareRequestMapper,
    private val acceptTermsAndCheckPromoterCodeUseCase: ReferralCodeAction,
    private val coroutineContextProvider: CoroutineContextProvider,
) {
    suspend fun execute(vouchers: List<VoucherItem>): Pair<ReferralCodeResult, String> =
        withContext(coroutineContextProvider.ioContext()) {
            val voucherShareRequests =
                voucherItemsToVoucherShareRequestMapper.toShareRequests(vouchers)
            val referralCodeActionResult = acceptTermsAndCheckPromoterCodeUseCase.execute().await()
            val shareCodes = obnoTiaRepo.shareVouchers(voucherShareRequests)
            // A failed offers refresh is only logged, so the share codes already obtained are
            // still returned. Failures in mapping, the referral action or sharing are thrown to
            // the caller.
            try {
                obnoTiaRepo.refreshOffers()
            } catch (error: Throwable) {
                Logger.error(error, "${this.javaClass.name}: Error refreshing vouchers")
            }
            Pair(referralCodeActionResult, shareCodes)
        }
}
