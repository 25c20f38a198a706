/*
 * Shows a teacher detail page as a mixed-type list in a two-span grid, backed by a
 * TeacherViewModel shared across the activity. initViews must build the adapter before
 * setupListeners loads the items, because applyItems writes into the lateinit adapter. Scroll
 * position is synced both ways. When scrolling stops, the listener reports top, middle or bottom
 * to the ViewModel. The positionLiveData observer then scrolls the list to match each reported
 * value, including values emitted by other holders of the same ViewModel.
 */
package app.teacher2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.course.CourseDetail
import app.course.EmptyItem
import app.course.Placeholder
import app.course.TeacherProfile
import app.course.TitledFilter
import app.fragment.BindingViewFragmentBase
import app.network2.ApiObserver
import app.order.Appraise
import teacher.GridSpacingDecoration
import teacher.TeacherCourseNoticeAdapter
import teacher.TeacherEmptyAdapter
import teacher.TeacherEvalTitleAdapter
import teacher.TeacherFeatureAdapter
import teacher.TeacherInfoAdapter
import teacher.TeacherLiteracyAdapter
import teacher.TeacherMoreAdapter
import app.teacher.TeacherSingleCourseAdapter
import app.ui.binding.FragmentTeacherDetailBinding
import order.ui.EvaluationAdapter
import com.drakeet.multitype.ItemViewDelegate
import com.drakeet.multitype.JavaClassLinker
import com.drakeet.multitype.MultiTypeAdapter
import autodispose2.androidx.lifecycle.autoDispose
import com.fentetia.xbx.pager.teacher.items.CourseTitleViewDelegate
import viewmodel.TeacherViewModel

class TeacherDetailFragment : BindingViewFragmentBase<FragmentTeacherDetailBinding>() {

    private lateinit var adapter: MultiTypeAdapter
    private lateinit var layoutManager: GridLayoutManager

    /**
     * The ViewModel is scoped to the activity, so sibling fragments get the same instance; first
     * access needs the fragment attached, or requireActivity throws.
     */
    private val viewModelLazy = lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory()).get(TeacherViewModel::class.java)
    }

    /**
     * These three values are what emitPosition sends and what the positionLiveData observer
     * switches on.
     */
    companion object FACTORY {
        const val TAG = "TeacherDetailFragment"
        const val SCROLL_TOP = 0
        const val SCROLL_MIDDLE = 1
        const val SCROLL_BOTTOM = 2

        fun create() = TeacherDetailFragment()
    }

    override fun setupListeners() {
        getViewModel().loadTeacherLiveDetail()
            .autoDispose(this, Lifecycle.Event.ON_DESTROY)
            .subscribe(object : ApiObserver<List<Any>>() {
                override fun onNext(t: List<Any>) {
                    applyItems(t)
                    // Observation starts only after the first list has been applied, so scroll
                    // commands never run against an empty adapter.
                    observeViewModel()
                }
            })

        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState != RecyclerView.SCROLL_STATE_IDLE) return
                // GridLayoutManager is a subclass of LinearLayoutManager, so this cast succeeds
                // for the grid set in initViews.
                val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
                val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
                val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
                // Top takes priority whenever the first item is visible. Otherwise, with itemCount
                // 10, a last visible index of 9 is above 8 and counts as bottom, while 8 counts as
                // middle.
                if (firstVisibleItem == 0) {
                    getViewModel().emitPosition(SCROLL_TOP)
                } else if (lastVisibleItem > layoutManager.itemCount - 2) {
                    getViewModel().emitPosition(SCROLL_BOTTOM)
                } else {
                    getViewModel().emitPosition(SCROLL_MIDDLE)
                }
            }
        })
    }

    override fun initViews() {
        adapter = MultiTypeAdapter()
        // Each item class maps to one delegate, so the ViewModel's list must use exactly these
        // types: a String renders as a course title and Unit as the course notice.
        adapter.register(TeacherProfile::class.java, TeacherInfoAdapter())
        adapter.register(TeacherProfile.TeacherProfileHolder::class.java, TeacherFeatureAdapter())
        adapter.register(String::class.java, CourseTitleViewDelegate())
        adapter.register(Unit::class.java, TeacherCourseNoticeAdapter())
        adapter.register(TitledFilter::class.java, TeacherEvalTitleAdapter())
        adapter.register(Appraise::class.java, EvaluationAdapter())
        adapter.register(Placeholder::class.java, TeacherMoreAdapter(getViewModel().teacherId))
        adapter.register(EmptyItem::class.java, TeacherEmptyAdapter())
        // CourseDetail has two delegates. The linker picks TeacherSingleCourseAdapter for
        // courseType 1 and TeacherLiteracyAdapter for every other type.
        adapter.register(CourseDetail::class.java).to(TeacherLiteracyAdapter(), TeacherSingleCourseAdapter())
            .withJavaClassLinker(object : JavaClassLinker<CourseDetail> {
                override fun index(position: Int, item: CourseDetail): Class<out ItemViewDelegate<CourseDetail, *>> {
                    return if (item.courseType == 1) {
                        TeacherSingleCourseAdapter::class.java
                    } else {
                        TeacherLiteracyAdapter::class.java
                    }
                }
            })
        binding.recyclerView.adapter = adapter
        layoutManager = GridLayoutManager(requireContext(), 2)
        // Follows the same courseType split as the linker. Literacy cards take one of the two
        // spans, so two sit per row; courseType 1 courses and all other items span the full width.
        val spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val item = adapter.items[position]
                if (item is CourseDetail && item.courseType != 1) {
                    return 1
                }
                return 2
            }
        }
        // 分隔布局的回调一定要设置正确
        val itemDecoration = GridSpacingDecoration(spanSizeLookup)
        binding.recyclerView.removeItemDecoration(itemDecoration)
        binding.recyclerView.addItemDecoration(itemDecoration)
        // The decoration and the layout manager share this lookup, so the spacing follows the same
        // spans as the layout.
        layoutManager.spanSizeLookup = spanSizeLookup
        binding.recyclerView.layoutManager = layoutManager
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentTeacherDetailBinding {
        return FragmentTeacherDetailBinding.inflateWithParent(inflater, container, false)
    }

    private fun applyItems(items: List<Any>) {
        adapter.items = items
        // Replaces the whole list and redraws every row, so items are not diffed.
        adapter.notifyDataSetChanged()
    }

    private fun observeViewModel() {
        getViewModel().positionLiveData.observe(this, Observer {
            when (it) {
                SCROLL_TOP -> {
                    binding.recyclerView.scrollToPosition(0)
                }

                SCROLL_MIDDLE -> {
                    // 先判断状态划到最顶上
                    val holder = binding.recyclerView.findViewHolderForAdapterPosition(0)
                    // A holder for position 0 exists only if the header is currently laid out.
                    if (holder != null) {
                        val view = holder.itemView
                        // Posting waits for the view to be measured; the offset of minus its
                        // height leaves the header scrolled just past the top edge.
                        view.post {
                            layoutManager.scrollToPositionWithOffset(0, -view.height)
                        }
                    } else {
                        // The header isn't laid out, so the list jumps straight to the first item
                        // after it.
                        binding.recyclerView.scrollToPosition(1)
                    }
                }

                SCROLL_BOTTOM -> {
                    binding.recyclerView.scrollToPosition(adapter.itemCount - 1)
                }
            }
        })
    }

    private fun getViewModel(): TeacherViewModel {
        return viewModelLazy.value
    }
}
