/*
 * Builds the ordered rows of an offers screen from an ObnoTia value. Offers already expired at the
 * current time are dropped, vouchers are split into reward and expired groups, and promotions are
 * mapped and split by their expired flag. Each non-empty group is emitted under its own header.
 * The injected mappers do the voucher splitting and promotion mapping, while the clock and string
 * resources drive the filtering and the titles. A nested factory builds instances from the same
 * dependencies.
 */
package obnotia

import app.di.context.ResourceStrings
import app.offers.Channel
import app.offers.ObnoTia
import app.offers.SubChannel
import app.offers.filterNotExpiredOffers
import app.rewards.RewardListItem
import datetime.Clock
import mapping.Mapper
import strings.StringIds

class OfferDetailsItemsMapper(
    private val timeProvider: Clock,
    private val stringProvider: ResourceStrings,
    private val voucherItemFactory: VoucherSectionsMapper,
    private val promotionsToPromotionItemsMapper: VoucherToOfferItemMapper
) : Mapper<ObnoTia, List<RewardListItem>> {



    /**
     * Uses the defaults of buildItems, so there is no add-code row and no selected channels or
     * sub-channels.
     */
    override fun map(value: ObnoTia): List<RewardListItem> {
        return buildItems(value)

    }
    /**
     * Picks the title of the rewards section from the selected sub-channels; the last one wins.
     */
    private fun subChannelsTitle(selectedSubChannels: Set<SubChannel>): String {
        // An empty selection leaves this generic title. Otherwise each sub-channel overwrites it,
        // so the result depends on the set's iteration order.
        var title = stringProvider.getString(StringIds.yourOffersTitle)

        selectedSubChannels.forEach {
            title = when (it) {
                SubChannel.SubChannelWeb -> stringProvider.getString(StringIds.webOffersTitle)
                SubChannel.SubChannelSms -> stringProvider.getString(StringIds.smsOffersTitle)
                SubChannel.SubChannelApp,
                SubChannel.SubChannelEmail -> stringProvider.getString(StringIds.appEmailOffersTitle)
                SubChannel.SubChannelNone,
                SubChannel.SubChannelPush,
                SubChannel.SubChannelPost -> stringProvider.getString(StringIds.yourOffersTitle)
            }
        }

        return title
    }


    fun buildItems(
        value: ObnoTia,
        showAddRewardCode: Boolean = false,
        selectedChannels: Set<Channel> = setOf(),
        selectedSubChannels: Set<SubChannel> = setOf()
    ): List<RewardListItem> {


        // Offers already expired at this instant are removed before any grouping.
        val filteredOffers = value.filterNotExpiredOffers(timeProvider.now())

        val (singleReward, rewardVoucherItems, voucherItems) = voucherItemFactory.partitionVouchers(
            vouchers = filteredOffers.vouchers,
            selectedChannels = selectedChannels,
            selectedSubChannels = selectedSubChannels
        )

        // Promotions are paired with the same channel selection as vouchers, and mapped items
        // flagged as expired go to the expired section below.
        val (expiredPromotionItems, nonExpiredPromotionItems) =
            promotionsToPromotionItemsMapper.mapList(
                values = filteredOffers
                    .promotions
                    .map { promotion ->
                        Triple(promotion, selectedChannels, selectedSubChannels)
                    },
            ).partition { it.isExpired }

        // Sections are added in a fixed order: rewards, then the optional add-code row, then
        // active promotions, then expired items. Each header appears only when its section has
        // content.
        return mutableListOf<RewardListItem>().apply {
            if (singleReward != null || rewardVoucherItems.isNotEmpty()) {
                add(
                    RewardListItem.YourOffersHeader(
                        text = subChannelsTitle(selectedSubChannels)
                    )
                )
                // A single reward comes before the other reward vouchers under the same header.
                if (singleReward != null) {
                    add(singleReward)
                }
                addAll(rewardVoucherItems)
            }

            if (showAddRewardCode) {
                add(RewardListItem.AddARewardCodeItem(""))
            }

            if (nonExpiredPromotionItems.isNotEmpty()) {
                add(
                    RewardListItem.YourOffersHeader(
                        text = stringProvider.getString(StringIds.promotionsTitle)
                    )
                )
                addAll(nonExpiredPromotionItems)
            }

            if (voucherItems.isNotEmpty() || expiredPromotionItems.isNotEmpty()) {
                add(
                    RewardListItem.YourOffersHeader(
                        text = stringProvider.getString(StringIds.expiredOffersTitle)
                    )
                )
                // Voucher items are added in the reverse of the order returned by partitioning,
                // and they come before the expired promotions.
                addAll(voucherItems.reversed())
                addAll(expiredPromotionItems)
            }
        }.toList()
    }

    /**
     * Holds the dependencies so that new mappers can be created on demand, each with the same
     * clock, strings and delegate mappers.
     */
    class Factory(
        private val timeProvider: Clock,
        private val stringProvider: ResourceStrings,
        private val voucherItemFactory: VoucherSectionsMapper,
        private val promotionsToPromotionItemsMapper: VoucherToOfferItemMapper
    ) {
        fun create(): OfferDetailsItemsMapper = OfferDetailsItemsMapper(
            timeProvider,
            stringProvider,
            voucherItemFactory,
            promotionsToPromotionItemsMapper
        )
    }

}
