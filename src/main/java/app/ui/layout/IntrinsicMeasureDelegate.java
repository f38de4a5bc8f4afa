/*
 * Static bridge that forwards each of the four intrinsic size queries (max and min height, max and
 * min width) to the matching method of the MeasuringIntrinsics singleton. The layout modifier, the
 * intrinsic measure scope, the child measurable and the int argument are all passed through
 * unchanged.
 */
package app.ui.layout;

import androidx.compose.ui.layout.IntrinsicMeasurable;
import androidx.compose.ui.layout.IntrinsicMeasureScope;
import androidx.compose.ui.layout.LayoutModifier;

public final class IntrinsicMeasureDelegate {
   /**
    * Every result comes from MeasuringIntrinsics; this class keeps no state and computes nothing
    * itself.
    */
   public static int maxIntrinsicHeight(LayoutModifier measureScope, IntrinsicMeasureScope appKitLayerColor, IntrinsicMeasurable measurable, int animationDuration) {
      return MeasuringIntrinsics.INSTANCE.maxHeight(measureScope, appKitLayerColor, measurable, animationDuration);
   }

   public static int maxIntrinsicWidth(LayoutModifier measureScope, IntrinsicMeasureScope appKitLayerColor, IntrinsicMeasurable measurable, int animationDuration) {
      return MeasuringIntrinsics.INSTANCE.maxWidth(measureScope, appKitLayerColor, measurable, animationDuration);
   }

   public static int minIntrinsicHeight(LayoutModifier measureScope, IntrinsicMeasureScope appKitLayerColor, IntrinsicMeasurable measurable, int animationDuration) {
      return MeasuringIntrinsics.INSTANCE.minHeight(measureScope, appKitLayerColor, measurable, animationDuration);
   }

   public static int minIntrinsicWidth(LayoutModifier measureScope, IntrinsicMeasureScope appKitLayerColor, IntrinsicMeasurable measurable, int animationDuration) {
      return MeasuringIntrinsics.INSTANCE.minWidth(measureScope, appKitLayerColor, measurable, animationDuration);
   }
}
