/*
 * Extension animations for a view: sliding it down out of place, shrinking it instantly, and
 * sliding it back with per-frame callbacks.
 */
package animation

import android.animation.ValueAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator

fun View.slideOutBelow(duration: Long) {
    // The view moves down by its own laid-out height.
    this.animate()
        .translationY(this.height.toFloat())
        .setInterpolator(DecelerateInterpolator())
        .setDuration(duration)
        .start()
}

fun View.scaleDownByFactor(factor: Float) {
    // A factor of 0.05 gives 0.5; above 0.1 it clamps to 0, and negatives clamp to 1.
    var scale = 1 - factor * 10
    if (scale < 0f) {
        scale = 0f
    } else if (scale > 1f) {
        scale = 1f
    }
    this.animate().scaleX(scale).scaleY(scale).setDuration(0).start()
}

fun View.slideInAnimated(duration: Long, listener: ValueAnimator.AnimatorUpdateListener) {
    this.animate()
        .translationY(0f)
        .setInterpolator(DecelerateInterpolator())
        .setDuration(duration)
        .setUpdateListener(listener)
        .start()
}
