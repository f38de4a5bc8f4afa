/*
 * Animations count as enabled when the global animator duration scale (default 1 if unset) is
 * above zero.
 */
package app.accessibility

import android.content.Context
import android.provider.Settings

fun Context.isSystemAnimationEnabled(): Boolean {
    val animatorDurationScale = Settings.Global.getFloat(
        contentResolver,
        Settings.Global.ANIMATOR_DURATION_SCALE,
        1f
    )
    return animatorDurationScale > 0
}
