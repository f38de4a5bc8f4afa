/*
 * Hands ViewModelLazy the activity's ViewModelStore, read only when the lazy value is first
 * needed.
 */
package uk.co.renmerex.forceupdatemodule

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class ViewModelStoreProvider(private val activity: ComponentActivity) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
