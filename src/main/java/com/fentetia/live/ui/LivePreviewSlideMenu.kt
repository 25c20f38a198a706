/*
 * A side panel that slides horizontally by a fixed 173dp and hands its inflated child views to
 * callers. One ObjectAnimator on translationX, run forward or reversed, moves it while isOpen
 * records which end it rests at. toggle drives the slide, turns the header arrow and flips the
 * flag together.
 */
package com.fentetia.live.ui

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.ui.ext.dpToPx
import live.databinding.LiveSlideMenuPreviewBinding

class LivePreviewSlideMenu : LinearLayout {

    private val binding = LiveSlideMenuPreviewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Forward goes from on-screen (0) to hidden (SLIDE_DISTANCE); reverse brings the panel back to
     * 0.
     */
    private val slideAnimator =
        ObjectAnimator.ofFloat(this, "translationX", 0f, SLIDE_DISTANCE).apply {
            duration = ANIM_TIME
        }

    /** 是否是开启状态 */
    private var isOpen = false

    val anchorVideoView get() = binding.anchorVideoView

    val localPreview get() = binding.localPreview

    val join get() = binding.tvJoin

    val groupMe get() = binding.groupMe

    val myMic get() = binding.ivMeMic

    val groupLocalPreview get() = binding.groupLocalPreview

    val groupLocalInfo get() = binding.groupLocalInfo

    val ivAvatarMe get() = binding.ivAnchorMe

    val tvNicknameMe get() = binding.tvNickname

    val groupOwnerInfo get() = binding.groupAnchorInfo

    /**
     * Returns the same view as anchorVideoView.
     */
    val groupOwnerPreview get() = binding.anchorVideoView

    val ivAvatarOwner get() = binding.ivAnchorAvatar

    val tvNicknameOwner get() = binding.tvAnchorNickname

    var toChatBlock: (() -> Unit)? = null

    constructor(context: Context, attributeSet: AttributeSet? = null) : super(context, attributeSet)

    init {
        binding.groupToggle.setOnClickListener {
            toggle()
        }

        // An open panel is closed first; the callback runs whether or not the panel was open.
        binding.groupToChat.setOnClickListener {
            if (isOpen) {
                toggle()
            }
            toChatBlock?.invoke()
        }

        // Matches the closed state: the arrow sits at 180 until the first toggle turns it to 0.
        binding.ivArrow.rotation = 180f

        // starts slid out of view
        translationX = SLIDE_DISTANCE
    }

    /** 展开/收起menu */
    private fun animateSlide(open: Boolean) {
        rotateArrow(open)
        if (open) slideAnimator.start() else slideAnimator.reverse()
    }

    /** 旋转标头图标 */
    private fun rotateArrow(isExpanded: Boolean) {
        if (isExpanded) {
            binding.ivArrow.animate().setDuration(ANIM_TIME).rotation(180f)
        } else {
            binding.ivArrow.animate().setDuration(ANIM_TIME).rotation(0f)
        }
    }

    fun isOpen(): Boolean {
        return isOpen
    }

    fun toggle() {
        // Receives the state before the flip: closed (false) reverses the animator, sliding the
        // panel in and turning the arrow to 0; open (true) runs forward and turns it back to 180.
        animateSlide(isOpen)
        isOpen = !isOpen
    }

    companion object {
        private val SLIDE_DISTANCE = 173.dpToPx().toFloat()
        private const val ANIM_TIME = 200L
    }
}
