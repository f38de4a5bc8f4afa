package app.ui

/**
 * Scales the fade rate; at 1.6, alpha reaches zero at 62.5% of the scroll range.
 */
enum class FadeMultiplier(val multiplier: Float) {
    DASHBOARD(1.6f),
    POINTS(1.25f)
}
