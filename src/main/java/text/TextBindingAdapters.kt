package text

import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.databinding.adapters.TextViewBindingAdapter

/**
 * The binding adapter the dashboard titles use for their text.
 */
object TextBindingAdapters {

    @JvmStatic
    @BindingAdapter("text")
    fun setText(view: TextView, text: String?) = TextViewBindingAdapter.setText(view, text)
}
