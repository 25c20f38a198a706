/*
 * Vertically stacked empty-state view: a 154×99 dp icon over a 13 sp secondary-coloured label,
 * centred, with the label text taken from the empty_text attribute or set later through
 * setEmptyText.
 */
package com.fentetia.core.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.ui.ext.dpToPx
import app.ui.ext.getColor
import app.ui.ext.getDrawable
import res.R

class EmptyView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) :
   LinearLayout(context, attributeSet) {

   @SuppressLint("UseCompatLoadingForDrawables")
   private val iconView: ImageView = ImageView(context).apply {
      layoutParams = LayoutParams(154.dpToPx(), 99.dpToPx())
      background = getDrawable(R.mipmap.emptyIcon)
   }

   private val textView: TextView = TextView(context).apply {
      textSize = 13f
      setTextColor(getColor(R.color.textSecondary))
   }

   init {
      orientation = VERTICAL
      addView(iconView)
      // -2 is WRAP_CONTENT for both dimensions, with 14 dp between icon and label.
      addView(textView, LayoutParams(-2, -2).apply { topMargin = 14.dpToPx() })

      gravity = Gravity.CENTER

      // A missing empty_text attribute gives an empty label, and the typed array is recycled after
      // the read.
      val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.EmptyView)
      val emptyText = typedArray.getString(R.styleable.EmptyView_empty_text) ?: ""
      setEmptyText(emptyText)
      typedArray.recycle()
   }

   fun setEmptyText(emptyText: String) {
      textView.text = emptyText
   }
}
