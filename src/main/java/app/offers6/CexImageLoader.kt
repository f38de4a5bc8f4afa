package app.offers6

import android.content.res.ColorStateList
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import logging.Logger
import app.offericons.OfferIconRenderer
import buildinfo.BuildIdHasher
import com.bumptech.glide.m_2
import com.garletra.india.R
import com.google.firebase.storage.e_2
import x5.i_2

class CexImageLoader(
    private val storageReference: e_2,
    private val requestManager: m_2,
    private val glideImageVersionSignature: BuildIdHasher
) : OfferIconRenderer {

    /**
     * Null or empty names show the placeholder without a request or tint, then return.
     */
    override fun loadIcon(imageView: ImageView, imageFileName: String?) {
        if (imageFileName.isNullOrEmpty()) {
            imageView.setImageResource(R.drawable.offers_placeholder_icon)
            Logger.warn("Image file name is null or empty.")
            return
        }
        // The file name is used as given to look up the reference.
        val glideRef = storageReference.a(imageFileName)
        requestManager
            .s(glideRef)
            .a(i_2.u0(glideImageVersionSignature))
            .a(i_2.t0(R.drawable.offers_placeholder_icon).i(R.drawable.offers_placeholder_icon))
            .C0(imageView)
        // Tint is set right after the request is issued, only on the non-empty path.
        ImageViewCompat.setImageTintList(
            imageView,
            ColorStateList.valueOf(ContextCompat.getColor(imageView.context, R.color.primary_core))
        )
    }
}
