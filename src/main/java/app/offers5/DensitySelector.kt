package app.offers5

import android.content.Context

/**
 * Determines the appropriate Android resource density folder name (e.g., "drawable-xxhdpi/")
 * based on the current device's screen density.
 *
 * Used to select the image size to load from Firebase Storage.
 */
class DensitySelector(private val context: Context) {

    /**
     * The density folder name for the current device, like "drawable-xxxhdpi/",
     * "drawable-xxhdpi/", or "drawable-mdpi/".
     */
    val path: String
        get() {
            // Get the current display metrics from the context
            val displayMetrics = context.resources.displayMetrics

            // The DPI factor tells us the size of the display (e.g., 160 = mdpi, 480 = xxhdpi)
            val densityDpi = displayMetrics.densityDpi

            // Use a simplified set of thresholds to map DPI to the standard Android drawable folders.
            return when {
                // Return Density Folder | Typical DPI Range | Scaling Factor
                // ------------------------------------------------------------
                // Very high density (4x scaling)
                densityDpi >= 640 -> "drawable-xxxhdpi/" // >= 640 DPI

                // Extra high density (3x scaling)
                densityDpi >= 480 -> "drawable-xxhdpi/" // >= 480 DPI

                // High density (2x scaling)
                densityDpi >= 320 -> "drawable-xhdpi/" // >= 320 DPI

                // Medium density (1.5x scaling)
                densityDpi >= 240 -> "drawable-hdpi/" // >= 240 DPI

                // Default (1x scaling - Base resolution)
                else -> "drawable-mdpi/" // < 240 DPI
            }
        }
}
