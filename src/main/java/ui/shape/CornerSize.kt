package ui.shape

import androidx.compose.foundation.shape.CornerSize
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

/**
 * A [CornerSize] of 0.
 *
 * @see CornerSize
 */
private val ZeroCornerSize = object : CornerSize {
    // Always 0 whatever the shape size or density, so corners stay square.
    override fun toPx(shapeSize: Size, density: Density): Float {
        return 0f
    }

    override fun toString(): String {
        return "ZeroCornerSize"
    }
}

/**
 * Create a [CornerSize] using the given [percent] value.
 *
 * @param percent The percent amount to set. The value must in the range [0, 100]; otherwise an
 * exception will be thrown.
 * @see CornerSize
 * @see PercentCornerSize
 */
fun CornerSize(percent: Int): CornerSize = PercentCornerSize(percent.toFloat())

/**
 * Create a [CornerSize] using a fixed value.
 *
 * @param size The fixed amount to set.
 * @see CornerSize
 * @see DpCornerSize
 */
fun CornerSize(size: Dp): CornerSize = DpCornerSize(size)
