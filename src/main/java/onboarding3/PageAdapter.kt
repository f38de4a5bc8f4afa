/*
 * Serves the fragments given to setPageFragments to ViewPager2 by position, returning those stored
 * instances instead of creating new ones.
 */
package onboarding3

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class PageAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    private var pageFragments = listOf<Fragment>()

    override fun getItemCount(): Int = pageFragments.size

    override fun createFragment(position: Int): Fragment = pageFragments[position]

    fun setPageFragments(pageFragments: List<Fragment>) {
        this.pageFragments = pageFragments
    }
}
