package formatting

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/**
 * Add clickable section to a string
 *
 * @param context Context
 * @param label Text inside the string to make clickable
 * @param color color resource id for the label
 * @param listener onClick listener
 * @return SpannableString the original string with color and click listener added
 */
fun SpannableString.addColorClickableLabel(context: Context, label: String, color: Int, listener: () -> Unit): SpannableString {
    // Only the first occurrence of label gets the spans, and it must occur in the text. Both spans
    // cover the same range.
    val start = indexOf(label)
    val end = start + label.length
    // color is passed on as a color resource id, not a resolved color.
    return this.addClickSpan(start, end, listener).addColorSpan(context, start, end, color)
}

/**
 * private extension for adding wrapping the click span into a clickable span
 *
 * @param start start index for span
 * @param end end index for span
 * @param listener listener to add
 * @return SpannableString the string with clickspan added to it
 */
private fun SpannableString.addClickSpan(start: Int, end: Int, listener: () -> Unit) : SpannableString {
    // Create a ClickableSpan
    val clickableSpan: ClickableSpan = object : ClickableSpan() {
        // Clicks reach this only when the TextView uses a movement method such as
        // LinkMovementMethod.
        override fun onClick(widget: View) {
            listener()
        }
    }

    // Apply the ClickableSpan to the text
    setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    // The same instance is returned, so spans can be chained.
    return this
}

/**
 * Extension function to apply a color span to the string
 *
 * @param context Context of the view
 * @param start position to start from
 * @param end position to stop at
 * @param color color resource id eg R.color.red
 * @return SpannableString the original string with colorspan added to it
 */
fun SpannableString.addColorSpan(context: Context, start: Int, end: Int, @ColorRes color: Int): SpannableString {
    // The resource id is resolved against the given context's theme at call time.
    this.setSpan(
        ForegroundColorSpan(ContextCompat.getColor(context, color)),
        start,
        end,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    return this
}
