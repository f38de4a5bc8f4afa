package app.mapper

import model.DashboardCard
import formatting.StringUtils
import mapping.Mapper
import java.time.DayOfWeek
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.util.Locale
import uk.co.renmerex.datamodule.contentful.model.DashboardCardEntity

/** [Mapper] for [DashboardCardEntity.RecurrenceEntity] to convert to [DashboardCard.CardRecurrence] */
class DashboardCardRecurrenceMapper : Mapper<DashboardCardEntity.RecurrenceEntity, DashboardCard.CardRecurrence> {

    /** Parses a time string formatted in ISO_LOCAL_TIME format, see [LocalTime]
     * @param s the time to parse, e.g. "12:15:40" or "00:10:30"
     * @return the parsed time */
    private fun parseLocalTime(s: String): LocalTime = try {
        LocalTime.parse(s, DateTimeFormatter.ISO_LOCAL_TIME)
    } catch (e: DateTimeParseException) {
        // IllegalArgumentException lets DashboardSectionMapper drop only the affected card.
        throw IllegalArgumentException("Bad time format for $s")
    }

    /** @param days list of days, e.g. ["monday","TUESDAY", "wednesday"]
     * @return [days] converted into [DayOfWeek]'s */
    private fun parseDays(days: List<String>): List<DayOfWeek> =
        days.map { DayOfWeek.valueOf(StringUtils.sanitizeInput(it).uppercase(Locale.UK)) }

    override fun map(value: DashboardCardEntity.RecurrenceEntity): DashboardCard.CardRecurrence {
        val startTime = value.startTime?.run(::parseLocalTime)
        val endTime = value.endTime?.run(::parseLocalTime)

        // Times are all-or-nothing, and both null is allowed. One alone, equal times, or a span
        // past midnight like 22:00–02:00 are rejected.
        if ((startTime != null || endTime != null) && (startTime == null || endTime == null || !startTime.isBefore(endTime))) {
            throw IllegalArgumentException("Both startTime and endTime should be provided & startTime must be before endTime")
        }

        return DashboardCard.CardRecurrence(
                daysOfTheWeek = parseDays(value.days),
                startTime = startTime,
                endTime = endTime
        )
    }
}
