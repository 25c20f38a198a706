/*
 * Lists event-center courses for the current user page by page and renders each Course with
 * EventRegistrationAdapter.
 */
package app.social

import adapter.EventRegistrationAdapter
import androidx.recyclerview.widget.RecyclerView
import app.course.Course
import app.fragment.PagedListFragment
import app.teacher.UserApi
import app.auth.LocalUserInfo
import io.reactivex.rxjava3.core.Observable
import com.drakeet.multitype.MultiTypeAdapter

class FeedFragment : PagedListFragment<Course>() {

    private val api by lazy { UserApi() }

    override fun createPager(pager: Int): Observable<List<Course>> {
        // The page number comes first in this call, unlike the collection and following lists, and
        // the user id is read again on every page request.
        return api.getEventCenterList(pager,LocalUserInfo.userId)
    }

    override fun bindRecyclerView(recyclerView: RecyclerView, adapter: MultiTypeAdapter) {
        adapter.register(Course::class.java, EventRegistrationAdapter())
    }

    companion object Factory {
        fun create():FeedFragment{
            return FeedFragment()
        }

    }

}
