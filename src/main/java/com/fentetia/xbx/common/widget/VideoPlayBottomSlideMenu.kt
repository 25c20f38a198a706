/*
 * A bottom panel that slides vertically on translationY and shows a horizontal list of Replay
 * items. It starts pushed down by SLIDE_DISTANCE with the arrow at 180 degrees. Each tap on
 * slideBar calls toggle, which reverses or plays slideAnimator, rotates the arrow and reports
 * through openBlock. Clicks on list items go to itemClick, and setItem replaces the displayed
 * list.
 */
package com.fentetia.xbx.common.widget

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.course.ui.ReplayAdapter
import app.course.ui.SpacingItemDecoration
import app.ui.binding.VideoPlayBottomMenuBinding
import app.ui.ext.NumberFormatUtils
import com.drakeet.multitype.MultiTypeAdapter
import com.fentetia.live.data.bean.Replay

class VideoPlayBottomSlideMenu constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : LinearLayout(context, attributeSet) {

    companion object {
        private const val ANIM_DURATION = 200L
        private val SLIDE_DISTANCE = NumberFormatUtils.dpToPx(95).toFloat()
    }

    private var expanded = false
    private val binding: VideoPlayBottomMenuBinding =
        VideoPlayBottomMenuBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Runs from 0 to SLIDE_DISTANCE; start and reverse move the panel between those two ends.
     */
    private val slideAnimator: ObjectAnimator = ObjectAnimator.ofFloat(this, "translationY", 0f, SLIDE_DISTANCE).apply {
        duration = ANIM_DURATION
    }

    var openBlock:((isClose: Boolean)->Unit)? = null

    init {
        binding.slideBar.setOnClickListener { toggle() }
        binding.arrow.rotation = 180f
        translationY = SLIDE_DISTANCE
    }

    private fun animateSlide(isOpen: Boolean) {
        rotateArrow(isOpen)
        if (isOpen) {
            slideAnimator.start()
            openBlock?.invoke(false)
        } else {
            slideAnimator.reverse()
            openBlock?.invoke(true)
        }
    }

    private fun rotateArrow(isExpanded: Boolean) {
        if (isExpanded) {
            binding.arrow.animate().setDuration(200).rotation(180f)
        } else {
            binding.arrow.animate().setDuration(200).rotation(0f)
        }
    }

    fun isExpanded(): Boolean = expanded

    /**
     * Passes the value of expanded from before the toggle. From the initial state,
     * animateSlide(false) reverses the animator from 95dp to 0, so the panel moves up, the arrow
     * turns to 0 and openBlock receives true. The next call plays 0 to 95dp, turns the arrow to
     * 180 and sends false.
     */
    fun toggle() {
        animateSlide(expanded)
        expanded = !expanded
    }

    var itemClick: ((item: Replay) -> Unit)? = null
    private val adapter = MultiTypeAdapter()

    init {
        adapter.register(Replay::class, ReplayAdapter {
            itemClick?.invoke(it)
        })
        binding.recyclerView.setAdapter(adapter)
        binding.recyclerView.setLayoutManager(LinearLayoutManager(context,RecyclerView.HORIZONTAL,false))
        val itemDecoration = SpacingItemDecoration()
        binding.recyclerView.removeItemDecoration(itemDecoration)
        binding.recyclerView.addItemDecoration(itemDecoration)
    }

    /**
     * Replaces the whole list and rebinds every item.
     */
    fun setItem(replay: List<Replay>) {
        adapter.items = replay
        adapter.notifyDataSetChanged()
    }
}
