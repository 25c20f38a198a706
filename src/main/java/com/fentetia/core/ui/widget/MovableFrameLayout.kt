/*
 * Frame layout the user can drag around inside its parent, which still reports a click when
 * released without dragging. Every touch is intercepted, so children never see touch events. A
 * press records the touch point. A move beyond the touch slop starts a drag that shifts the view
 * by the offset and clamps it to the parent bounds computed in onLayout. Release calls
 * performClick only if no drag occurred.
 */
package com.fentetia.core.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout
import kotlin.math.absoluteValue
import kotlin.math.max
import kotlin.math.min

/**
 * 可移动按钮
 */
class MovableFrameLayout @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : FrameLayout(context, attributeSet) {
    private val touchSlop: Int

    private var downX = 0f
    private var downY = 0f
    private var moved = false
    private var dragging = false

    private var maxX: Float = 0f
    private var maxY: Float = 0f

    init {
        ViewConfiguration.get(context).apply {
            touchSlop = scaledTouchSlop
        }
    }

    /**
     * Keeps the view inside 0..maxX and 0..maxY. Before the first layout both limits are 0, so the
     * view is pinned to the top-left.
     */
    private fun clampToParent() {
        x = min(x, maxX)
        y = min(y, maxY)
        x = max(0f, x)
        y = max(0f, y)
    }

    /**
     * Limits are the parent's size minus this view's size. For example, a 1080 px wide parent and
     * a 200 px wide view allow x up to 880.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (isInEditMode) return

        (parent as ViewGroup).apply {
            maxX = width.toFloat() - this@MovableFrameLayout.width.toFloat()
            maxY = height.toFloat() - this@MovableFrameLayout.height.toFloat()
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return true
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event == null) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                moved = false
                dragging = false
                downX = event.x
                downY = event.y
            }

            MotionEvent.ACTION_MOVE -> {
                val dx = event.x - downX
                val dy = event.y - downY
                // Offsets stay relative to the press point inside the view, and moving the view by
                // them keeps that point under the finger. With a slop of 8 px, moving from a press
                // at 10 to 30 gives dx 20, so the drag starts.
                if (dragging || dx.absoluteValue > touchSlop || dy.absoluteValue > touchSlop) {

                    x += dx
                    y += dy

                    clampToParent()
                    moved = true
                    dragging = true
                }
            }

            MotionEvent.ACTION_UP -> {
                // A release after any drag movement is not treated as a click.
                if (!moved) performClick()
            }
        }
        return true
    }

}
