/*
 * Frame layout that switches between a spinning loading indicator, an empty-state view and an
 * optional content view. It starts in the loading state with the spinner running. setEmptyVisible
 * stops the spinner and then shows either the empty view or the content view. The content view is
 * the child at index 2, which follows the two children added in init.
 */
package com.fentetia.core.ui.widget

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import app.ui.ext.dpToPx
import app.ui.ext.getString
import app.ui.ext.setVisible
import loading.createRotationAnimator
import res.R

class LoadingLayout(
    context: Context,
    attributeSet: AttributeSet?,
) : FrameLayout(context, attributeSet) {

    constructor(context: Context) : this(context, null)

    private var contentView: View? = null
    private val loadingView: View =
        LayoutInflater.from(context).inflate(R.layout.dialog_loading, null, false)
    private val animator: ObjectAnimator =
        createRotationAnimator(loadingView.findViewById<ImageView>(R.id.loadingImage)!!)

    private val emptyLayout: EmptyView = EmptyView(context).apply {
        setEmptyText(getString(R.string.noData))
    }

    init {
        addView(loadingView, LayoutParams(67.dpToPx(), 67.dpToPx()).apply {
            gravity = Gravity.CENTER
        })
        // -1 is MATCH_PARENT, so the empty view fills the layout but stays hidden until
        // setEmptyVisible(true).
        addView(emptyLayout, -1, -1)
        emptyLayout.setVisible(false)
        showLoading()
    }

    /**
     * After XML inflation the first declared child comes after the loading and empty views, so
     * index 2 is taken as content.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        if (childCount >= 1 + 1) {
            contentView = getChildAt(2)
        }
    }

    fun showLoading() {
        loadingView.setVisible(true)
        // The running check keeps repeated calls from restarting the rotation.
        if (!animator.isRunning) animator.start()
    }

    private fun hideLoading() {
        if (animator.isRunning) animator.cancel()
        loadingView.setVisible(false)
    }

    /**
     * Any call ends loading. true shows the empty view and hides content, and false does the
     * reverse.
     */
    fun setEmptyVisible(isShow: Boolean) {
        hideLoading()
        emptyLayout.setVisible(isShow)
        contentView?.setVisible(!isShow)
    }
}
