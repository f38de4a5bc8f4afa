package model

/** One section of a [Dashboard]; type is the section's key, such as "points" or "carousel". */
data class DashboardSection(
    val title: String,
    val cards: List<DashboardCard>,
    val type: String
)
