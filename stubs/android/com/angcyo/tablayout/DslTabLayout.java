// Stand-in for DslTabLayout: a horizontal, horizontally scrollable row of tab views. One child is the
// selected tab (View.isSelected), its text in the theme's primary colour; clicking a child selects it,
// and selections reach the linked pager.
package com.angcyo.tablayout;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Unlike the library's DslTabLayout, this stub draws no tab indicator and reads none of the
 * library's tab layout attributes. A selected tab shows only through View.isSelected and the text
 * colour set in onViewAdded.
 */
public class DslTabLayout extends ViewGroup {
    private int currentIndex = -1;
    private ViewPagerDelegate viewPagerDelegate;
    private final int touchSlop;
    private float downX, lastX;
    private boolean dragging;

    public DslTabLayout(Context context) { this(context, null); }

    public DslTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public static class LayoutParams extends android.widget.FrameLayout.LayoutParams {
        public LayoutParams(int width, int height) { super(width, height); }
        public LayoutParams(ViewGroup.LayoutParams source) { super(source); }
        public LayoutParams(Context c, AttributeSet attrs) { super(c, attrs); }
    }

    public void setupViewPager(ViewPagerDelegate delegate) {
        viewPagerDelegate = delegate;
        if (delegate != null) setCurrentItem(delegate.onGetCurrentItem(), false, false);
    }

    public void setCurrentItem(int index) { setCurrentItem(index, true, false); }

    /** Selects tab [index]; with notify, the linked pager hears of it (it follows when fromUser). */
    public void setCurrentItem(int index, boolean notify, boolean fromUser) {
        if (index < 0 || index >= getChildCount()) { currentIndex = index; return; }
        int from = currentIndex;
        currentIndex = index;
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).setSelected(i == index);
        scrollToChild(getChildAt(index));
        if (notify && viewPagerDelegate != null) viewPagerDelegate.onSetCurrentItem(from, index, from == index, fromUser);
    }

    public void onPageSelected(int position) { setCurrentItem(position, true, false); }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child instanceof TextView) {
            TypedValue primary = new TypedValue();
            getContext().getTheme().resolveAttribute(android.R.attr.colorPrimary, primary, true);
            ((TextView) child).setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}},
                    new int[]{primary.data, ((TextView) child).getTextColors().getDefaultColor()}));
        }
        child.setSelected(indexOfChild(child) == currentIndex);
        child.setOnClickListener(v -> setCurrentItem(indexOfChild(v), true, true));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = MeasureSpec.getSize(heightMeasureSpec), heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int childHeightSpec = heightMode == MeasureSpec.EXACTLY
                ? MeasureSpec.makeMeasureSpec(height - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int total = getPaddingLeft() + getPaddingRight(), maxHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int widthSpec = lp.width >= 0 ? MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY) : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            int heightSpec = lp.height >= 0 ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY) : childHeightSpec;
            child.measure(widthSpec, heightSpec);
            total += child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            maxHeight = Math.max(maxHeight, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
        }
        if (heightMode != MeasureSpec.EXACTLY) {
            // Re-measure MATCH_PARENT children to the tallest tab.
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child.getVisibility() != GONE && child.getLayoutParams().height == LayoutParams.MATCH_PARENT)
                    child.measure(MeasureSpec.makeMeasureSpec(child.getMeasuredWidth(), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.EXACTLY));
            }
        }
        setMeasuredDimension(resolveSize(total, widthMeasureSpec), resolveSize(maxHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int x = getPaddingLeft();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            x += lp.leftMargin;
            int top = getPaddingTop() + lp.topMargin + (b - t - getPaddingTop() - getPaddingBottom() - child.getMeasuredHeight() - lp.topMargin - lp.bottomMargin) / 2;
            child.layout(x, top, x + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            x += child.getMeasuredWidth() + lp.rightMargin;
        }
        scrollTo(getScrollX(), 0);
        if (currentIndex >= 0 && currentIndex < getChildCount()) scrollToChild(getChildAt(currentIndex));
    }

    private int maxScroll() {
        int right = getPaddingRight();
        for (int i = 0; i < getChildCount(); i++) right = Math.max(right, getChildAt(i).getRight() + getPaddingRight());
        return Math.max(0, right - getWidth());
    }

    @Override
    public void scrollTo(int x, int y) { super.scrollTo(Math.max(0, Math.min(x, maxScroll())), y); }

    private void scrollToChild(View child) {
        if (getWidth() == 0) return;
        if (child.getLeft() < getScrollX()) scrollTo(child.getLeft(), 0);
        else if (child.getRight() > getScrollX() + getWidth()) scrollTo(child.getRight() - getWidth(), 0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) { downX = lastX = ev.getX(); dragging = false; }
        else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && maxScroll() > 0 && Math.abs(ev.getX() - downX) > touchSlop) dragging = true;
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            scrollTo(getScrollX() + (int) (lastX - ev.getX()), 0);
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        lastX = ev.getX();
        return true;
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) { return p instanceof LayoutParams; }

    @Override
    protected LayoutParams generateDefaultLayoutParams() { return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT); }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) { return new LayoutParams(getContext(), attrs); }

    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) { return new LayoutParams(p); }
}
