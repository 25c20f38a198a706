/*
 * Shows the current user's collections as a paged list and lets the user delete entries. Pages
 * come from UserApi, keyed by the locally stored user id. Each row's delete callback calls the
 * repository's removeCollection and, on success, drops that row from the adapter. Any event from
 * UserCollectionsPublisher reloads the list with loadData(true).
 */
package app.social

import adapter.CollectionAdapter
import androidx.recyclerview.widget.RecyclerView
import app.course.CollectionItem
import androidx.lifecycle.Lifecycle
import app.fragment.PagedListFragment
import autodispose2.androidx.lifecycle.autoDispose
import app.network2.ApiObserver
import app.network2.BaseResponse
import app.teacher.CourseRepository2
import app.teacher.UserApi
import app.ui.UserCollectionsPublisher
import app.auth.LocalUserInfo
import io.reactivex.rxjava3.core.Observable
import com.drakeet.multitype.MultiTypeAdapter

class CollectionsFragment : PagedListFragment<CollectionItem>() {

    private val courseApi by lazy { UserApi() }
    private val repository by lazy { CourseRepository2() }
    /**
     * Read lazily once, so a later change to LocalUserInfo.userId is not seen by this fragment.
     */
    private val userId by lazy { LocalUserInfo.userId }

    override fun createPager(pager: Int): Observable<List<CollectionItem>> {
        return courseApi.getCollectionsList(userId, pager)
    }

    override fun bindRecyclerView(recyclerView: RecyclerView, adapter: MultiTypeAdapter) {
        adapter.register(
            CollectionItem::class.java,
            CollectionAdapter { id, pos -> deleteCollection(adapter, id, pos) }
        )
    }

    override fun initViews() {
        super.initViews()
        observeRefreshEvents()
    }

    private fun observeRefreshEvents() {
        UserCollectionsPublisher
            .userCollectionsObservable
            .autoDispose(this, Lifecycle.Event.ON_DESTROY)
            .subscribe { loadData(true) }
    }

    /**
     * The row is removed only after the server call succeeds, at the position the adapter callback
     * passed in; removeAt and notifyItemRemoved keep the list and the view in step.
     */
    private fun deleteCollection(adapter: MultiTypeAdapter, id: String, pos: Int) {
        repository.removeCollection(id)
            .autoDispose(this, Lifecycle.Event.ON_DESTROY)
            .subscribe(object : ApiObserver<BaseResponse>() {
                override fun onSuccess(t: BaseResponse) {
                    (adapter.items as MutableList<Any>).removeAt(pos)
                    adapter.notifyItemRemoved(pos)
                }
            })
    }

    companion object Factory {
        const val TAG = "CollectionsFragment"

        fun create(): CollectionsFragment {
            return CollectionsFragment()
        }

    }
}
