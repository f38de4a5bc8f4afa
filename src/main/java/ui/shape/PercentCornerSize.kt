package ui.shape

import androidx.compose.foundation.shape.CornerSize
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Density

/**
 * An implementation of [CornerSize] using a fraction value of the shape size.
 *
 * @property percent The fraction amount expressed as a percent in the range [0, 100].
 */
internal class PercentCornerSize(private val percent: Float) : CornerSize {
    init {
        // Inclusive range; 0 and 100 pass, while anything outside it, or NaN, throws
        // IllegalArgumentException.
        require(percent in 0f..100f) {
            "The percent should be in the range of [0, 100]"
        }
    }

    /**
     * Uses the shorter side: for a 200 by 100 shape, 50 percent gives 100 * 0.5 = 50px.
     */
    override fun toPx(shapeSize: Size, density: Density): Float =
        shapeSize.minDimension * (percent / 100.0f)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PercentCornerSize) return false

        if (percent != other.percent) return false

        return true
    }

    override fun hashCode(): Int {
        return percent.hashCode()
    }

    override fun toString(): String = "CornerSize(size = $percent%)"
}
