/*
 * Supplies two fixed pages to a ViewPager2: position 0 is SpecialGradeFragment and position 1 is
 * GeneralGradeFragment. Both fragments are created once with the adapter, and createFragment
 * returns those same instances.
 */
package grade.pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.chat.menu.GeneralGradeFragment
import app.chat.menu.SpecialGradeFragment

class GradePagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {

    private val pages = arrayOf(
        SpecialGradeFragment.newInstance(),
        GeneralGradeFragment.newInstance()
    )

    override fun getItemCount(): Int = pages.size

    override fun createFragment(position: Int): Fragment = pages[position]
}
