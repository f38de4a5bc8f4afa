package app.flags2

import app.settings3.FlagListener

internal class NoOpFlagSetter : FlagListener {
    /**
     * Calls are ignored and the enabled value is not stored.
     */
    override fun setEnabled(enabled: Boolean) {}
}
