/*
 * Turns loyalty reward vouchers into rows for a rewards list. toOffersItems first splits every
 * voucher's codes by status, then adds a header before each non-empty section and maps each
 * voucher through map. map builds one CexVoucherItem per voucher and marks it opted in when any of
 * its codes is among those saved in VoucherStorage. Item ids come from a counter held by the
 * mapper.
 */
package app.offers6

import datetime.Clock
import app.storage.VoucherStorage
import app.di.context.ResourceStrings
import mapping.Mapper
import claims.ClaimStatus
import com.garletra.india.R
import app.rewards.RewardListItem
import app.rewards.RewardListItem.CexVoucherItem
import uk.co.renmerex.coremodule.offers.model.LoyaltyRewardsResponse
import uk.co.renmerex.coremodule.offers.model.LoyaltyRewardsResponse.Voucher

class CexRewardsToYourOffersItemsMapper(
    private val stringProvider: ResourceStrings,
    private val timeProvider: Clock,
    private val selectedVouchersStorage: VoucherStorage
   ) : Mapper<LoyaltyRewardsResponse.Voucher, RewardListItem> {
    /**
     * Never reset, so ids keep rising across calls to toOffersItems on the same mapper.
     */
    private var nextId: Int = 0

    override fun map(value: LoyaltyRewardsResponse.Voucher): RewardListItem {

        var isOptedIn = false
        // Set when any one code is expired; vouchers in the expired section carry a single code
        // each, so there it follows that code's status.
        var hasExpired = false
        val codes = mutableListOf<CexVoucherItem.Code>()
        // Saved vouchers are read once per call and reduced to their codes; each code of this
        // voucher is then checked against them.
        selectedVouchersStorage.getVouchers()
            .map { it.code }
            .let { selectedVouchers ->
                value.codeList.forEach { voucher ->
                    toVoucherStatus(voucher.status)
                        .also { status ->
                            codes += CexVoucherItem.Code(
                                voucher.code,
                                timeProvider.fromEpochMillis(voucher.expiryDate),
                                status
                            )
                        }
                        .also { status ->
                            if (status.isExpired()) hasExpired = true
                        }
                        .also {
                            // isCached below takes this same flag.
                            if (selectedVouchers.contains(voucher.code)) isOptedIn = true
                        }
                }
            }

        // expirationDate stays null when the voucher has none; otherwise it is converted to a Long
        // and read as epoch millis.
        return CexVoucherItem(
            id = nextId++,
            isOptedIn = isOptedIn,
            codeList = codes,
            expirationDate = value.expirationDate?.toLong()?.let(timeProvider::fromEpochMillis),
            expirationNum = value.expirationNum,
            name = value.name,
            total = value.total,
            iconFileName = value.imgFileName,
            isExpired = hasExpired,
            isCached = isOptedIn
        )
    }

    fun toOffersItems(values: List<Voucher>): List<RewardListItem> {
        // Example: a voucher whose codes are A claimed, B expired and C with another status gives
        // one active voucher holding A with total 1 and one expired voucher holding B; C is
        // dropped.
        val (activeVouchers, expiredVouchers) =
            splitVouchersByStatus(values)

        // An input with no claimed or expired codes yields an empty list, with no headers.
        return mutableListOf<RewardListItem>().apply {
            if (activeVouchers.isNotEmpty()) {
                addHeader(stringProvider.getString(R.string.your_rewards_list_voucher_cex_header))
                addAll(mapList(activeVouchers))
            }
            if (expiredVouchers.isNotEmpty()) {
                addHeader(stringProvider.getString(R.string.your_rewards_list_expired_offers_header))
                addAll(mapList(expiredVouchers))
            }
        }
    }

    // Claimed codes stay grouped per voucher; each expired code becomes its own single-code voucher.
    private fun splitVouchersByStatus(values: List<Voucher>): Pair<List<Voucher>, List<Voucher>> {
        val activeVouchers = mutableListOf<Voucher>()
        val expiredVouchers = mutableListOf<Voucher>()
        values.forEach { voucher ->
            voucher.codeList.forEach {
                // Each expired code takes its own expiryDate and counts as 1 of 1.
                if (toVoucherStatus(it.status) == ClaimStatus.EXPIRED) {
                    expiredVouchers.add(
                        Voucher(
                            codeList = listOf(it),
                            expirationDate = it.expiryDate,
                            expirationNum = 1,
                            name = voucher.name,
                            total = 1,
                            imgFileName = voucher.imgFileName
                        )
                    )
                }
            }
            val claimedVouchers = voucher.codeList.filter {
                toVoucherStatus(it.status) == ClaimStatus.CLAIMED
            }
            // A voucher with no claimed codes adds nothing to the active section.
            if (claimedVouchers.isNotEmpty()) {
                activeVouchers.add(
                    Voucher(
                        codeList = claimedVouchers,
                        expirationDate = voucher.expirationDate,
                        expirationNum = voucher.expirationNum,
                        name = voucher.name,
                        total = claimedVouchers.size,
                        imgFileName = voucher.imgFileName
                    )
                )
            }
        }
        return Pair(activeVouchers, expiredVouchers)
    }

    private fun MutableList<RewardListItem>.addHeader(text: String) {
        add(RewardListItem.YourOffersHeader(text = text))
    }

    /**
     * Only an exact lowercase match counts; any other text, including a change of case, becomes
     * UNKNOWN and is left out of both sections.
     */
    private fun toVoucherStatus(status: String) = when (status) {
        "claimed" -> ClaimStatus.CLAIMED
        "expired" -> ClaimStatus.EXPIRED
        else -> ClaimStatus.UNKNOWN
    }
}
