package resources

import com.garletra.india.R

/** Plurals of the rewards tab. */
object PatternIds {
    val beans = R.plurals.beans
    val EXPIRES_WITH_COUNT = R.plurals.expires_with_count
}
