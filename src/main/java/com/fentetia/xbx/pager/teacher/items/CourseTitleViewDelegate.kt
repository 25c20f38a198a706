/*
 * Shows a String item in a MultiType-backed RecyclerView as a fixed-height row. The text sits
 * centered between two short primary-colored lines. onCreateView builds the CourseTitleView and
 * its three children once per view holder. onBindView only replaces the text, so recycled rows
 * keep their dividers.
 */
package com.fentetia.xbx.pager.teacher.items

import com.drakeet.multitype.ViewDelegate as BaseViewDelegate
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fentetia.xbx.R
import app.ui.ext.AppContext
import app.ui.ext.NumberFormatUtils

class CourseTitleViewDelegate : BaseViewDelegate<String, CourseTitleViewDelegate.CourseTitleView>() {
    override fun onBindView(view: CourseTitleView, item: String) {
        view.textView.text = item
    }

    override fun onCreateView(context: Context): CourseTitleView {
        return CourseTitleView(context).apply {
            // RecyclerView.LayoutParams are used because this view is a direct child of the
            // RecyclerView; the 27dp height is fixed, so the row does not grow with the text.
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                NumberFormatUtils.dpToPx(27)
            )
        }
    }

    class CourseTitleView(context: Context) : LinearLayout(context) {
        val textView: TextView

        init {
            textView = TextView(context).apply {
                setTextColor(AppContext.getColor(R.color.primary))
                textSize = 13f
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    leftMargin = NumberFormatUtils.dpToPx(8)
                    rightMargin = NumberFormatUtils.dpToPx(8)
                }
            }
            orientation = HORIZONTAL
            // Centering horizontally keeps the divider-text-divider group in the middle, and
            // bottom gravity pulls all three children down to the row's lower edge.
            gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
            // Adding the children in this order (divider, text, divider) puts the label between
            // the two lines.
            addView(createDivider(context))
            addView(textView)
            addView(createDivider(context))
        }

        private fun createDivider(context: Context): View {
            return View(context).apply {
                setBackgroundColor(AppContext.getColor(R.color.primary))
                // Each divider is 15dp wide but exactly one raw pixel tall, so its thickness does
                // not scale with screen density.
                layoutParams = LayoutParams(
                    NumberFormatUtils.dpToPx(15),
                    1,
                ).apply {
                    // The 9dp bottom margin lifts the line off the row's bottom edge, while the
                    // text stays at that edge.
                    bottomMargin = NumberFormatUtils.dpToPx(9)
                }
            }
        }
    }
}
