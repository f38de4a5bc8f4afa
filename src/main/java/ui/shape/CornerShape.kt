package ui.shape

import androidx.compose.foundation.shape.*
import androidx.compose.ui.unit.Dp

/**
 * A [RoundedCornerShape] whose corners are all sized at 50 percent of the shape size.
 */
val CircleShape: RoundedCornerShape = CornerShape(50)

/**
 * Create a [RoundedCornerShape] using the given [percent] value for all corners.
 *
 * @param percent The percentage amount to set. The value must in the range [0, 100]; otherwise an
 * exception will be thrown.
 * @see RoundedCornerShape
 */
fun CornerShape(percent: Int): RoundedCornerShape = CornerShape(CornerSize(percent))

/**
 * Create a [RoundedCornerShape] using the given [corner] value for all corners.
 *
 * @param corner The absolute amount of the corner.
 * @see RoundedCornerShape
 */
fun CornerShape(corner: CornerSize): RoundedCornerShape =
    RoundedCornerShape(corner, corner, corner, corner)

/**
 * Create a [RoundedCornerShape] using the given [size] value for all corners.
 *
 * @param size The fixed amount to set.
 * @see RoundedCornerShape
 */
fun CornerShape(size: Dp): RoundedCornerShape = CornerShape(CornerSize(size))
