package app.offericons

import android.widget.ImageView

/**
 * Shows an offer's icon, given by its file name, in an image view.
 */
interface OfferIconRenderer {
    fun render(imageView: ImageView, imageFileName: String?)
}
