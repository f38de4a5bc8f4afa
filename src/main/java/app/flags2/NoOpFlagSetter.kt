package app.flags2

import app.flags.FlagSetter

internal class NoOpFlagSetter : FlagSetter {
    /**
     * Calls are ignored and the enabled value is not stored.
     */
    override fun setEnabled(enabled: Boolean) {}
}
