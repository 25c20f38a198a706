/*
 * Pages a featured list, then one page per subject, for ViewPager2. The fragments are built
 * eagerly in updateSubjects.
 */
package subject.pager

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.course.Subject
import app.home.FeaturedListFragment
import home.HomeTeacherFragment as SubjectFragment

class SubjectPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    private val items = ArrayList<Fragment>()

    override fun createFragment(position: Int): Fragment {
        return items[position]
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * IDs come from fragment hash codes, so a rebuilt list gives new IDs, and containsItem lets
     * the pager drop the old fragments.
     */
    override fun getItemId(position: Int): Long {
        return items[position].hashCode().toLong()
    }

    override fun containsItem(itemId: Long): Boolean {
        return items.any { it.hashCode().toLong() == itemId }
    }

    fun updateSubjects(subjects: List<Subject>) {
        val size = subjects.size
        items.clear()
        items += FeaturedListFragment.newInstance()
        for (i in 0 until size) {
            // Position i+1 holds subjects[i]. A null subjectId becomes an empty string.
            items += SubjectFragment.getInstance(subjects[i].subjectId ?: "", subjects[i].name)
        }
        notifyDataSetChanged()
    }
}
