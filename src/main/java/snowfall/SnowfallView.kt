/*
 * Flakes are created in onSizeChanged at random spots within the new size. onDraw paints each one,
 * moves it down by its speed and requests the next frame, so the view animates itself for as long
 * as it has flakes. The flakes' positions are changed while drawing.
 */
package snowfall

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.garletra.india.R
import kotlin.random.Random

/**
 * Draws snowflakes falling over the view; each flake wraps to the top when it leaves the bottom.
 */
class SnowfallView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private class Flake(var x: Float, var y: Float, val radius: Float, val speed: Float)

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.dashboard_snow)
    }

    private var flakes: List<Flake> = emptyList()

    override fun onSizeChanged(width: Int, height: Int, oldWidth: Int, oldHeight: Int) {
        super.onSizeChanged(width, height, oldWidth, oldHeight)
        val density = resources.displayMetrics.density
        // A new size replaces every flake. Radius and speed lie between 1 and 3 dp: at density 2
        // that is 2 to 6 pixels, with speed counted in pixels per drawn frame.
        flakes = List(FLAKE_COUNT) {
            Flake(
                x = Random.nextFloat() * width,
                y = Random.nextFloat() * height,
                radius = (1 + Random.nextFloat() * 2) * density,
                speed = (1 + Random.nextFloat() * 2) * density
            )
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        flakes.forEach { flake ->
            canvas.drawCircle(flake.x, flake.y, flake.radius, paint)
            flake.y = if (flake.y > height) 0f else flake.y + flake.speed
        }
        if (flakes.isNotEmpty()) postInvalidateOnAnimation()
    }

    private companion object {
        const val FLAKE_COUNT = 60
    }
}
