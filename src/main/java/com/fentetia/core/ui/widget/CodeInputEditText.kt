/*
 * Verification-code box that draws its own six underlined cells instead of the normal EditText
 * text. onTextChanged copies the current text and its length into fields and invalidates. onDraw
 * then splits the width into six equal cells separated by spacing and draws one underline per
 * cell. Each typed character is drawn centred in its cell. Long-click and selection are turned off
 * at construction.
 */
package com.fentetia.core.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import app.ui.ext.dpToPx
import app.ui.ext.getColor
import app.ui.ext.spToPx
import kotlin.math.ceil
import res.R

/**
 * 验证码输入框
 */
class CodeInputEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
   AppCompatEditText(context, attrs) {
   /**
    * Copies of the current text and its length, kept by onTextChanged for onDraw.
    */
   private var textLength = 0
   private var text = ""
   private val codeLength = 6
   private val underlineHeight = 1.dpToPx()
   private val activeColor = getColor(R.color.primary)
   private val inactiveColor = getColor(R.color.divider)
   private var spacing = 14.dpToPx()
   private val textPaint = android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG)
   private val linePaint = android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG)

   init {
      textPaint.style = android.graphics.Paint.Style.FILL
      textPaint.color = activeColor
      textPaint.textSize = 27.spToPx().toFloat()
      isLongClickable = false
      setTextIsSelectable(false)
   }

   override fun onDraw(canvas: android.graphics.Canvas) {
      val viewWidth = width
      val viewHeight = height
      val viewHeightCenter = viewHeight / 2f
      // Example: a width of 300 px with 14 px spacing gives (300 − 70) / 6 ≈ 38.33 px per cell, so
      // the second cell spans about 52.33 to 90.67.
      val itemWidth: Float = (viewWidth - spacing * (codeLength - 1)) / codeLength.toFloat()
      for (index in 0 until codeLength) {
         // Every underline takes the active colour as soon as any character exists, not just the
         // filled cells.
         linePaint.color = if (textLength > 0) activeColor else inactiveColor
         canvas.drawRect(
            (spacing * index + index * itemWidth),
            viewHeight - underlineHeight.toFloat(),
            spacing * index + (index + 1) * itemWidth,
            viewHeight.toFloat(),
            linePaint
         )
      }
      // Horizontal centring uses the rounded-up glyph width. The baseline is the view's vertical
      // centre plus half that same width.
      for (index in 0 until textLength) {
         val x =
            spacing * index + index * itemWidth + itemWidth / 2
         canvas.drawText(
            text.substring(index, index + 1),
            x - (ceil(
               textPaint.measureText(text.substring(index, index + 1)).toDouble()
            ).toInt() / 2f),
            viewHeightCenter + ceil(
               textPaint.measureText(text.substring(index, index + 1)).toDouble()
            ).toInt() / 2f,
            textPaint
         )
      }
   }

   override fun onTextChanged(text: CharSequence, start: Int, lengthBefore: Int, lengthAfter: Int) {
      super.onTextChanged(text, start, lengthBefore, lengthAfter)
      textLength = text.toString().length
      this.text = text.toString()
      invalidate()
   }

   /**
    * Spacing only changes cell layout on the next draw, since no invalidate is made here.
    */
   fun setLineSpec(lineSpec: Int) {
      this.spacing = lineSpec
   }
}
