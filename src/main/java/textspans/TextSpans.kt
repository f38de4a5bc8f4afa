package textspans

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import androidx.core.content.res.ResourcesCompat
import logging.Logger.logVerbose
import resources.ColorResources
import app.typeface.TypefaceSpan

/**
 * Applies the highlight span to the first occurrence of the label
 *
 * @param context Context
 * @param label Label inside the body text
 */
fun SpannableString.highlightLabel(context: Context, label: String) : SpannableString {
    logVerbose("text: [" + this + "], label: [" + label + "]")

    // Only the first occurrence is styled, and the label must occur in the text for the span range
    // to be valid.
    val start = indexOf(label)
    if (start < 0) return this
    val end = start + label.length
    return this.applyHighlight(context, start, end)
}

/**
 * Applies the highlight span between start and end
 *
 * @param context Context
 */
private fun SpannableString.applyHighlight(context: Context, start: Int, end: Int): SpannableString {
    // Sets the span on this same string and returns it, so calls can be chained.
    this.setSpan(
        TypefaceSpan(ResourcesCompat.getFont(context, ColorResources.highlightFont)!!),
        start,
        end,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    return this
}
