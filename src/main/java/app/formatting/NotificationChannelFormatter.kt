/*
 * Builds a comma-separated summary of the selected notification channels and sub-channels, ending
 * in a suffix string. It returns null when the selection counts as complete or yields no labels.
 * Two private set extensions decide what counts as a full selection, and buildChannelSummary
 * checks them before adding labels in a fixed order.
 */
package app.formatting

import app.di.context.ResourceStrings
import app.offers.Channel
import app.offers.SubChannel
import resources.StringIds

class NotificationChannelFormatter(
    private val stringProvider: ResourceStrings
) {
    private fun Set<Channel>.containsRequiredChannels() =
        this.containsAll(setOf(Channel.ChannelApp, Channel.ChannelNone))

    /**
     * An empty set counts as full, and push and none sub-channels are not needed for a full set.
     */
    private fun Set<SubChannel>.containsAllSubChannels() =
        isEmpty() || this.containsAll(
            setOf(
                SubChannel.SubChannelEmail,
                SubChannel.SubChannelApp,
                SubChannel.SubChannelSms,
                SubChannel.SubChannelWeb
            )
        )

    fun buildChannelSummary(channels: Set<Channel>, subChannels: Set<SubChannel>): String? {
        // Every channel and sub-channel is selected, so there is nothing to summarise
        if (channels.contains(Channel.ChannelApp) && subChannels.containsAllSubChannels() && channels.containsRequiredChannels()) {
            return null
        }

        // Labels keep the order of the checks below. An empty list gives null; otherwise the
        // labels are joined with ", " and the suffix is appended.
        return buildList {
            if (channels.contains(Channel.ChannelNone)) {
                add(stringProvider.getString(StringIds.channelNoneLabel))
            }

            // With ChannelApp and a full or empty sub-channel set, only the email and web labels
            // are added. For example, {ChannelApp} with no sub-channels gives those two labels,
            // since ChannelNone is missing for the null case.
            if (channels.contains(Channel.ChannelApp) && subChannels.containsAllSubChannels()) {
                add(stringProvider.getString(StringIds.subChannelEmailLabel))
                add(stringProvider.getString(StringIds.subChannelWebLabel))
            } else {
                if (subChannels.contains(SubChannel.SubChannelEmail)) {
                    add(stringProvider.getString(StringIds.subChannelEmailLabel))
                }
                if (subChannels.contains(SubChannel.SubChannelApp)) {
                    add(stringProvider.getString(StringIds.subChannelAppLabel))
                }
                if (subChannels.contains(SubChannel.SubChannelSms)) {
                    add(stringProvider.getString(StringIds.subChannelSmsLabel))
                }
                if (subChannels.contains(SubChannel.SubChannelWeb)) {
                    add(stringProvider.getString(StringIds.subChannelWebLabel))
                }
            }
            if (subChannels.contains(SubChannel.SubChannelPush)) {
                add(stringProvider.getString(StringIds.subChannelPushLabel))
            }
            if (subChannels.contains(SubChannel.SubChannelNone)) {
                add(stringProvider.getString(StringIds.subChannelNoneLabel))
            }
        }.takeIf { it.isNotEmpty() }?.joinToString()?.let { message ->
            buildString { append(message).append(stringProvider.getString(StringIds.channelSummarySuffix)) }
        }
    }
}
