/*
 * Renders a list of SubjectItem entries as TextView chips inside a wrapping FlexboxLayout, in one
 * of three styles. Each public setter stores the list in tags, clears the existing children and
 * adds one view per item. Selectable chips are added for every item, while plain and colored chips
 * stop after the first three. Selectable chips pass clicks to the registered OnTagClickListener
 * with the item and its index, and clearSelection resets the selected state on all children.
 */
package com.fentetia.xbx.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.config2.R as ConfigR
import app.course.SubjectItem
import app.ui.ext.AppContext
import app.ui.ext.NumberFormatUtils
import com.google.android.flexbox.AlignContent
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout
import com.google.android.flexbox.JustifyContent
import com.fentetia.xbx.R

class TagLayout(context: Context, attrs: AttributeSet?) : FlexboxLayout(context, attrs) {

    companion object {
        /**
         * Caps the plain and colored styles only. It also matches the three entries in
         * tagBackgrounds and tagTextColors, so the pos used to index them stays between 0 and 2.
         */
        private const val MAX_VISIBLE_TAGS = 3
    }

    constructor(context: Context) : this(context, null)

    init {
        // When attrs is null, as with the one-argument constructor, none of this runs and the
        // FlexboxLayout defaults stay in place.
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, ConfigR.styleable.TagLayout)
            // Reads attribute index 0 of the TagLayout styleable. When it is absent it defaults to
            // true, which spreads chips with space-between on both axes.
            if (typedArray.getBoolean(0, true)) {
                justifyContent = JustifyContent.SPACE_BETWEEN
                alignContent = AlignContent.SPACE_BETWEEN
            } else {
                justifyContent = JustifyContent.FLEX_START
                alignContent = AlignContent.FLEX_START
            }
            alignItems = AlignItems.FLEX_START
            flexWrap = FlexWrap.WRAP
            // The TypedArray must be recycled once its values have been read.
            typedArray.recycle()
        }
    }

    private var onTagClickListener: OnTagClickListener? = null

    private val tagBackgrounds = arrayOf(
        R.drawable.bg_teacher_tag_1,
        R.drawable.bg_teacher_tag_2,
        R.drawable.bg_teacher_tag_3
    )

    private val tagTextColors = arrayOf(
        R.color.teacher_tag_1,
        R.color.teacher_tag_2,
        R.color.teacher_tag_3
    )


    /**
     * Holds the full list passed in, even when only three chips are shown. Reading it before any
     * setter has run throws.
     */
    lateinit var tags: List<SubjectItem>

    private fun addSelectableTag(pos: Int, tag: SubjectItem) {
        val textView = TextView(context).apply {
            gravity = Gravity.CENTER
            text = tag.name
            // The initial selected state comes from the item. The click handler below does not
            // change it; only clearSelection resets it.
            isSelected = tag.selected
            setTextColor(ContextCompat.getColor(context, R.color.grade_selector_dialog))
            setBackgroundResource(R.drawable.bg_tag_selector)
            setOnClickListener {
                onTagClickListener?.onTagClick(tag, pos)
            }
        }
        // Fixed 101x29dp chips with 14dp right and bottom gaps.
        val layoutParams = LayoutParams(
            NumberFormatUtils.dpToPx(101),
            NumberFormatUtils.dpToPx(29)
        ).apply {
            rightMargin = NumberFormatUtils.dpToPx(14)
            bottomMargin = NumberFormatUtils.dpToPx(14)
        }
        addView(textView, layoutParams)
    }

    private fun addPlainTag(pos: Int, tag: SubjectItem) {
        val textView = TextView(context).apply {
            gravity = Gravity.CENTER
            text = tag.name
            textSize = 12f
            setTextColor(AppContext.getColor(R.color.text_white))
            setBackgroundResource(R.drawable.bg_teacher_tag_normal)
        }
        val layoutParams = LayoutParams(
            NumberFormatUtils.dpToPx(58),
            NumberFormatUtils.dpToPx(19)
        ).apply {
            setMargins(0, 0, NumberFormatUtils.dpToPx(8), 0)
        }
        addView(textView, layoutParams)
    }

    private fun addColoredTag(pos: Int, tag: SubjectItem) {
        val textView = TextView(context).apply {
            gravity = Gravity.CENTER
            text = tag.name
            textSize = 12f
            // pos picks a matching color and background pair; for example, pos 2 uses
            // teacher_tag_3 with bg_teacher_tag_3.
            setTextColor(AppContext.getColor(tagTextColors[pos]))
            setBackgroundResource(tagBackgrounds[pos])
        }
        val layoutParams = LayoutParams(
            NumberFormatUtils.dpToPx(58),
            NumberFormatUtils.dpToPx(19)
        ).apply {
            setMargins(0, 0, NumberFormatUtils.dpToPx(8), 0)
        }
        addView(textView, layoutParams)
    }

    private fun getVisibleCount(tags: List<SubjectItem>): Int {
        // For example, 5 items give 3, 2 items give 2, and an empty list gives 0, so the loop adds
        // nothing.
        return if (tags.size < MAX_VISIBLE_TAGS) tags.size else MAX_VISIBLE_TAGS
    }

    fun setSelectableTags(tags: List<SubjectItem>) {
        this.tags = tags
        // Clearing first keeps repeated calls from stacking old chips under the new ones.
        removeAllViews()
        tags.forEachIndexed { index, tagData ->
            addSelectableTag(index, tagData)
        }
    }

    fun setPlainTags(tags: List<SubjectItem>) {
        this.tags = tags
        removeAllViews()
        val visibleCount = getVisibleCount(tags)
        for (i in 0 until visibleCount) {
            addPlainTag(i, tags[i])
        }
    }

    fun setColoredTags(tags: List<SubjectItem>) {
        this.tags = tags
        removeAllViews()
        val visibleCount = getVisibleCount(tags)
        for (i in 0 until visibleCount) {
            addColoredTag(i, tags[i])
        }
    }

    /**
     * Clears only the view state; the selected flag on the items in tags is left unchanged.
     */
    fun clearSelection() {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            child.isSelected = false
        }
    }

    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    fun setOnTagClickListener(listener: OnTagClickListener) {
        onTagClickListener = listener
    }

    interface OnTagClickListener {
        fun onTagClick(tag: SubjectItem, pos: Int)
    }
}
