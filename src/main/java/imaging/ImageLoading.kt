package imaging

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide

/**
 * Loads the image at the url into this view with Glide, showing the placeholder until it arrives.
 */
fun ImageView.loadImage(url: String?, placeholder: Drawable?) {
    Glide.with(this).load(url).placeholder(placeholder).into(this)
}
