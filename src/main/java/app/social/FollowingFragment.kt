/*
 * Shows the current user's Following entries as a paged list and renders each one with
 * FollowingAdapter. Pages are fetched from UserApi with the lazily cached user id. Every event
 * from UserFollowPublisher triggers loadData(true) until the fragment is destroyed.
 */
package app.social

import adapter.FollowingAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.lifecycle.Lifecycle
import app.fragment.PagedListFragment
import autodispose2.androidx.lifecycle.autoDispose
import app.teacher.UserApi
import app.ui.UserFollowPublisher
import app.auth.LocalUserInfo
import com.fentetia.xbx.data.bean.Following
import io.reactivex.rxjava3.core.Observable
import com.drakeet.multitype.MultiTypeAdapter

class FollowingFragment : PagedListFragment<Following>() {

    private val repository by lazy { UserApi() }
    private val userId by lazy { LocalUserInfo.userId }

    override fun createPager(pager: Int): Observable<List<Following>> {
        return repository.getFollowingList(userId,pager)
    }

    override fun bindRecyclerView(recyclerView: RecyclerView, adapter: MultiTypeAdapter) {
        adapter.register(Following::class.java, FollowingAdapter())
    }

    override fun initViews() {
        super.initViews()
        observeDeleteEvents()
    }

    /**
     * Subscribed in initViews after the base setup. autoDispose ends the subscription at
     * ON_DESTROY, so a destroyed fragment is not asked to reload.
     */
    private fun observeDeleteEvents(){
        UserFollowPublisher
            .userFollowObservable
            .autoDispose(this, Lifecycle.Event.ON_DESTROY)
            .subscribe { loadData(true) }
    }

    companion object Factory {
        const val TAG = "CollectionsFragment"

        fun create() = FollowingFragment()
    }
}
