/*
 * Shows a paged list in a RecyclerView inside a pull-to-refresh layout. initViews creates the
 * items and adapter, then posts autoRefresh; the refresh and load-more listeners set in
 * setupListeners call loadData, which requests one page from createPager and, on success, replaces
 * or extends items. The loading flag stops autoRefresh from starting a second request while one is
 * pending, and initialized keeps a reused view from rebuilding the adapter.
 */
package app.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.network2.ApiObserver
import app.ui.ext.setVisible
import autodispose2.androidx.lifecycle.autoDispose
import com.drakeet.multitype.MultiTypeAdapter
import com.fentetia.core.network.exception.NetworkException
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import io.reactivex.rxjava3.core.Observable
import ui.binding.FragmentPagerBinding

abstract class PagedListFragment<T : Any> : BindingViewFragment<FragmentPagerBinding>() {
    /**
     * Number of the next page to request; reset to 1 on refresh and advanced only after a
     * successful load, so a failed page is requested again.
     */
    private var page: Int = 1

    private var loading = false

    /**
     * Backs the adapter; created in initViews, which must run before any loadData result arrives.
     */
    private lateinit var items: MutableList<T>

    lateinit var adapter: MultiTypeAdapter

    /**
     * Set once a request finishes, on success or error; from then on initViews leaves the existing
     * adapter and items alone.
     */
    private var initialized: Boolean = false

    /**
     * Returns the items of the given page, counted from 1; fewer than 10 items ends paging.
     */
    abstract fun createPager(page: Int): Observable<List<T>>

    abstract fun bindRecyclerView(recyclerView: RecyclerView, adapter: MultiTypeAdapter)

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentPagerBinding = FragmentPagerBinding.inflate(inflater, container, false)

    fun loadData(refresh: Boolean) {
        loading = true
        if (refresh) {
            page = 1
        }
        // The subscription is disposed when the lifecycle reaches ON_DESTROY.
        createPager(page)
                .autoDispose(this@PagedListFragment, Lifecycle.Event.ON_DESTROY)
                .subscribe(object : ApiObserver<List<T>>() {

                    // On a network error only the indicator this request started is stopped; page
                    // and items stay unchanged.
                    override fun shouldToast(e: NetworkException): Boolean {
                        if (refresh) {
                            binding.refreshLayout.finishRefresh()
                        } else {
                            binding.refreshLayout.finishLoadMore()
                        }
                        return true
                    }

                    override fun onSuccess(t: List<T>) {
                        // Example: a refresh loads page 1 and leaves page at 2, so the next load
                        // more asks for page 2.
                        page++
                        val emptyView = binding.emptyView
                        // Only a refresh decides the empty view and the load-more state; an empty
                        // first page shows the empty view and turns load more off.
                        if (refresh) {
                            emptyView.setVisible(t.isEmpty())
                            binding.refreshLayout.setEnableLoadMore(isLoadMoreEnabled() && !t.isEmpty())
                            items.clear()
                        }
                        items.addAll(t)
                        adapter.notifyDataSetChanged()
                        // A full page means more data may follow
                        val hasMoreData = t.size >= 10
                        // With pages of 10, a refresh that returns 7 items ends in the
                        // no-more-data state, which blocks further load more.
                        if (refresh) {
                            if (hasMoreData) {
                                binding.refreshLayout.finishRefresh()
                            } else {
                                binding.refreshLayout.finishRefreshWithNoMoreData()
                            }
                        } else {
                            if (hasMoreData) {
                                binding.refreshLayout.finishLoadMore()
                            } else {
                                binding.refreshLayout.finishLoadMoreWithNoMoreData()
                            }
                        }
                    }

                    // Clears the busy flag so autoRefresh can start the next request; initialized
                    // is set here rather than in initViews.
                    override fun onFinish() {
                        loading = false
                        initialized = true
                    }
                })
    }

    override fun setupListeners() {
        // Both listeners only route the layout's gestures to loadData; autoRefresh reaches
        // loadData(true) through the refresh listener.
        binding.refreshLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(it: RefreshLayout) {
                this@PagedListFragment.loadData(true)
            }
        })
        binding.refreshLayout.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(it: RefreshLayout) {
                this@PagedListFragment.loadData(false)
            }
        })
    }

    open fun isLoadMoreEnabled(): Boolean = true

    open fun isRefreshEnabled(): Boolean = true

    /**
     * Skipped while a request is pending, so onVisible, onResume and the posted call cannot stack
     * duplicate refreshes.
     */
    private fun autoRefresh() {
        if (loading) {
            return
        }
        binding.refreshLayout.autoRefresh()
    }

    override fun onVisible() {
        super.onVisible()
        autoRefresh()
    }

    override fun onResume() {
        super.onResume()
        autoRefresh()
    }

    override fun initViews() {
        // A reused view keeps its adapter and items once the first load has finished.
        if (initialized) {
            return
        }
        items = ArrayList()
        adapter = MultiTypeAdapter()
        adapter.items = items
        binding.recyclerView.setAdapter(adapter)
        binding.recyclerView.setLayoutManager(LinearLayoutManager(context))
        binding.recyclerView.setHasFixedSize(true)
        bindRecyclerView(binding.recyclerView, adapter)
        binding.refreshLayout.setEnableRefresh(isRefreshEnabled())
        binding.refreshLayout.setEnableLoadMore(isLoadMoreEnabled())
        // Posted rather than called directly, so it runs after onViewReady has also run
        // setupListeners and the refresh listener exists.
        binding.refreshLayout.post(object : Runnable {
            override fun run() {
                autoRefresh()
            }
        })
    }

    override fun isAutoEnabled(): Boolean = false
}
