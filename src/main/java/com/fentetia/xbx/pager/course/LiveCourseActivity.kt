/*
 * Shows a course's detail screen: a title plus one scrolling list that mixes introduction text, an
 * outline count row and schedule groups, with two tabs kept in step with that list. start puts the
 * course id into the intent, and the lazily built view model reads it back. loadInitialData
 * subscribes to two view model streams: one fills the title and the other replaces the adapter's
 * items. Touching a tab scrolls the list to position 0 or 1. When scrolling stops, the visible
 * position picks the highlighted tab, so the code treats row 0 as introduction and row 1 onward as
 * outline.
 */
package com.fentetia.xbx.pager.course

import app.course.ui.IntroAdapter
import app.course.ui.LiveCourseGroupAdapter
import app.course.ui.OutlineAdapter
import app.course.ui.OutlineCountItem
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ActivityLiveCourseBinding
import com.drakeet.multitype.MultiTypeAdapter
import com.fentetia.core.base.BaseVBActivity
import app.course.Note
import app.course.Schedule
import autodispose2.AutoDispose
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import app.network2.ApiObserver
import viewmodel.CourseDetailViewModel

class LiveCourseActivity : BaseVBActivity<ActivityLiveCourseBinding>() {

    /**
     * Assigned only in initViews, so updateAdapter must not run before initViews or the lateinit
     * access throws.
     */
    private lateinit var adapter: MultiTypeAdapter

    companion object {
        /**
         * The id is stored under "extra_course_id", the same key the view model factory reads
         * back, so both strings must match.
         */
        fun start(context: Context, courseId: String) {
            val intent = Intent(context, LiveCourseActivity::class.java)
            intent.putExtra("extra_course_id",courseId)
            context.startActivity(intent)
        }
    }
    private val viewModel by lazy {
        // A custom factory is needed because CourseDetailViewModel takes the course id in its
        // constructor. ViewModelProvider reuses an existing instance from this activity's store,
        // so the factory only runs when none exists yet.
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // A missing extra falls back to an empty id instead of failing here.
                val courseId = intent.getStringExtra("extra_course_id") ?: ""
                @Suppress("UNCHECKED_CAST")
                return CourseDetailViewModel(courseId) as T
            }
        }).get(CourseDetailViewModel::class.java)
    }

    override fun createBinding(): ActivityLiveCourseBinding {
        return ActivityLiveCourseBinding.inflate(layoutInflater)
    }

    override fun loadInitialData() {
        // Subscriptions are disposed automatically when the activity is destroyed
        viewModel.getCourseIntro().to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY))).subscribe(object : ApiObserver<Note>(){
            override fun onSuccess(data: Note) {
               binding.tvName.text = data.name
            }
        })
        // Every emission replaces the whole list, so there is no merging with earlier results.
        viewModel.getCourseList().to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY))).subscribe(object : ApiObserver<List<Any>>(){
            override fun onSuccess(data: List<Any>) {
               updateAdapter(data)
            }
        })
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun setupListeners() {
        binding.ivBack.setOnClickListener {
            this.finish()
        }
        // Returning false leaves the event unconsumed, so the tab views still get their normal
        // touch handling. The list scrolls only when the finger lifts.
        val touchListener = { v: View, event: MotionEvent ->
            if (event.action == MotionEvent.ACTION_UP) {
                if (v == binding.tvTabIntroduce) {
                    binding.recyclerView.scrollToPosition(0)
                } else if (v == binding.tvTabOutline) {
                    binding.recyclerView.scrollToPosition(1)
                }
            }
            false
        }
        binding.tvTabIntroduce.setOnTouchListener(touchListener)
        binding.tvTabOutline.setOnTouchListener(touchListener)

        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    (recyclerView.layoutManager as? LinearLayoutManager)?.let {
                        val firstCompleteVisibleItemPosition = it.findFirstCompletelyVisibleItemPosition()
                        val firstVisibleItemPosition = it.findFirstVisibleItemPosition()
                        // Example: with item 1 fully visible, the outline tab is chosen. With item
                        // 0 scrolled away and item 2 first visible, firstVisible is 2, which is
                        // greater than 1, so the outline tab is chosen again. With item 0 still
                        // partly shown and item 1 cut off, the introduction tab is chosen.
                        if (firstCompleteVisibleItemPosition == 1) {
                            //完全看到目录
                            binding.tabLayout.setCurrentItem(1)
                        } else if (firstVisibleItemPosition > 1) {
                            //目录后面的都是目录
                            binding.tabLayout.setCurrentItem(1)
                        } else {
                            //其余位置都是介绍
                            binding.tabLayout.setCurrentItem(0)
                        }
                    }
                }
            }
        })
    }

    override fun initViews() {
        adapter = MultiTypeAdapter()
        // MultiTypeAdapter picks each row's binder by the item's class, so the course list is
        // expected to hold only OutlineCountItem, String and Schedule items.
        adapter.register(OutlineCountItem::class.java, OutlineAdapter())
        adapter.register(String::class.java, IntroAdapter())
        adapter.register(Schedule::class.java, LiveCourseGroupAdapter())
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
    }

    private fun updateAdapter(list: List<Any>){
        adapter.items = list
        // Every row is rebound because the new list replaces the old one wholesale, with no diff.
        adapter.notifyDataSetChanged()
    }
}
