package tabs

import com.google.android.material.tabs.TabLayout

/**
 * A tab listener that only needs the selection.
 */
interface TabSelectedListener : TabLayout.OnTabSelectedListener {
    override fun onTabUnselected(tab: TabLayout.Tab) = Unit

    override fun onTabReselected(tab: TabLayout.Tab) = Unit
}
