/*
 * Shows the home "featured" feed as a two-column grid of mixed item types. On first init, the
 * adapter and grid are set up and a refresh is started after layout. That refresh runs the
 * listener installed in `loadInitialData`, which fetches the list from the activity-scoped
 * `HomeViewModel`. Results go into the shared `items` list, which both the adapter and the span
 * lookup read. Follow events and grade changes trigger a reload, and every subscription is
 * disposed at `ON_DESTROY`.
 */
package app.home

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.banner.BannerList
import app.course.CourseDetail
import app.course.DetailResult
import app.course.HomeDivider
import app.course.ListResult
import app.course.TeacherProfile
import app.course.TitledFilter
import app.course.TypeHolder
import app.fragment.BindingViewFragmentBase
import app.home.adapter.AboutAdapter
import app.home.adapter.CategoryTitleAdapter
import app.home.adapter.EmptyRecommendAdapter
import app.home.adapter.RecommendAdAdapter
import app.home.adapter.SecKillAdapter
import app.home.adapter.TeacherAdapter
import app.network2.ApiObserver
import app.ui.UserFollowPublisher
import app.ui.binding.FragmentFeaturedListBinding
import app.ui.ext.ui
import com.drakeet.multitype.MultiTypeAdapter
import autodispose2.androidx.lifecycle.autoDispose
import com.fentetia.xbx.pager.main.items.BannerListViewDelegate
import com.fentetia.xbx.pager.main.items.CourseViewDelegate
import com.fentetia.xbx.pager.teacher.AllCourseListActivity
import com.fentetia.xbx.pager.teacher.AllTeacherActivity
import teacher.GridSpacingDecoration as GridItemDecoration
import viewmodel.HomeViewModel

class FeaturedListFragment : BindingViewFragmentBase<FragmentFeaturedListBinding>() {
    /**
     * Keeps `initViews` from rebuilding the adapter or subscribing to follow events twice.
     */
    private var loaded = false
    private lateinit var adapter: MultiTypeAdapter
    /**
     * Scoped to the activity, so other fragments of the same activity get the same
     * `HomeViewModel`.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory()).get(HomeViewModel::class.java)
    }
    /**
     * The single list that the span lookup indexes and the adapter displays. `loadFeatured`
     * refills it in place rather than replacing it, so both always see the same data.
     */
    private lateinit var items: ArrayList<Any>

    companion object Factory {
        private const val TAG = "FeaturedListFragment"

        fun newInstance(): FeaturedListFragment {
            return FeaturedListFragment()
        }
    }

    private fun setupAdapter() {
        items = ArrayList()
        adapter = MultiTypeAdapter().apply {
            register(BannerList::class.java, BannerListViewDelegate())
            register(HomeDivider::class.java, AboutAdapter())
            register(TitledFilter::class.java, CategoryTitleAdapter({
               // Code 10 opens all teachers and 20 opens all courses; any other value does
               // nothing.
               when(it) {
                   10-> AllTeacherActivity.launcher(requireContext())
                   20-> AllCourseListActivity.launcher(requireContext())
               }
            }))
            register(ListResult::class.java, SecKillAdapter())
            register(TeacherProfile::class.java, TeacherAdapter(null))
            register(CourseDetail::class.java, CourseViewDelegate())
            register(DetailResult::class.java, RecommendAdAdapter())
            register(TypeHolder::class.java, EmptyRecommendAdapter ({
                when (it) {
                    10 -> AllTeacherActivity.launcher(requireContext())
                    20 -> AllCourseListActivity.launcher(requireContext())
                }
            }))
        }
        val context = requireContext()
        val manager = GridLayoutManager(context, 2)
        // courses take half a row, everything else the full width
        val spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Two consecutive `CourseDetail` items share a row. A banner or title in between
                // takes the full row, which pushes the next course to a new row.
                return if (items[position] is CourseDetail) 1 else 2
            }
        }
        manager.spanSizeLookup = spanSizeLookup
        binding.recyclerView.layoutManager = manager
        // Given the same lookup so spacing can follow each item's span.
        val itemDecoration = GridItemDecoration(spanSizeLookup)
        // Adds the decoration only when none is present, so spacing is not applied twice.
        if (binding.recyclerView.itemDecorationCount == 0) {
            binding.recyclerView.addItemDecoration(itemDecoration)
        }
        binding.recyclerView.adapter = adapter

        // Posting defers the refresh until the refresh layout has been laid out.
        binding.refreshLayout.post {
            binding.refreshLayout.autoRefresh()
        }
    }

    private fun loadFeatured() {
        viewModel.loadSelectionList()
            .observeOn(ui)
            .autoDispose(this, Lifecycle.Event.ON_DESTROY)
            .subscribe(object : ApiObserver<List<Any>>() {
                override fun onFinish() {
                    binding.refreshLayout.finishRefresh()
                }

                override fun onSuccess(t: List<Any>) {
                    // Clear-then-add keeps the same list instance that the span lookup indexes.
                    items.clear()
                    items.addAll(t)
                    submitItems(items)
                }
            })
    }


    private fun observeRefresh() {
        UserFollowPublisher.userFollowObservable
            .autoDispose(this, Lifecycle.Event.ON_DESTROY)
            .subscribe {
                // Any follow or unfollow reloads the entire feed.
                loadFeatured()
            }
    }

    private fun submitItems(items: List<Any>) {
        adapter.items = items
        // Rebinds every row, since the whole list may have changed.
        adapter.notifyDataSetChanged()
    }

    override fun setupListeners() {
        viewModel.observeGradeChange()
            .autoDispose(this, Lifecycle.Event.ON_DESTROY)
            .subscribe {
                // Goes through the refresh listener, so the spinner shows while `loadFeatured`
                // runs; then scrolls back to the top.
                binding.refreshLayout.autoRefresh()
                binding.recyclerView.scrollToPosition(0)
            }
    }

    override fun loadInitialData() {
        binding.refreshLayout.setOnRefreshListener {
            loadFeatured()
        }
    }

    override fun initViews() {
        if (loaded) return
        loaded = true
        setupAdapter()
        observeRefresh()
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentFeaturedListBinding {
        return FragmentFeaturedListBinding.inflate(inflater, container, false)
    }
}
