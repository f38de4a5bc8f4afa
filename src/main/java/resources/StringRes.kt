package resources

import com.garletra.india.R

/** Texts of the store list's distances and durations. */
object StringRes {
    val DURATION_DAYS = R.string.duration_days
    val DURATION_HOURS = R.string.duration_hours
    val DURATION_MINUTES = R.string.duration_minutes
    val WALKING_TIME = R.string.walking_time
    val DISTANCE = R.string.store_distance
}
