/*
 * Shows a paged list of courses for the user's default grade, with each entry drawn by
 * CourseVideoAdapter. PagedListFragment asks createPager for each page number, and the repository
 * loads that page.
 */
package app.teacher2

import androidx.recyclerview.widget.RecyclerView
import app.course.CourseDetail
import app.course.ui.CourseVideoAdapter
import app.fragment.PagedListFragment
import app.prefs.UserPrefs
import app.teacher.CourseRepository2
import com.drakeet.multitype.MultiTypeAdapter
import io.reactivex.rxjava3.core.Observable

class TeacherListFragment : PagedListFragment<CourseDetail>() {

    companion object FACTORY {
        fun create() = TeacherListFragment()
    }

    /**
     * Read from UserPrefs once on first use, so a grade change made later in the fragment's life
     * is not picked up.
     */
    private val tokenLazy = lazy {
        UserPrefs.defaultGradeId
    }

    private val repositoryLazy = lazy {
        CourseRepository2()
    }

    override fun createPager(pager: Int): Observable<List<CourseDetail>> {
        return getRepository().loadCourses(getToken(), pager)
    }

    override fun bindRecyclerView(recyclerView: RecyclerView, adapter: MultiTypeAdapter) {
        adapter.register(CourseDetail::class.java, CourseVideoAdapter())
    }

    private fun getRepository(): CourseRepository2 {
        return repositoryLazy.value
    }

    private fun getToken(): String {
        return tokenLazy.value
    }
}
