/*
 * Converts a dashboard card entity into a DashboardCard, delegating the click action, recurrence
 * and card type to the three injected mappers and parsing the expiry time and colours itself.
 * Required fields are checked with requireNotNull, which throws IllegalArgumentException, the same
 * type parseDateTime throws on a bad date, so missing fields and bad expiry dates surface as one
 * exception type.
 */
package app.mapper

import app.analytics2.TrackingEvent
import model.DashboardCard
import formatting.StringUtils
import mapping.Mapper
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import uk.co.renmerex.datamodule.contentful.model.DashboardCardEntity

/** [Mapper] for [DashboardCardEntity] to convert into [DashboardCard] */
class DashboardCardMapper(
    private val dashboardCardRecurrenceMapper: DashboardCardRecurrenceMapper,
    private val dashboardCardClickActionMapper: DashboardCardClickActionMapper,
    private val dashboardCardTypeMapper: DashboardCardTypeMapper
) : Mapper<DashboardCardEntity, DashboardCard> {

    /** Parses a date time string formatted in ISO_DATE_TIME format, see [LocalDateTime]
     * @param s the time to parse, e.g. "2018-09-08T04:00:36.814Z" or "2018-09-04T00:07:10.450Z"
     * @return the parsed time */
    private fun parseDateTime(s: String): LocalDateTime = try {
        // ISO_DATE_TIME accepts a trailing offset such as "Z", but LocalDateTime keeps only the
        // local fields, so "2018-09-08T04:00:36.814Z" yields 2018-09-08 04:00:36.814 with the
        // offset dropped.
        LocalDateTime.parse(s, DateTimeFormatter.ISO_DATE_TIME)
    } catch (e: DateTimeParseException) {
        // The message carries the input string but the original parse exception is not attached as
        // the cause.
        throw IllegalArgumentException("Bad time format for $s")
    }

    /**
     * Optional fields fall back instead of failing: a null or empty expiresAt gives no expiry,
     * null requiredCapabilities gives an empty set, a null cardType gives NORMAL and a null
     * campaignId gives "". Recurrence, title, subtitle, image and both colours must be present.
     */
    override fun map(value: DashboardCardEntity): DashboardCard = DashboardCard(
        remoteId = value.remoteId(),
        title = requireNotNull(value.title),
        subtitle = requireNotNull(value.subtitle),
        image = requireNotNull(value.image?.url()),
        clickAction = dashboardCardClickActionMapper.map(value),
        recurrence = dashboardCardRecurrenceMapper.map(requireNotNull(value.recurrence)),
        expiresAt = value.expiresAt?.takeIf { it.isNotEmpty() }?.run(::parseDateTime),
        titleColor = requireNotNull(value.titleColor?.let { StringUtils.convertRgbaToArgb(it) }),
        subtitleColor = requireNotNull(value.subtitleColor?.let { StringUtils.convertRgbaToArgb(it) }),
        tapEvent = value.tapAnalyticsEvent?.let(::TrackingEvent),
        requiredCapabilities = value.requiredCapabilities?.toSet() ?: setOf(),
        cardType = value.cardType?.let(dashboardCardTypeMapper::map) ?: DashboardCard.CardType.NORMAL,
        campaignId = value.campaignId ?: ""
    )
}
