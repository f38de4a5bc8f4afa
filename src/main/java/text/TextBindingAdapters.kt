package text

import android.widget.TextView
import androidx.databinding.BindingAdapter

/**
 * The binding adapter the dashboard titles use for their text.
 */
object TextBindingAdapters {

    @JvmStatic
    @BindingAdapter("text")
    fun setText(view: TextView, text: String?) {
        if (view.text?.toString() != text) view.text = text
    }
}
