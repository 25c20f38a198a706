package app.social

import adapter.CollectionAdapter
import androidx.recyclerview.widget.RecyclerView
import app.course.CollectionItem
import app.fragment.PagedListFragment
import app.network2.ApiObserver
import app.network2.BaseResponse
import app.teacher.CourseRepository2
import app.teacher.UserApi
import app.ui.UserCollectionsPublisher
import app.user.LocalUserInfo
import fk.i0_2
import l6.h_2

class CollectionsFragment : PagedListFragment<CollectionItem>() {

    private val courseApi by lazy { UserApi() }
    private val repository by lazy { CourseRepository2() }
    /**
     * Read once on first use, so a later change of user is not seen by this instance.
     */
    private val userId by lazy { LocalUserInfo.userId }

    override fun createPager(pager: Int): i0_2<List<CollectionItem>> {
        return courseApi.getCollectionsList(userId, pager)
    }

    override fun bindRecyclerView(recyclerView: RecyclerView, adapter: h_2) {
        adapter.l(
            CollectionItem::class.java,
            CollectionAdapter { id, pos -> deleteCollection(adapter, id, pos) }
        )
    }

    override fun initViews() {
        super.initViews()
        observeRefreshEvents()
    }

    private fun observeRefreshEvents() {
        // Any change to collections reloads from the first page. The subscription ends when this
        // fragment is destroyed.
        UserCollectionsPublisher
            .userCollectionsObservable
            .bind2UtilOwnerDestroy(this)
            .e { loadData(true) }
    }

    private fun deleteCollection(adapter: h_2, id: String, pos: Int) {
        // The server removal runs first. The row is dropped only on success, so a failed call
        // leaves the list unchanged.
        repository.removeCollection(id)
            .bind2UtilOwnerDestroy(this)
            .m(object : ApiObserver<BaseResponse>() {
                override fun onSuccess(t: BaseResponse) {
                    (adapter.d() as MutableList<Any>).removeAt(pos)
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
