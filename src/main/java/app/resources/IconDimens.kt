package app.resources

import com.garletra.india.R

/** Edge lengths of map marker icons. */
object IconDimens {
    val small = R.dimen.marker_icon_small
    val large = R.dimen.marker_icon_large
}
