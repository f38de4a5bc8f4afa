package app.settings3

/**
 * Stores one on/off flag.
 */
interface FlagListener {
    fun setEnabled(enabled: Boolean)
}
