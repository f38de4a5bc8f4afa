/*
 * Callback that takes a FragmentManager and an integer position through onPageSelected.
 */
package app.callbacks

import androidx.fragment.app.FragmentManager

fun interface PageSelectionListener {
    fun onPageSelected(fragment: FragmentManager, position: Int)
}
