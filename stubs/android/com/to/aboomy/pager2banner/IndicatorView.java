// Stand-in for pager2banner's IndicatorView: a row of dots, the selected one drawn in the indicator
// colour (style 0: circles; any other style: the selected dot is drawn as a wider rounded bar).
package com.to.aboomy.pager2banner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class IndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius, spacing;
    private int count, position, style, color = 0xFFFFFFFF, normalColor = 0x88FFFFFF;
    private float offset;

    public IndicatorView(Context context) { this(context, null); }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        radius = 3.5f * density;
        spacing = 10f * density;
    }

    public IndicatorView setIndicatorColor(int selectedColor) { color = selectedColor; invalidate(); return this; }

    /**
     * Any style other than 0 gets the same rounded bar in this stub, while the library draws
     * several distinct indicator styles.
     */
    public IndicatorView setIndicatorStyle(int indicatorStyle) { style = indicatorStyle; invalidate(); return this; }

    public void initIndicatorCount(int pagerCount, int currentPosition) {
        count = pagerCount;
        position = currentPosition;
        offset = 0;
        requestLayout();
        invalidate();
    }

    public void onPageScrolled(int pos, float positionOffset, int positionOffsetPixels) {
        position = pos;
        offset = positionOffset;
        invalidate();
    }

    public void onPageSelected(int pos) {
        position = pos;
        offset = 0;
        invalidate();
    }

    public void onPageScrollStateChanged(int state) { }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = (int) (count * 2 * radius + Math.max(0, count - 1) * spacing + 4 * radius) + getPaddingLeft() + getPaddingRight();
        int h = (int) (2 * radius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (count <= 0) return;
        float step = 2 * radius + spacing, cy = getHeight() / 2f;
        float start = (getWidth() - (count - 1) * step) / 2f;
        paint.setColor(normalColor);
        for (int i = 0; i < count; i++) canvas.drawCircle(start + i * step, cy, radius, paint);
        float cx = start + (position + offset) * step;
        paint.setColor(color);
        if (style == 0) canvas.drawCircle(cx, cy, radius, paint);
        else canvas.drawRoundRect(cx - 2 * radius, cy - radius, cx + 2 * radius, cy + radius, radius, radius, paint);
    }
}
