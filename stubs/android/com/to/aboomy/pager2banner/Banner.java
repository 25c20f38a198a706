// Stand-in for pager2banner's Banner: a FrameLayout around a ViewPager2 that pages through its adapter,
// shows a page margin with the neighbours peeking in, and turns to the next page (wrapping) on a timer
// while attached to a window.
package com.to.aboomy.pager2banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

public class Banner extends android.widget.FrameLayout {
    private final ViewPager2 pager;
    private long autoTurningTime = 3000;
    private final Runnable turn = new Runnable() {
        @Override public void run() {
            RecyclerView.Adapter<?> adapter = pager.getAdapter();
            int count = adapter == null ? 0 : adapter.getItemCount();
            // Past the last page this jumps back to the first without animation; the library loops
            // on smoothly through extra copies of the end pages.
            if (count > 1) pager.setCurrentItem((pager.getCurrentItem() + 1) % count, pager.getCurrentItem() + 1 < count);
            schedule();
        }
    };

    public Banner(Context context) { this(context, null); }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager2(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** multiWidth: how far the neighbouring pages show on each side; pageMargin: the gap between pages. */
    public Banner setPageMargin(int multiWidth, int pageMargin) {
        if (margins != null && margins[0] == multiWidth && margins[1] == pageMargin) return this; // a rebind with the same margins
        margins = new int[] {multiWidth, pageMargin};
        pager.setPageTransformer(new MarginPageTransformer(pageMargin));
        View recycler = pager.getChildAt(0);
        if (recycler instanceof RecyclerView) {
            recycler.setPadding(multiWidth + pageMargin, 0, multiWidth + pageMargin, 0);
            ((RecyclerView) recycler).setClipToPadding(false);
        }
        return this;
    }

    private int[] margins;

    public Banner setAutoTurningTime(long ms) { autoTurningTime = ms; schedule(); return this; }

    public Banner setAdapter(RecyclerView.Adapter<?> adapter) { pager.setAdapter(adapter); schedule(); return this; }

    @Override protected void onAttachedToWindow() { super.onAttachedToWindow(); schedule(); }

    @Override protected void onDetachedFromWindow() { removeCallbacks(turn); super.onDetachedFromWindow(); }

    private void schedule() {
        removeCallbacks(turn);
        if (isAttachedToWindow() && autoTurningTime > 0) postDelayed(turn, autoTurningTime);
    }
}
