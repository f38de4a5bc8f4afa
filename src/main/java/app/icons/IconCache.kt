/*
 * Renders drawable resources into map marker bitmap descriptors at a small or large pixel size and
 * memoizes them by drawable id. Each size has its own SparseArray, so one id may be rendered
 * twice, once per size. The public getters pick the dimension and cache and share one
 * lookup-or-render path. Entries are only ever added, never removed, so they last as long as the
 * instance.
 */
package app.icons

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Build
import android.util.SparseArray
import androidx.core.content.ContextCompat
import app.resources.IconDimens
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory

@SuppressLint("NewApi")
internal class IconCache {
    private val primaryCache = SparseArray<BitmapDescriptor>()
    private val secondaryCache = SparseArray<BitmapDescriptor>()

    private fun renderDrawable(
        context: Context,
        dimen: Int,
        drawable: Int,
    ): BitmapDescriptor {
        // The dimension is read as whole pixels and used for both width and height, so icons are
        // always square; for example, a 48px dimension gives a 48x48 ARGB_8888 bitmap with the
        // drawable stretched to fill it.
        val edgeLengthAttr = requireNotNull(context.resources).getDimensionPixelSize(dimen)
        val iconDrawable = requireNotNull(ContextCompat.getDrawable(context, drawable))
        val bitmap = Bitmap.createBitmap(edgeLengthAttr, edgeLengthAttr, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        iconDrawable.setBounds(0, 0, edgeLengthAttr, edgeLengthAttr)
        iconDrawable.draw(canvas)
        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }

    private fun getOrRenderIcon(
        context: Context,
        icon: Int,
        dimen: Int,
        cache: SparseArray<BitmapDescriptor>,
    ): BitmapDescriptor {
        // SparseArray.contains exists only from API R, so earlier versions test for the key
        // through indexOfKey, which returns a negative value when the key is absent.
        val isCached = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            cache.contains(icon)
        } else {
            cache.indexOfKey(icon) >= 0
        }
        return if (isCached) {
            cache.get(icon)
        } else {
            renderDrawable(
                context = context,
                dimen = dimen,
                drawable = icon,
            ).also {
                cache.put(icon, it)
            }
        }
    }

    fun getSmallIcon(context: Context, icon: Int): BitmapDescriptor {
        return getOrRenderIcon(
            context = context,
            icon = icon,
            dimen = IconDimens.small,
            cache = secondaryCache,
        )
    }

    fun getLargeIcon(context: Context, icon: Int): BitmapDescriptor {
        return getOrRenderIcon(
            context = context,
            icon = icon,
            dimen = IconDimens.large,
            cache = primaryCache,
        )
    }
}
