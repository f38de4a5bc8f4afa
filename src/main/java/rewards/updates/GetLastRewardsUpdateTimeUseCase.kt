package rewards.updates

import app.loyalty2.LoyaltyCardRepository
import app.pointshistory.TimeAgoFormatter
import datetime.Clock

/**
 * How long ago the cached card was fetched, as the title of Your rewards shows it.
 */
class GetLastRewardsUpdateTimeUseCase(
    private val loyaltyCardRepository: LoyaltyCardRepository,
    private val timeAgoFormatter: TimeAgoFormatter,
    private val clock: Clock,
) {
    fun execute(): String =
        timeAgoFormatter.formatTimeSince(loyaltyCardRepository.getLastUpdated(), clock.nowMillis())
}
