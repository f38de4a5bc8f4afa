/*
 * Turns lists of active hours (0–23) and days of the week into one schedule sentence built from
 * resource strings. describeActiveTimes checks the sizes and drops full sets. buildScheduleText
 * returns null when nothing is left and otherwise asks the two private formatters for text. Each
 * formatter merges runs of neighbouring values, in list order, into (start, end) pairs and joins
 * them with the list separator.
 */
package app.formatting

import app.di.context.ResourceStrings
import resources.StringIds
import java.time.DayOfWeek
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.util.Locale

class ActiveTimeFormatter(
    private val stringProvider: ResourceStrings
) {
    // Groups consecutive days into (start, end) ranges before formatting them
    private fun formatActiveDays(activeDays: List<DayOfWeek>): String =
        mutableListOf<Pair<DayOfWeek, DayOfWeek>>().let { ranges ->
            var currentRange: Pair<DayOfWeek, DayOfWeek>? = null

            activeDays.forEachIndexed { index, dayOfWeek ->
                currentRange = when {
                    // DayOfWeek.minus wraps, so SUNDAY followed by MONDAY extends one range. Only
                    // neighbours in list order merge, so [MON, WED, TUE] gives three ranges, and a
                    // repeated day starts a new range.
                    currentRange != null && currentRange?.second == dayOfWeek.minus(1) ->
                        currentRange!!.copy(second = dayOfWeek)
                    currentRange != null ->
                        ranges.add(currentRange!!)
                        .let { dayOfWeek to dayOfWeek }
                    else ->
                        dayOfWeek to dayOfWeek
                }
                // The last range is added only here, so an empty list adds none and yields an
                // empty string.
                if (index == activeDays.lastIndex) ranges.add(currentRange!!)
            }

            ranges.joinToString(
                separator = stringProvider.getString(StringIds.listSeparator)
            ) { (s, e) ->
                when {
                    // Multi-day ranges use short names. A lone day gets its full name only when it
                    // is the whole result: [FRI] gives the full name, but [MON, TUE, FRI] gives a
                    // Mon–Tue range plus the short Fri.
                    s != e ->
                        stringProvider.getString(StringIds.rangeFormat, s.getDisplayName(TextStyle.SHORT, Locale.UK), e.getDisplayName(TextStyle.SHORT, Locale.UK))
                    else ->
                        s.getDisplayName(
                            if (ranges.size == 1) TextStyle.FULL else TextStyle.SHORT,
                            Locale.UK
                        )
                }
            }
    }

    // Groups consecutive hours into (start, end) ranges before formatting them
    private fun formatActiveHours(activeHours: List<Int>): String =
        mutableListOf<Pair<Int, Int>>().let { ranges ->
            var currentRange: Pair<Int, Int>? = null

            activeHours.forEachIndexed { index, hour ->
                currentRange = when {
                    // Hours do not wrap, so 23 followed by 0 makes two ranges.
                    currentRange != null && currentRange?.second == hour - 1 ->
                        currentRange!!.copy(second = hour)
                    currentRange != null ->
                        ranges.add(currentRange!!)
                        .let { hour to hour }
                    else ->
                        hour to hour
                }
                if (index == activeHours.lastIndex) ranges.add(currentRange!!)
            }

            ranges.joinToString(
                separator = stringProvider.getString(StringIds.listSeparator)
            ) { (s, e) ->
                when {
                    // End labels use e + 1 because each hour runs until the next. For example, [0,
                    // 1, 2] gives the until form with the label for 3, [20, 21, 22, 23] the from
                    // form with 20, and [9, 10, 11] a range from 9 to 12.
                    s == 0 ->
                        stringProvider.getString(StringIds.untilTimeFormat, formatHourLabel(e + 1))
                    e == 23 ->
                        stringProvider.getString(StringIds.fromTimeFormat, formatHourLabel(s))
                    else ->
                        stringProvider.getString(StringIds.rangeFormat, formatHourLabel(s), formatHourLabel(e + 1))
                }
            }
    }

    private fun buildScheduleText(activeHours: List<Int>, activeDays: List<DayOfWeek>): String? {
        // Returns null only when both lists are empty. If just one is empty, its text is blank and
        // skipped below, leaving the prefix and the other part.
        if (activeHours.isEmpty() && activeDays.isEmpty()) {
            return null
        }

        val hourText = formatActiveHours(activeHours)
        val dayText = formatActiveDays(activeDays)

        // trim removes any whitespace the resource strings leave at either end of the sentence.
        return buildString {
            append(stringProvider.getString(StringIds.schedulePrefix))

            if (hourText.isNotBlank()) {
                append(hourText)
                append(stringProvider.getString(StringIds.hoursSuffix))
            }
            if (dayText.isNotBlank()) {
                append(dayText)
                append(stringProvider.getString(StringIds.daysSuffix))
            }
        }.trim()
    }

    /**
     * LocalTime.of throws DateTimeException for hours outside 0–23. The "ha" pattern gives a
     * 12-hour hour with an am/pm marker and no minutes.
     */
    private fun formatHourLabel(hour: Int): String =
        LocalTime.of(hour, 0).format(DateTimeFormatter.ofPattern("ha", Locale.UK))


    fun describeActiveTimes(activeHours: List<Int>, activeDays: List<DayOfWeek>): String? {
        // Counts entries, not distinct values, and throws IllegalArgumentException when either
        // list is over its limit.
        require(activeHours.size <= 24 && activeDays.size <= 7) {
            "There can be no more than 24 active hours and 7 active days, but there were ${activeHours.size} active hours and ${activeDays.size} active days"
        }
        // A full set of hours or days is treated as no restriction
        return buildScheduleText(
            activeHours.takeIf { it.size != 24 } ?: emptyList(),
            activeDays.takeIf { it.size != 7 } ?: emptyList()
        )
    }
}
