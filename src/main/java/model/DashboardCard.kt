package model

import app.analytics2.TrackingEvent
import java.time.DayOfWeek
import java.time.LocalDateTime
import java.time.LocalTime

/** A dashboard card; colours are "#AARRGGBB" strings and the image is its URL. */
data class DashboardCard(
    val remoteId: String,
    val title: String,
    val subtitle: String,
    val image: String,
    val clickAction: CardClickAction,
    val recurrence: CardRecurrence,
    val expiresAt: LocalDateTime?,
    val titleColor: String,
    val subtitleColor: String,
    val tapEvent: TrackingEvent?,
    val requiredCapabilities: Set<String>,
    val cardType: CardType,
    val campaignId: String
) {
    /** What a tap on the card opens: a campaign or a route. */
    interface CardClickAction

    data class RouteClickAction(val url: String) : CardClickAction

    /** The days and the optional daily window in which the card shows. */
    data class CardRecurrence(
        val daysOfTheWeek: List<DayOfWeek>,
        val startTime: LocalTime?,
        val endTime: LocalTime?
    )

    enum class CardType { NORMAL, VOUCHER, PROMOTION }
}
