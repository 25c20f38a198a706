/*
 * Shows one CourseDetail as a 158dp-tall card in a multitype list and opens that course when the
 * card is tapped. onCreateView builds a CourseItemView and attaches one click listener to it.
 * onBindView stores the item in the view's course field, loads the cover image into the rounded
 * avatar, and fills in the title and teacher text. The listener reads course at tap time, so it
 * always acts on the most recently bound item.
 */
package com.fentetia.xbx.pager.main.items

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.fentetia.core.ui.widget.RCImageView
import com.fentetia.xbx.R
import app.course.CourseDetail
import app.ui.ext.AppContext
import app.ui.ext.NumberFormatUtils.dpToPx
import app.ui.ActivityJumper
import image.ImageLoaderDelegate
import image.defaultHolder
import com.drakeet.multitype.ViewDelegate

class CourseViewDelegate : ViewDelegate<CourseDetail, CourseViewDelegate.CourseItemView>() {
    override fun onBindView(view: CourseItemView, item: CourseDetail) {
        view.course = item
        ImageLoaderDelegate.with(view.avatar)
            .defaultHolder()
            .load(item.coverImageUrl)
            .into(view.avatar)
        view.title.setText(item.name)
        // A null teacher name becomes an empty string, so the teach_by label still appears, with
        // nothing filled in for the name.
        view.teacher.setText(AppContext.getFormattedString(R.string.teach_by, item.mainTeacherName.orEmpty()))
    }

    override fun onCreateView(context: Context): CourseItemView {
        val view = CourseItemView(context)
        // The card's fixed 158dp height is the space that the children's fixed offsets below are
        // measured against.
        view.layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, dpToPx(158))
        view.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                with(view.course) {
                    // A missing id is passed on as an empty string rather than skipping the jump,
                    // and courseWay is passed as it is.
                    ActivityJumper.jumpToCourse(context, id ?: "", courseWay)
                }
            }
        })
        return view
    }

    class CourseItemView(context: Context) : FrameLayout(context) {
        /**
         * This field is set on every bind and read by the click listener. It is lateinit, so a tap
         * on a view that was never bound throws.
         */
        lateinit var course: CourseDetail
        val avatar: RCImageView
        @SuppressLint("UseCompatLoadingForDrawables")
        val backgroundView: View
        val title: TextView
        val teacher: TextView

        init {
            // Only the top two corners are rounded, by 10dp each. CENTER_CROP fills the
            // full-width, 91dp-high box and crops whatever overflows it.
            avatar = RCImageView(context).apply {
                setTopLeftRadius(dpToPx(10))
                setTopRightRadius(dpToPx(10))
                scaleType = ImageView.ScaleType.CENTER_CROP
                addView(this, FrameLayout.LayoutParams.MATCH_PARENT, dpToPx(91))
            }
            // The background is anchored to the bottom and is 67dp tall, so in the 158dp card it
            // starts at 158 - 67 = 91dp, exactly where the cover ends.
            backgroundView = View(context).apply {
                setBackground(AppContext.getDrawable(R.drawable.bg_home_course))
                val params = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    dpToPx(67)
                )
                params.gravity = Gravity.BOTTOM
                addView(this, params)
            }
            // The title starts 97 - 91 = 6dp below the cover and wraps to at most two lines,
            // ending with an ellipsis when the text is longer.
            title = TextView(context).apply {
                maxLines = 2
                textSize = 13f
                ellipsize = TextUtils.TruncateAt.END
                setTextColor(AppContext.getColor(R.color.title_text))
                val params = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                )
                params.topMargin = dpToPx(97)
                params.leftMargin = dpToPx(12)
                params.rightMargin = dpToPx(12)
                addView(this, params)
            }
            // The teacher line is pinned 12dp above the card's bottom edge and stays on one line,
            // ending with an ellipsis when it overflows.
            teacher = TextView(context).apply {
                setSingleLine()
                textSize = 10f
                ellipsize = TextUtils.TruncateAt.END
                setTextColor(AppContext.getColor(R.color.sub_title_text))
                val params = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                )
                params.leftMargin = dpToPx(12)
                params.bottomMargin = dpToPx(12)
                params.rightMargin = dpToPx(12)
                params.gravity = Gravity.BOTTOM
                addView(this, params)
            }
        }
    }
}
