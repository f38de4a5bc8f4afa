package resources

import com.garletra.india.R

/** The campaign landing's text appearances. */
object TextResources {
    val headingTextAppearance = R.style.LandingHeadingTextAppearance
}
