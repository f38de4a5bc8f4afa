package app.rewards

import app.offers.GiftingType
import app.vouchers.VoucherState
import claims.ClaimStatus
import java.time.ZonedDateTime

sealed class RewardListItem {
    // Items of the same type are considered equal unless a subclass says otherwise
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A null other yields null here, which never matches, so null is never equal to any item.
        if (javaClass != other?.javaClass) return false
        return true
    }

    /**
     * Hashing by class alone keeps the contract with equals above: any two objects it calls equal
     * share the class and therefore the hash.
     */
    override fun hashCode(): Int = javaClass.hashCode()

    data class YourOffersHeader(val text: String) : RewardListItem()

    /**
     * Reports the wrapped voucher's id and opt-in flag as its own, so code reading VoucherState
     * sees the inner voucher's values.
     */
    data class SingleRewardItem(val rewardsVoucher: VoucherItem) : RewardListItem(), VoucherState {
        override val id: Int
            get() = rewardsVoucher.id
        override val isOptedIn: Boolean
            get() = rewardsVoucher.isOptedIn
    }

    data class MultipleRewardsItem(val rewardVoucherItems: List<VoucherItem>) : RewardListItem()

    data class VoucherItem(
        override val id: Int,
        val name: String,
        val description: String?,
        val iconFileName: String?,
        val expiry: String?,
        val expiryDate: ZonedDateTime?,
        override val isOptedIn: Boolean,
        val isNew: Boolean,
        val isExpired: Boolean,
        val status: GiftingType,
        val usesRemainingText: String,
        val category: String?,
        val shareable: Boolean,
        val shared: Boolean,
        val hasBeenSeen: Boolean,
        val isValidForSelectedChannel: Boolean,
        val isActive: Boolean,
        val isValidInLocation: Boolean,
        val activeTimeText: String?,
        val activeChannels: String?,
    ) : RewardListItem(), VoucherState {
        /**
         * Any single failed condition makes the voucher unavailable; for example, not expired,
         * valid channel, active but isValidInLocation false gives true.
         */
        val isUnavailable: Boolean
            get() = isExpired || !isValidForSelectedChannel || !isActive || !isValidInLocation
    }

    data class PromotionItem(
        val id: Int,
        val name: String,
        val description: String?,
        val iconFileName: String?,
        val expiry: String?,
        val isNew: Boolean,
        val isExpired: Boolean,
        val isValidForSelectedChannel: Boolean,
        val isActive: Boolean,
        val isValidInLocation: Boolean,
        val activeTimeText: String?,
        val activeChannels: String?,
    ) : RewardListItem() {
        /**
         * Uses the same four-way rule as VoucherItem, though promotions do not expose
         * VoucherState.
         */
        val isUnavailable: Boolean
            get() = isExpired || !isValidForSelectedChannel || !isActive || !isValidInLocation
    }

    data class AddARewardCodeItem(val rewardCode: String) : RewardListItem()

    /**
     * isOptedIn is a var and part of the generated equals and hashCode, so changing it alters
     * equality and hash of an item already stored in a set or map.
     */
    data class CexVoucherItem(
        override val id: Int,
        override var isOptedIn: Boolean,
        val codeList: List<Code>,
        val expirationDate: ZonedDateTime?,
        val expirationNum: Int,
        val name: String,
        val total: Int,
        val isExpired: Boolean,
        val isCached: Boolean,
        val iconFileName: String
    ): RewardListItem(), VoucherState {
        /**
         * Each code keeps its own expiry date and claim status, separate from the voucher-level
         * expirationDate.
         */
        data class Code(
            val code: String,
            val expiryDate: ZonedDateTime,
            val voucherStatus: ClaimStatus
        )
    }
}
