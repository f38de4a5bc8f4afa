package resources

import com.garletra.india.R

/** Styles of highlighted text. */
object ColorResources {
    val highlightFont = R.font.graphikmedium
    val linkColour = R.color.landing_link_colour
}
