/*
 * Draws a grid of bean slots that ends with a cup in the final slot, showing stamp images in the
 * first slots and numbering the empty ones. Callers set the total bean count first, then the
 * maximum per row, which is checked against that total and recomputes the row count, then the
 * stamp list, which triggers a redraw. onMeasure picks one square bean size that fits both the
 * width and the height, pre-scales the bitmaps to it and works out the offsets. onDraw paints
 * nothing unless that measure produced a positive size. The last row is centred on its own because
 * it may hold fewer slots.
 */
package uk.co.renmerex.yourrewardsmodule.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toBitmap
import app.resource.ids.ColorIds
import app.resource.ids.DimenIds
import app.resource.ids.DrawableIds
import app.resource.ids.FontIds
import compat.Drawables
import logging.Logger
import rewards.RewardItem
import kotlin.math.ceil
import kotlin.math.min

class BeansStampsHistoryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(
    context, attrs, defStyleAttr
) {

    private companion object {
        /**
         * Used only by the edit-mode preview, so every kind of stamp shows up there.
         */
        private val allStampTypes: List<RewardItem> =
            listOf(
                RewardItem.STANDARD_BEAN,
                RewardItem.GREEN_BEAN,
                RewardItem.PROMOTIONAL_BEAN,
                RewardItem.RAF_BEAN
            )
    }

    private var beanSpacing = 0
    private var topPadding = 0
    /**
     * These bitmaps are assigned only in onMeasure when beanSize is positive; isSizeValid records
     * that, so onDraw never touches them before they are set.
     */
    private lateinit var noStampBitmapScaled: Bitmap
    private lateinit var stampBitmapScaled: Bitmap
    private lateinit var greenStampBitmapScaled: Bitmap
    private lateinit var cupBitmapScaled: Bitmap
    private var rowCount = 0
    private var beanSize = 0
    private var leftOffset = 0f
    private var topOffset = 0f
    private var lastRowOffset = 0f
    private var isSizeValid = false

    private val textBounds = Rect()
    private var totalBeans = 0
    private var stamps: List<RewardItem> = listOf()
    /**
     * Starts at 1 so that updateRowCount in init never divides by zero.
     */
    private var beansPerRow: Int = 1
    private val standardBeanDrawable = loadDrawable(DrawableIds.noStampBean, context)
    private val stampDrawable = loadDrawable(DrawableIds.stamp, context)
    private val greenStampDrawable = loadDrawable(DrawableIds.greenStamp, context)
    private val cupDrawable = loadDrawable(DrawableIds.cup, context)

    private val textPaint = Paint().apply {
        isAntiAlias = true
        color = ContextCompat.getColor(context, ColorIds.stampNumberText)
    }

    // One extra slot is reserved for the cup.
    private fun updateRowCount() {
        // Example: 8 beans with 3 per row give ceil(9 / 3) = 3 rows; 7 beans give ceil(8 / 3) = 3
        // rows.
        rowCount = ceil((totalBeans + 1) / beansPerRow.toDouble()).toInt()
    }

    /**
     * Returns the left margin that centres a row of items. Example: 2 items of 80 px with 30 px
     * spacing in 300 px give (300 - 190) / 2 = 55.
     */
    private fun centerOffset(numberOfItemOnRow: Int, width: Int): Float {
        val beansSpacesWidth = (numberOfItemOnRow - 1) * beanSpacing
        val beansWidth = beanSize * numberOfItemOnRow
        return (width - (beansWidth + beansSpacesWidth)) / 2f
    }

    init {
        // The layout preview has no data set by code, so fixed sample values stand in for the real
        // resources and setters.
        if (isInEditMode) {
            beanSpacing = 36
            topPadding = 16
            totalBeans = 8
            stamps = allStampTypes
            beansPerRow = 3
        } else {
            // requireNotNull makes construction fail if the font resource cannot be loaded.
            val font = requireNotNull(ResourcesCompat.getFont(context, FontIds.stampNumber))
            textPaint.typeface = font
            textPaint.textSize =
                resources.getDimension(DimenIds.textSize)
            beanSpacing = resources.getDimensionPixelSize(DimenIds.beanSpacing)
            topPadding = resources.getDimensionPixelSize(DimenIds.topPadding)
        }
        updateRowCount()
    }

    /**
     * The text is centred horizontally using its measured width. The baseline sits one text height
     * below the top of a vertically centred box of that height.
     */
    private fun drawNumber(canvas: Canvas, number: Int, x: Float, y: Float) {
        val numberAsText = number.toString()
        textPaint.getTextBounds(numberAsText, 0, numberAsText.length, textBounds)
        val textHeight = textBounds.height()
        canvas.drawText(
            numberAsText,
            x + (beanSize - textPaint.measureText(numberAsText)) / 2f,
            y + (beanSize - textHeight) / 2f + textHeight,
            textPaint
        )
    }

    private fun drawBean(
        itemNumber: Int,
        totalItemsNumber: Int,
        y: Float,
        isLastRow: Boolean,
        canvas: Canvas
    ) {
        // The last row uses its own centring offset because it may hold fewer slots than
        // beansPerRow.
        val extraSpace = if (isLastRow) lastRowOffset else leftOffset
        val x: Float = extraSpace + (beanSize + beanSpacing) * itemNumber
        // totalItemsNumber is the slot's index across the whole grid, so the first stamps.size
        // slots show stamps and the remaining slots show empty beans.
        val bitmap: Bitmap = when {
            totalItemsNumber >= stamps.size -> {
                noStampBitmapScaled
            }

            stamps[totalItemsNumber] == RewardItem.GREEN_BEAN -> {
                greenStampBitmapScaled
            }

            else -> {
                stampBitmapScaled
            }
        }
        canvas.drawBitmap(bitmap, x, y, null)

        // Only empty slots carry a number, which is the slot's 1-based position.
        if (bitmap == noStampBitmapScaled) {
            drawNumber(canvas, totalItemsNumber + 1, x, y)
        }
    }

    private fun loadDrawable(id: Int, context: Context): Drawable =
        requireNotNull(Drawables.getDrawable(context, id))

    /**
     * Counts the slots on the last row, cup included. Example: 8 beans, 3 per row, 3 rows: 8 - 6 +
     * 1 = 3, so two beans and the cup.
     */
    private fun getNumberOfItemsOnLastRow() =
        (totalBeans - beansPerRow * (rowCount - 1) + 1).run {
            if (this < 0) {
                0
            } else {
                this
            }
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (!isSizeValid) {
            return
        }
        var totalItemsNumber = 0
        // Every row except the last is full. Bean indices continue from one row to the next
        // through totalItemsNumber.
        for (rowNumber in 0 until (rowCount - 1)) {
            val y = topOffset + topPadding + (beanSize + beanSpacing) * rowNumber
            repeat(beansPerRow) { itemNumber ->
                drawBean(itemNumber, totalItemsNumber++, y, false, canvas)
            }
        }

        // The last slot of the last row holds the cup.
        val lastRowY = topOffset + topPadding + (beanSize + beanSpacing) * (rowCount - 1)
        // One fewer than the slot count, because the final slot is left for the cup.
        repeat(getNumberOfItemsOnLastRow() - 1) { itemNumber ->
            drawBean(itemNumber, totalItemsNumber++, lastRowY, true, canvas)
        }

        // The x value centres the cup in the last slot, whose right edge sits at width -
        // lastRowOffset. The cup is beanSize + beanSpacing / 2 tall and starts half a spacing
        // above the last row, so its bottom lines up with the beans' bottoms.
        canvas.drawBitmap(
            cupBitmapScaled, width - (lastRowOffset + (beanSize - cupBitmapScaled.width) / 2 +
                    cupBitmapScaled.width),
            topOffset + topPadding + (beanSize + beanSpacing) * (rowCount - 2) +
                    beanSize + beanSpacing / 2, null
        )
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Example: width 300, spacing 30, 3 per row give (300 - 60) / 3 = 80. With height 400, top
        // padding 16 and 3 rows, the vertical fit is (384 - 60) / 3 = 108, so beanSize is 80.
        val beanSizeHorizontal = (measuredWidth - beanSpacing * (beansPerRow - 1)) / beansPerRow
        val heightAvailable = measuredHeight - topPadding
        val beanSizeVertical = (heightAvailable - beanSpacing * (rowCount - 1)) / rowCount
        beanSize = min(beanSizeHorizontal, beanSizeVertical)
        // When the width is the limit, the spare height goes entirely into topOffset, so the grid
        // sits at the bottom. In the example above that is 384 - 60 - 240 = 84. Otherwise the rows
        // are centred horizontally.
        if (beanSize == beanSizeHorizontal) {
            topOffset = (heightAvailable - beanSpacing * (rowCount - 1) - beanSize * rowCount).toFloat()
            leftOffset = 0f
        } else {
            topOffset = 0f
            leftOffset = centerOffset(beansPerRow, measuredWidth)
        }

        if (beanSize > 0) {
            lastRowOffset = centerOffset(getNumberOfItemsOnLastRow(), measuredWidth)

            noStampBitmapScaled =
                standardBeanDrawable.toBitmap(width = beanSize, height = beanSize)
            stampBitmapScaled = stampDrawable.toBitmap(width = beanSize, height = beanSize)
            greenStampBitmapScaled =
                greenStampDrawable.toBitmap(width = beanSize, height = beanSize)
            // The cup keeps its intrinsic aspect ratio at a height half a spacing taller than a
            // bean.
            val cupHeight = beanSize + beanSpacing / 2
            val cupWidth = (cupHeight * (cupDrawable.intrinsicWidth.toDouble() /
                cupDrawable.intrinsicHeight)).toInt()
            cupBitmapScaled = cupDrawable.toBitmap(width = cupWidth, height = cupHeight)

            isSizeValid = true
        } else {
            isSizeValid = false
            Logger.warn("beanSize is 0 or less. Value: [${beanSize}]")
        }
    }

    fun setBeansScheme(totalBeans: Int) {
        // This must be set before setMaxBeansPerRow, which validates against this total. It does
        // not recompute rowCount itself.
        if (totalBeans <= 0) {
            throw IllegalStateException("There should be at least one bean on the scheme.")
        }
        this.totalBeans = totalBeans
    }

    fun setMaxBeansPerRow(beansPerRow: Int) {
        // With totalBeans still 0 this range is empty, so calling this before setBeansScheme
        // always throws.
        if (beansPerRow !in 1..totalBeans) {
            throw IllegalStateException(
                "Max number of beans per row can't be greater than the total " +
                        "number of beans on the scheme [${totalBeans}] or less than 1."
            )
        }
        this.beansPerRow = beansPerRow
        updateRowCount()
    }

    fun setStampList(stamps: List<RewardItem>) {
        // A list longer than the bean count is logged and replaced by an empty list, so every slot
        // is drawn empty.
        this.stamps = if (stamps.size !in 0..totalBeans) {
            Logger.warn(
                "Total stamps [${stamps.size}] must be between 0 and the total number %s",
                "of beans on scheme [${totalBeans}] (incl.)"
            )
            emptyList()
        } else {
            stamps
        }
        invalidate()
    }
}
