/*
 * Holds the about-offers screen's string resource ids as Int properties of a singleton, read like
 * R.string fields but not compile-time constants.
 */
package app.resource.strings

import com.garletra.india.R

/** Texts of the about-offers screen. */
object StringIds {
    val aboutOffersTitle = R.string.about_offers_title
    val aboutOffersBody = R.string.about_offers_body
    val aboutOffersSubtitle = R.string.about_offers_subtitle
    val howToClaimText = R.string.how_to_claim_text
    val howToShareTitle = R.string.how_to_share_title
    val howToShareText = R.string.how_to_share_text
}
