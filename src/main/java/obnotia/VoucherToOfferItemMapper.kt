/*
 * Turns a promotion, together with the selected channels and subchannels, into a PromotionItem.
 * Expiry is decided once against the clock's current time, and that one flag feeds both the item's
 * isExpired and its expiry text, so the two always agree. Channel validity, the active-now state,
 * location validity, the active-time text and the channel summary each come from their own
 * injected helper.
 */
package obnotia

import android.annotation.SuppressLint
import app.di.context.ResourceStrings
import app.di.factories.ExpiresWithinWeek
import app.di.factories.IconImageMapper
import app.expiry.isExpired
import app.formatting.ActiveTimeFormatter
import app.formatting.NotificationChannelFormatter
import app.offers.Channel
import app.offers.Promotion
import app.offers.SubChannel
import app.offers4.ActiveTimeChecker
import app.offers4.ChannelValidityChecker
import app.offers4.LocationValidityChecker
import app.rewards.RewardListItem
import datetime.Clock
import mapping.Mapper

class VoucherToOfferItemMapper(
    private val stringProvider: ResourceStrings,
    private val iconCategoryToIconFileNameMapper: IconImageMapper,
    private val firstTimeStoredToIsNewMapper: ExpiresWithinWeek,
    private val timeProvider: Clock,
    private val isOfferValidForSelectedChannelsUseCase: ChannelValidityChecker,
    private val isOfferActiveUseCase: ActiveTimeChecker,
    private val isOfferValidInLocationUseCase: LocationValidityChecker,
    private val offersActiveTimeFormatter: ActiveTimeFormatter,
    private val offersActiveChannelsFormatter: NotificationChannelFormatter
) : Mapper<Triple<Promotion, Set<Channel>, Set<SubChannel>>, RewardListItem.PromotionItem> {

    @SuppressLint("SyntheticAccessor")
    override fun map(value: Triple<Promotion, Set<Channel>, Set<SubChannel>>): RewardListItem.PromotionItem {
        val promo = value.first
        val selectedChannelCategories: Set<app.offers.Channel> = value.second
        val selectedChannelSubCategories: Set<app.offers.SubChannel> = value.third
        // The clock is read once here, so the expiry flag and the expiry text rest on the same
        // instant.
        val isExpired = promo.isExpired(timeProvider.now())
        // Compares the channels and subchannels the user selected with those the promotion allows.
        val isValidForChannels = isOfferValidForSelectedChannelsUseCase
            .isValidForChannels(
                selectedChannelCategories,
                selectedChannelSubCategories,
                promo.channels,
                promo.subChannels
            )

        // Inside run, bare names such as id, expiry, activeHours and channels refer to the
        // promotion's own properties. Location validity is checked against the selected channel
        // categories only, not against the subchannels.
        return promo.run {
            RewardListItem.PromotionItem(
                id = id,
                name = name,
                description = description,
                iconFileName = iconCategoryToIconFileNameMapper.map(iconCategory),
                expiry = formatExpiry(
                    expiry,
                    isExpired,
                    stringProvider
                ),
                isNew = firstTimeStoredToIsNewMapper.map(firstTimeStored),
                isExpired = isExpired,
                isValidForSelectedChannel = isValidForChannels,
                isActive = isOfferActiveUseCase.isActiveNow(activeHours, activeDays),
                isValidInLocation = isOfferValidInLocationUseCase.isValidForLocation(
                    validInLocation,
                    selectedChannelCategories
                ),
                activeTimeText = offersActiveTimeFormatter.describeActiveTimes(
                    activeHours,
                    activeDays
                ),
                activeChannels = offersActiveChannelsFormatter.buildChannelSummary(
                    channels,
                    subChannels
                )
            )
        }
    }
}
