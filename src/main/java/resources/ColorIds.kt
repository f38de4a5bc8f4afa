package resources

import com.garletra.india.R

/** Colours of the rewards list rows and the terms links. */
object ColorIds {
    val ACCENT = R.color.offers_accent
    val PRIMARY_TEXT = R.color.offers_primary_text
    val DISABLED_TEXT = R.color.offers_disabled_text
    val HIGHLIGHT_BACKGROUND = R.color.offers_highlight_background
    val BACKGROUND = R.color.offers_background
    val link = R.color.offers_brand_primary
}
