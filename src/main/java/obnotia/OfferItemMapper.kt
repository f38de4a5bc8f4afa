/*
 * Turns a voucher plus the user's selected channels and sub-channels into a voucher row. Expiry,
 * channel validity, active time and location checks are computed first. These are combined into
 * the opted-in flag and copied onto the row, along with the formatted expiry, activity and channel
 * texts. List mapping sorts the inputs by expiry before mapping each one.
 */
package obnotia

import android.annotation.SuppressLint
import app.di.context.ResourceStrings
import app.di.factories.ExpiresWithinWeek
import app.di.factories.IconImageMapper
import app.expiry.isExpired
import app.offers.Channel
import app.offers.SubChannel
import app.offers.Voucher
import app.rewards.RewardListItem
import app.settings3.TimestampStore
import datetime.Clock
import app.formatting.ActiveTimeFormatter
import app.formatting.NotificationChannelFormatter
import mapping.Mapper
import app.offers4.ActiveTimeChecker
import app.offers4.ChannelValidityChecker
import app.offers4.LocationValidityChecker

class OfferItemMapper(
    private val stringProvider: ResourceStrings,
    private val iconCategoryToIconFileNameMapper: IconImageMapper,
    private val firstTimeStoredToIsNewMapper: ExpiresWithinWeek,
    private val timeProvider: Clock,
    private val voucherToUsesRemainingMapper: VoucherSubtitleMapper,
    private val lastTimeOffersViewedStorage: TimestampStore,
    private val isOfferValidForSelectedChannelsUseCase: ChannelValidityChecker,
    private val isOfferActiveUseCase: ActiveTimeChecker,
    private val isOfferValidInLocationUseCase: LocationValidityChecker,
    private val offersActiveTimeFormatter: ActiveTimeFormatter,
    private val offersActiveChannelsFormatter: NotificationChannelFormatter
) : Mapper<Triple<Voucher, Set<Channel>, Set<SubChannel>>, RewardListItem.VoucherItem> {

    @SuppressLint("SyntheticAccessor")
    override fun map(
        value: Triple<Voucher, Set<Channel>, Set<SubChannel>>
    ): RewardListItem.VoucherItem {

        val voucher = value.first

        val channels = value.second

        val subChannels = value.third

        // A voucher counts as expired if its status has ended or its expiry has passed, so an
        // ended voucher is expired even when its date is still ahead.
        val isExpired = voucher.status.isEnded() ||
                voucher.isExpired(timeProvider.now())

        val isValidForSelectedChannel = isOfferValidForSelectedChannelsUseCase.isValidForChannels(
            selectedChannels = channels,
            selectedSubChannels = subChannels,
            channelsOfferValidFor = voucher.channels,
            subChannelsOfferValidFor = voucher.subChannels
        )

        val isActive = isOfferActiveUseCase.isActiveNow(
            activeHours = voucher.activeHours,
            activeDays = voucher.activeDays
        )

        val isValidInLocation = isOfferValidInLocationUseCase.isValidForLocation(
            validInLocation = voucher.validInLocation,
            selectedChannels = channels
        )

        // Opted-in is true only when the voucher's own flag holds and all three checks pass. For
        // example, an opted-in voucher outside its active hours shows as not opted in.
        val isOptedIn = voucher.optedIn && isValidForSelectedChannel && isActive && isValidInLocation

        // The expired flag also picks the expired-on wording for the expiry text. hasBeenSeen is
        // false when no last-viewed time is stored; otherwise it is true only if the voucher was
        // first stored strictly before that time.
        return RewardListItem.VoucherItem(
            id = voucher.id,
            name = voucher.name,
            description = voucher.description,
            iconFileName = iconCategoryToIconFileNameMapper.map(voucher.iconCategory),
            expiry = formatExpiry(
                time = voucher.expiry,
                useAlternate = isExpired,
                stringProvider = stringProvider
            ),
            expiryDate = voucher.expiry,
            isNew = firstTimeStoredToIsNewMapper.map(voucher.firstTimeStored),
            isOptedIn = isOptedIn,
            isExpired = isExpired,
            status = voucher.status,
            usesRemainingText = voucherToUsesRemainingMapper.map(voucher),
            category = voucher.category,
            shareable = voucher.shareable,
            shared = voucher.shared,
            hasBeenSeen = lastTimeOffersViewedStorage.timestamp
                ?.let { lastTimeViewed -> voucher.firstTimeStored.isBefore(lastTimeViewed) }
                ?: false,
            isValidForSelectedChannel = isValidForSelectedChannel,
            isActive = isActive,
            isValidInLocation = isValidInLocation,
            activeTimeText = offersActiveTimeFormatter.describeActiveTimes(
                activeHours = voucher.activeHours,
                activeDays = voucher.activeDays
            ),
            activeChannels = offersActiveChannelsFormatter.buildChannelSummary(
                channels = voucher.channels,
                subChannels = voucher.subChannels
            ),
        )
    }

    /**
     * Sorting happens before mapping, so the returned rows follow voucher expiry order rather than
     * input order.
     */
    override fun mapList(
        values: List<Triple<Voucher, Set<Channel>, Set<SubChannel>>>
    ): List<RewardListItem.VoucherItem> = values
        .sortedWith(OfferTimeComparator())
        .map(this::map)

    /**
     * Orders by voucher expiry only and ignores the channel sets. compareValues puts a null expiry
     * before any date, and sortedWith keeps equal entries in their input order.
     */
    class OfferTimeComparator : Comparator<Triple<Voucher, Set<Channel>, Set<SubChannel>>> {
        override fun compare(
            o1: Triple<Voucher, Set<Channel>, Set<SubChannel>>,
            o2: Triple<Voucher, Set<Channel>, Set<SubChannel>>
        ) = compareValues(o1.component1().expiry, o2.component1().expiry)
    }
}
