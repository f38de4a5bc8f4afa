/*
 * Passes only if the offer covers every selected channel and, unless the offer names no
 * sub-channels, every selected sub-channel; an empty selection passes.
 */
package app.offers4

import app.offers.Channel
import app.offers.SubChannel

class ChannelValidityChecker {
    fun isValidForChannels(
        selectedChannels: Set<Channel>,
        selectedSubChannels: Set<SubChannel>,
        channelsOfferValidFor: Set<Channel>,
        subChannelsOfferValidFor: Set<SubChannel>,
    ): Boolean {
        return channelsOfferValidFor.containsAll(selectedChannels) &&
            (subChannelsOfferValidFor.isEmpty() || subChannelsOfferValidFor.containsAll(selectedSubChannels))
    }
}
