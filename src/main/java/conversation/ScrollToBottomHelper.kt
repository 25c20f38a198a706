/*
 * Configures a PanelSwitchHelper so a chat list is scrolled to its bottom when the edit field
 * gains focus or certain views are tapped. A RecyclerView scroll listener records in offset the
 * empty space below the last visible row. The content scroll measurer subtracts that gap from the
 * panel's default scroll distance, so a short list moves up only as far as needed.
 */
package conversation

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.R

class ScrollToBottomHelper {

	/**
	 * Example: height 1000, paddingBottom 20 and last child bottom 900 give an offset of 80 px.
	 */
	private var offset = 0

	/**
	 * 获得焦点或点击指定控件时将列表滚动到底部
	 */
	fun buildNewMessageTip(activity: Activity, recyclerView: RecyclerView): com.effective.android.panel.PanelSwitchHelper {
		return com.effective.android.panel.PanelSwitchHelper.Builder(activity)
			.addEditTextFocusChangeListener(object : com.effective.android.panel.interfaces.listener.OnEditFocusChangeListener {
				override fun onFocusChange(v: View?, hasFocus: Boolean) {
					if (hasFocus) {
						scrollToBottom(recyclerView)
					}
				}
			})
			.addViewClickListener(object : com.effective.android.panel.interfaces.listener.OnViewClickListener {
				override fun onClickBefore(v: View?) {
					when (v?.id) {
						R.id.btnClear, R.id.tip_layout, R.id.tv_message -> {
							scrollToBottom(recyclerView)
						}
						else -> {}
					}
				}
			})
			.addContentScrollMeasurer(object : com.effective.android.panel.interfaces.ContentScrollMeasurer {
				override fun getScrollViewId(): Int = R.id.recly
				override fun getScrollDistance(defaultScrollDistance: Int): Int {
					// With a default distance of 300 and an offset of 80, the content is shifted
					// by 220.
					return defaultScrollDistance - offset
				}
			})
			.build(false).also {
				recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
						override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
							super.onScrolled(recyclerView, dx, dy)
							val layoutManager = recyclerView.layoutManager
							if (layoutManager is LinearLayoutManager) {
								if (recyclerView.childCount > 0) {
									val lastChildView = recyclerView.getChildAt(recyclerView.childCount - 1)
									offset = recyclerView.height - recyclerView.paddingBottom - lastChildView.bottom
								}
							}
						}
					})
			}
	}

	fun scrollToBottom(recyclerView: RecyclerView) {
		// Int.MAX_VALUE asks for more than any list can scroll, and RecyclerView stops at the end
		// of its content.
		recyclerView.scrollBy(0,Int.MAX_VALUE)
	}




}
