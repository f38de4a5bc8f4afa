package app.ui.layout

import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.LayoutModifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

/**
 * The intrinsic sizes a [LayoutModifier] has when it doesn't override them: Compose's own default, which
 * measures the modifier over a child that reports its intrinsic size. Compose keeps its MeasuringIntrinsics
 * package-private, so each call runs that default through [Defaults].
 */
object MeasuringIntrinsics {
    fun minWidth(modifier: LayoutModifier, scope: IntrinsicMeasureScope, measurable: IntrinsicMeasurable, h: Int) =
        with(Defaults(modifier)) { scope.minIntrinsicWidth(measurable, h) }

    fun minHeight(modifier: LayoutModifier, scope: IntrinsicMeasureScope, measurable: IntrinsicMeasurable, w: Int) =
        with(Defaults(modifier)) { scope.minIntrinsicHeight(measurable, w) }

    fun maxWidth(modifier: LayoutModifier, scope: IntrinsicMeasureScope, measurable: IntrinsicMeasurable, h: Int) =
        with(Defaults(modifier)) { scope.maxIntrinsicWidth(measurable, h) }

    fun maxHeight(modifier: LayoutModifier, scope: IntrinsicMeasureScope, measurable: IntrinsicMeasurable, w: Int) =
        with(Defaults(modifier)) { scope.maxIntrinsicHeight(measurable, w) }

    /** Measures with [modifier] and keeps LayoutModifier's default intrinsics. */
    private class Defaults(private val modifier: LayoutModifier) : LayoutModifier {
        override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints) =
            with(modifier) { measure(measurable, constraints) }
    }
}
