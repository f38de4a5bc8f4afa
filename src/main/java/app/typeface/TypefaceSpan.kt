/*
 * Span that swaps the paint's typeface for font while keeping the previous style bits, applied in
 * both drawing and measuring so measured widths match the drawn text.
 */
package app.typeface

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

class TypefaceSpan(private val font: Typeface) : MetricAffectingSpan() {

    override fun updateDrawState(paint: TextPaint?) {
        applyTypeface(paint)
    }

    override fun updateMeasureState(textPaint: TextPaint) {
        applyTypeface(textPaint)
    }

    private fun applyTypeface(paint: TextPaint?) {
        val oldStyle = paint!!.typeface?.style ?: Typeface.NORMAL
        paint.typeface = Typeface.create(font, oldStyle)
    }

}
