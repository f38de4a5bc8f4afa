/*
 * Computes the intrinsic sizes of a layout by running its MeasurePolicy once in a special pass.
 * Each method wraps every child in a DefaultIntrinsicMeasurable tagged min or max and width or
 * height, and builds constraints that bound only the other dimension by the int argument. It then
 * calls measure in an IntrinsicsMeasureScope that carries the caller's scope and layout direction,
 * and returns the resulting height or width. The four methods ending in Of are plain aliases.
 */
package app.ui.layout;

import java.util.ArrayList;
import java.util.List;

public final class IntrinsicSizeMeasurer {
   public static int maxIntrinsicHeight(MeasurePolicy measurePolicy, IntrinsicMeasureScope appKitLayerColor, List measurables, int animationDuration) {
      // Children are wrapped in index order, so the policy sees them in input order; an element
      // that is not an IntrinsicMeasurable fails the cast, and an empty list gives the policy no
      // children.
      ArrayList list = new ArrayList<>(measurables.size());
      int size = measurables.size();
      for (int index = 0; index < size; index++) {
         IntrinsicMeasurable measurable = (IntrinsicMeasurable) measurables.get(index);
         // Each wrapper pairs the child with Max and Height, the query this method answers.
         list.add(new DefaultIntrinsicMeasurable(measurable, IntrinsicMinMax.Max, IntrinsicWidthHeight.Height));
      }
      // only maxWidth is given, the other bounds keep their defaults
      long constraints = androidx.compose.ui.unit.ConstraintsKt.Constraints$default(0, animationDuration, 0, 0, 13, null);
      // For a height query the width is the bounded side: with animationDuration 200, maxWidth is
      // 200 and the result is the height the policy reports for that width.
      return measurePolicy.measure(new IntrinsicsMeasureScope(appKitLayerColor, appKitLayerColor.getLayoutDirection()), list, constraints).getHeight();
   }

   public static int maxIntrinsicWidth(MeasurePolicy measurePolicy, IntrinsicMeasureScope appKitLayerColor, List measurables, int animationDuration) {
      ArrayList list = new ArrayList<>(measurables.size());
      int size = measurables.size();
      for (int index = 0; index < size; index++) {
         IntrinsicMeasurable measurable = (IntrinsicMeasurable) measurables.get(index);
         list.add(new DefaultIntrinsicMeasurable(measurable, IntrinsicMinMax.Max, IntrinsicWidthHeight.Width));
      }
      // only maxHeight is given, the other bounds keep their defaults
      long constraints = androidx.compose.ui.unit.ConstraintsKt.Constraints$default(0, 0, 0, animationDuration, 7, null);
      return measurePolicy.measure(new IntrinsicsMeasureScope(appKitLayerColor, appKitLayerColor.getLayoutDirection()), list, constraints).getWidth();
   }

   public static int minIntrinsicHeight(MeasurePolicy measurePolicy, IntrinsicMeasureScope appKitLayerColor, List measurables, int animationDuration) {
      ArrayList list = new ArrayList<>(measurables.size());
      int size = measurables.size();
      for (int index = 0; index < size; index++) {
         IntrinsicMeasurable measurable = (IntrinsicMeasurable) measurables.get(index);
         list.add(new DefaultIntrinsicMeasurable(measurable, IntrinsicMinMax.Min, IntrinsicWidthHeight.Height));
      }
      // Same constraints as maxIntrinsicHeight; only the Min tag on each child differs, so the two
      // results can differ only through how the wrapped children answer.
      long constraints = androidx.compose.ui.unit.ConstraintsKt.Constraints$default(0, animationDuration, 0, 0, 13, null);
      return measurePolicy.measure(new IntrinsicsMeasureScope(appKitLayerColor, appKitLayerColor.getLayoutDirection()), list, constraints).getHeight();
   }

   public static int minIntrinsicWidth(MeasurePolicy measurePolicy, IntrinsicMeasureScope appKitLayerColor, List measurables, int animationDuration) {
      ArrayList list = new ArrayList<>(measurables.size());
      int size = measurables.size();
      for (int index = 0; index < size; index++) {
         IntrinsicMeasurable measurable = (IntrinsicMeasurable) measurables.get(index);
         list.add(new DefaultIntrinsicMeasurable(measurable, IntrinsicMinMax.Min, IntrinsicWidthHeight.Width));
      }
      // Same constraints as maxIntrinsicWidth, with the children tagged Min instead of Max.
      long constraints = androidx.compose.ui.unit.ConstraintsKt.Constraints$default(0, 0, 0, animationDuration, 7, null);
      return measurePolicy.measure(new IntrinsicsMeasureScope(appKitLayerColor, appKitLayerColor.getLayoutDirection()), list, constraints).getWidth();
   }

   /**
    * An alias that passes the same arguments straight through.
    */
   public static int maxHeightOf(MeasurePolicy measurePolicy, IntrinsicMeasureScope appKitLayerColor, List measurables, int animationDuration) {
      return maxIntrinsicHeight(measurePolicy, appKitLayerColor, measurables, animationDuration);
   }

   public static int maxWidthOf(MeasurePolicy measurePolicy, IntrinsicMeasureScope appKitLayerColor, List measurables, int animationDuration) {
      return maxIntrinsicWidth(measurePolicy, appKitLayerColor, measurables, animationDuration);
   }

   public static int minHeightOf(MeasurePolicy measurePolicy, IntrinsicMeasureScope appKitLayerColor, List measurables, int animationDuration) {
      return minIntrinsicHeight(measurePolicy, appKitLayerColor, measurables, animationDuration);
   }

   public static int minWidthOf(MeasurePolicy measurePolicy, IntrinsicMeasureScope appKitLayerColor, List measurables, int animationDuration) {
      return minIntrinsicWidth(measurePolicy, appKitLayerColor, measurables, animationDuration);
   }
}
