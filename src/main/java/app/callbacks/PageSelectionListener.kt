package app.callbacks

import androidx.fragment.app.w_2

/**
 * Fun interface, so a lambda taking the fragment and its position can implement it.
 */
fun interface PageSelectionListener {
    fun onPageSelected(fragment: w_2, position: Int)
}
