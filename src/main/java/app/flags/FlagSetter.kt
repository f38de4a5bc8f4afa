/*
 * Implements FlagListener by keeping the latest enabled value in a private field.
 */
package app.flags

import app.settings3.FlagListener

class FlagSetter : FlagListener {

    private var enabled = false

    override fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }
}
