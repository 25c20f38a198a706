/*
 * Draws an ImageView's content clipped to the rounded or circular shape kept in a
 * RoundCornerHelper, plus the helper's stroke. The helper is configured from the XML attributes at
 * construction and learns the view size in onSizeChanged. In draw it paints inside an offscreen
 * layer. Every setter changes the helper, rebuilds its path for this view and invalidates; the
 * getters read the helper's fields directly.
 */
package com.fentetia.core.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import loading.RoundCornerHelper
import loading.RoundCornerView

/**
 * An image view with round corners (or a circle) and an optional stroke, drawn by
 * RoundCornerHelper from the RoundCornerView attributes.
 */
class RCImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatImageView(context, attrs, defStyleAttr), RoundCornerView {

    /**
     * Initialized from attrs during construction, before any size change or draw reaches the
     * helper.
     */
    private val helper = RoundCornerHelper().apply { init(context, attrs) }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        helper.onSizeChanged(this, w, h)
    }

    override fun draw(canvas: Canvas) {
        // The helper clears what lies outside the shape, so the content goes to a layer first.
        val layer = canvas.saveLayer(helper.bounds, null)
        super.draw(canvas)
        helper.draw(canvas)
        canvas.restoreToCount(layer)
    }

    /**
     * updatePath runs after the change so the rebuilt path sees the new values. invalidate runs
     * last so the next draw uses that path.
     */
    private fun update(block: RoundCornerHelper.() -> Unit) {
        helper.block()
        helper.updatePath(this)
        invalidate()
    }

    /**
     * Each corner takes two consecutive slots of radii, and the same value is written to both. For
     * example, corner(2, 12) sets radii[2] and radii[3] to 12f for the top-right corner. The
     * getters read the first slot of each pair.
     */
    private fun corner(index: Int, radius: Int) = update { radii[index] = radius.toFloat(); radii[index + 1] = radius.toFloat() }

    override fun setStrokeWidth(strokeWidth: Int) = update { this.strokeWidth = strokeWidth }
    override fun setStrokeColor(strokeColor: Int) = update { this.strokeColor = strokeColor }
    override fun setRoundAsCircle(roundAsCircle: Boolean) = update { this.roundAsCircle = roundAsCircle }
    override fun setRadius(radius: Int) = update { radii.fill(radius.toFloat()) }
    override fun setTopLeftRadius(radius: Int) = corner(0, radius)
    override fun setTopRightRadius(radius: Int) = corner(2, radius)
    override fun setBottomRightRadius(radius: Int) = corner(4, radius)
    override fun setBottomLeftRadius(radius: Int) = corner(6, radius)
    override fun setClipBackground(flag: Boolean) = update { clipBackground = flag }
    override fun getTopLeftRadius(): Float = helper.radii[0]
    override fun getTopRightRadius(): Float = helper.radii[2]
    override fun getBottomRightRadius(): Float = helper.radii[4]
    override fun getBottomLeftRadius(): Float = helper.radii[6]
    override fun isClipBackground(): Boolean = helper.clipBackground
    override fun isRoundAsCircle(): Boolean = helper.roundAsCircle
    override fun getStrokeColor(): Int = helper.strokeColor
    override fun getStrokeWidth(): Int = helper.strokeWidth
}
