/*
 * Implements PageSelectionListener with a page-selected handler that takes no action.
 */
package app.ui.fragment

import androidx.fragment.app.FragmentManager
import app.callbacks.PageSelectionListener

class FragmentCallbacks : PageSelectionListener {

    override fun onPageSelected(fragmentManager: FragmentManager, position: Int) {
    }
}
