/*
 * Turns a fixed Dp into pixels with the given density, ignoring shape size; equality and hashing
 * depend only on that Dp.
 */
package ui.shape

import androidx.compose.foundation.shape.CornerSize
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

/**
 * An implementation of [CornerSize] using a fixed [Dp] value.
 *
 * @property size The absolute [Dp] amount.
 */
internal class DpCornerSize(private val size: Dp) : CornerSize {
    /**
     * For example, 8.dp at density 2 gives 16 px, whatever the shape size.
     */
    override fun toPx(shapeSize: Size, density: Density): Float =
        with(density) { size.toPx() }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DpCornerSize) return false

        if (size != other.size) return false

        return true
    }

    override fun hashCode(): Int {
        return size.hashCode()
    }

    override fun toString(): String = "CornerSize(size = ${size.value}.dp)"
}
