/*
 * Shows an offer icon in an ImageView. When the file name is missing it shows a plain placeholder;
 * otherwise Glide loads the file from the Firebase Storage reference and the view is tinted with
 * the primary colour.
 */
package app.offers6

import android.content.res.ColorStateList
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import logging.Logger
import app.offericons.OfferIconRenderer
import buildinfo.BuildIdHasher
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.RequestOptions
import com.garletra.india.R
import com.google.firebase.storage.StorageReference

class CexImageLoader(
    private val storageReference: StorageReference,
    private val requestManager: RequestManager,
    private val glideImageVersionSignature: BuildIdHasher
) : OfferIconRenderer {

    override fun render(imageView: ImageView, imageFileName: String?) {
        // Clearing cancels any pending Glide load for this view, so an earlier request can't later
        // replace the placeholder; the tint is removed so the placeholder keeps its own colours.
        if (imageFileName.isNullOrEmpty()) {
            requestManager.clear(imageView)
            ImageViewCompat.setImageTintList(imageView, null)
            imageView.setImageResource(R.drawable.offers_placeholder_icon)
            Logger.warn("Image file name is null or empty.")
            return
        }
        val glideRef = storageReference.child(imageFileName)
        requestManager
            .load(glideRef)
            .apply(RequestOptions.signatureOf(glideImageVersionSignature))
            .apply(RequestOptions.placeholderOf(R.drawable.offers_placeholder_icon).error(R.drawable.offers_placeholder_icon))
            .into(imageView)
        // The tint is set on the view, not the image, so it also covers the placeholder and error
        // drawable.
        ImageViewCompat.setImageTintList(
            imageView,
            ColorStateList.valueOf(ContextCompat.getColor(imageView.context, R.color.primary_core))
        )
    }
}
