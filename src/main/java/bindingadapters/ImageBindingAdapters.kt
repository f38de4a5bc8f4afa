package bindingadapters

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.databinding.BindingAdapter
import imaging.loadImage

/**
 * The binding adapters the dashboard cards use for images, text colours and text resources.
 */
object ImageBindingAdapters {

    @JvmStatic
    @BindingAdapter("imageUrl", "placeholder")
    fun setImageUrl(view: ImageView, url: String?, placeholder: Drawable?) {
        view.loadImage(url, placeholder)
    }

    /**
     * The colour comes as #AARRGGBB; a null colour leaves the text colour as it is.
     */
    @JvmStatic
    @BindingAdapter("textColorHex")
    fun setTextColorHex(view: TextView, colorHex: String?) {
        colorHex?.let { view.setTextColor(Color.parseColor(it)) }
    }

    /**
     * Sets the text from a string resource, tinted when a colour is given; 0 sets no text.
     */
    @JvmStatic
    @BindingAdapter("textRes", "tint")
    fun setTint(view: TextView, @StringRes textRes: Int, tint: Int?) {
        if (textRes != 0) view.setText(textRes)
        tint?.let { view.setTextColor(it) }
    }
}
