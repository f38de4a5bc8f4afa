/*
 * Draws a grid of bean stamps for a rewards scheme. onMeasure fits equal square cells into the
 * measured area and renders the three drawables at that size, and onDraw lays the cells out row by
 * row. setBeansScheme sets the bean total and row count, setStampList fills the leading cells, and
 * cells with no stamp show the empty image. The scheme and margin must be set before measuring,
 * because the cell size is worked out there. canDraw keeps onDraw away from the bitmaps until
 * onMeasure has created them.
 */
package uk.co.renmerex.dashboardmodule.dashboard.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.core.graphics.drawable.toBitmap
import compat.Drawables
import logging.Logger
import res.Dimens
import rewards.RewardItem
import kotlin.math.min

/**
 * this view will render the beans as they appear in the Dashboard screen.
 *
 **/
class BeansStampsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private val noStampDrawable = Dimens.noStamp.loadDrawable(context)

    private val stampDrawable = Dimens.stamp.loadDrawable(context)

    private val greenStampDrawable = Dimens.greenStamp.loadDrawable(context)

    private var stampsInnerMargin = 0

    private var rowCount = 2

    private var beanSize = 0

    private var offsetX = 0f

    private var offsetY = 0f

    private var totalBeans = 0

    /**
     * Set only in onMeasure; it is true only after the three scaled bitmaps below exist and
     * beanSize is positive, so onDraw never reads an uninitialised lateinit bitmap.
     */
    private var canDraw = false

    private lateinit var noStampBitmapScaled: Bitmap

    private lateinit var stampBitmapScaled: Bitmap

    private lateinit var greenStampBitmapScaled: Bitmap

    private var stamps: List<RewardItem> = emptyList()

    /**
     * For the layout editor preview, rowCount keeps its default of 2, so 8 beans are drawn as 2
     * rows of 4, with the first 4 cells stamped.
     */
    init {
        if (isInEditMode) {
            totalBeans = 8
            stampsInnerMargin = 18
            stamps = previewStamps
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (canDraw) {
            var drawableIndex = 0
            // Integer division: 8 beans in 2 rows gives 4 per row; setBeansScheme requires an even
            // total, so a two-row grid never drops a cell.
            val perRowCount = totalBeans / rowCount
            for (row in 0 until rowCount) {
                for (col in 0 until perRowCount) {
                    val bitmapLeft = offsetX + ((beanSize + stampsInnerMargin) * col)
                    val bitmapTop = offsetY + ((beanSize + stampsInnerMargin) * row)
                    // Cells are filled in row-major order: the first stamps.size cells are earned,
                    // with green beans using their own image and every other RewardItem using the
                    // standard one.
                    val bitmap = if (drawableIndex < stamps.size) {
                        if (stamps[drawableIndex] == RewardItem.GREEN_BEAN) {
                            greenStampBitmapScaled
                        } else {
                            stampBitmapScaled
                        }
                    } else {
                        noStampBitmapScaled
                    }
                    canvas.drawBitmap(bitmap, bitmapLeft, bitmapTop, null)
                    drawableIndex++
                }
            }
        }
    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        super.onMeasure(widthSpec, heightSpec)

        // With no beans, or fewer beans than rows, there are no columns, and the divisor below
        // would be zero.
        if (totalBeans / rowCount == 0) {
            canDraw = false
            return
        }

        val perRowWidthAmount = (totalBeans / rowCount) - 1

        // For example, a width of 300 with 4 per row and a margin of 12 gives (300 - 3*12) / 4 =
        // 66.
        val widthBasedBeanSize = (measuredWidth - (perRowWidthAmount * stampsInnerMargin)) / (perRowWidthAmount + 1)

        // For a height of 100 with 2 rows and a margin of 12, this gives (100 - 12) / 2 = 44, so
        // beanSize becomes the smaller value, 44.
        val heightBasedBeanSize = (measuredHeight - ((rowCount - 1) * stampsInnerMargin)) / rowCount

        beanSize = min(widthBasedBeanSize, heightBasedBeanSize)

        // The dimension that limits the cell size gets no offset, and the other one takes the
        // spare space; in the example, offsetX = (300 - 36 - 176) / 2 = 44.
        if (beanSize == widthBasedBeanSize) {
            offsetX = 0f
            offsetY = ((measuredHeight - ((rowCount - 1) * stampsInnerMargin) - (beanSize * rowCount)).toFloat())
        } else {
            offsetY = 0f
            offsetX = (measuredWidth - (perRowWidthAmount * stampsInnerMargin) - (beanSize * (perRowWidthAmount + 1))) / 2f
        }
        // The drawables are rendered into new square bitmaps on every measure pass, so a size
        // change rescales them.
        if (beanSize > 0) {
            noStampBitmapScaled = noStampDrawable.toBitmap(beanSize, beanSize)

            stampBitmapScaled = stampDrawable.toBitmap(beanSize, beanSize)

            greenStampBitmapScaled = greenStampDrawable.toBitmap(beanSize, beanSize)

            canDraw = true
        } else {
            canDraw = false
            Logger.error("beanSize is 0 or less. Value: [$beanSize]")
        }
    }

    /**
     * An odd total fails the check with IllegalStateException. More than 4 beans gives 2 rows (6
     * gives 2 rows of 3), and 4 or fewer gives a single row. This does not request a new layout.
     */
    fun setBeansScheme(total: Int) {
        check(total % 2 == 0) { "total [$total] must be an even number" }

        totalBeans = total

        rowCount = if (totalBeans > 4) {
            2
        } else {
            1
        }
    }

    /**
     * sdi is a dimension resource id, converted to whole pixels; it only changes the layout at the
     * next measure.
     */
    fun setStampsInnerMargin(sdi: Int) {
        stampsInnerMargin = resources.getDimensionPixelSize(sdi)
    }

    /**
     * If the list has more stamps than the scheme holds, it is logged and replaced by an empty
     * list, so every cell shows the empty image. Call setBeansScheme first, and note that
     * invalidate redraws without measuring again.
     */
    fun setStampList(stamps: List<RewardItem>) {
        var validatedStampList = stamps
        if (stamps.size < 0 || stamps.size > totalBeans) {
            Logger.error(
                "Total stamps [${stamps.size}] must be between 0 and the total number %s",
                "of beans on scheme [$totalBeans] (incl.)"
            )
            validatedStampList = emptyList()
        }
        this.stamps = validatedStampList
        invalidate()
    }

    // Resolves a drawable resource id, failing if it cannot be loaded
    private fun Int.loadDrawable(context: Context): Drawable =
        requireNotNull(Drawables.getDrawable(context, this))

    private companion object {
        @Deprecated("")
        val previewStamps = listOf(
            RewardItem.STANDARD_BEAN,
            RewardItem.GREEN_BEAN,
            RewardItem.PROMOTIONAL_BEAN,
            RewardItem.RAF_BEAN
        )
    }
}
