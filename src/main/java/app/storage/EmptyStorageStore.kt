/*
 * Satisfies ScopedSettings with a clear that holds no state and does nothing.
 */
package app.storage

import app.settings3.ScopedSettings

internal class EmptyStorageStore : ScopedSettings {
    override fun clear() { /*no op*/ }
}
