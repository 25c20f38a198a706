// Stand-in for TouchImageView: an ImageView whose picture fits the view and can be pinch-zoomed (1x-3x),
// double-tap zoomed and panned; canScrollHorizontally reports whether the zoomed picture can still pan.
package com.ortiz.touchview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import androidx.appcompat.widget.AppCompatImageView;

public class TouchImageView extends AppCompatImageView {
    private static final float MAX_ZOOM = 3f;
    private final Matrix matrix = new Matrix();
    private float zoom = 1f;
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;

    public TouchImageView(Context context) { this(context, null); }

    public TouchImageView(Context context, AttributeSet attrs) { this(context, attrs, 0); }

    public TouchImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        super.setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override public boolean onScale(ScaleGestureDetector d) { zoomBy(d.getScaleFactor(), d.getFocusX(), d.getFocusY()); return true; }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            // Panning stops when the finger lifts. The library's TouchImageView keeps the picture
            // moving after a fling.
            @Override public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) { matrix.postTranslate(-dx, -dy); fix(); return true; }
            // The zoom jumps to its target at once, whereas the library animates its double-tap
            // zoom.
            @Override public boolean onDoubleTap(MotionEvent e) { zoomBy((zoom > 1f ? 1f : MAX_ZOOM) / zoom, e.getX(), e.getY()); return true; }
            @Override public boolean onSingleTapConfirmed(MotionEvent e) { return performClick(); }
        });
    }

    @Override public void setImageDrawable(Drawable drawable) { super.setImageDrawable(drawable); fitCenter(); }

    @Override protected void onSizeChanged(int w, int h, int oldw, int oldh) { super.onSizeChanged(w, h, oldw, oldh); fitCenter(); }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (scaleDetector == null) return super.onTouchEvent(event);
        scaleDetector.onTouchEvent(event);
        if (!scaleDetector.isInProgress()) gestureDetector.onTouchEvent(event);
        return true;
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        RectF r = imageRect();
        if (r == null || zoom <= 1f) return false;
        return direction < 0 ? r.left < -0.5f : r.right > getWidth() + 0.5f;
    }

    private void zoomBy(float factor, float fx, float fy) {
        float target = Math.max(1f, Math.min(MAX_ZOOM, zoom * factor));
        matrix.postScale(target / zoom, target / zoom, fx, fy);
        zoom = target;
        fix();
    }

    /**
     * The picture always starts fit-centred at zoom 1 here. The library's TouchImageView honours
     * the scale type set on the view, such as CENTER_CROP.
     */
    private void fitCenter() {
        if (matrix == null) return; // called from the super constructor, before the fields are set
        Drawable d = getDrawable();
        zoom = 1f;
        matrix.reset();
        if (d != null && getWidth() > 0 && getHeight() > 0 && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0) {
            RectF src = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            matrix.setRectToRect(src, new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        }
        setImageMatrix(matrix);
    }

    /** Keeps the picture covering the view where it is larger than it, centred where it is smaller. */
    private void fix() {
        RectF r = imageRect();
        if (r != null) {
            float dx = r.width() <= getWidth() ? (getWidth() - r.width()) / 2 - r.left : Math.min(0, -r.left) + Math.max(0, getWidth() - r.right);
            float dy = r.height() <= getHeight() ? (getHeight() - r.height()) / 2 - r.top : Math.min(0, -r.top) + Math.max(0, getHeight() - r.bottom);
            matrix.postTranslate(dx, dy);
        }
        setImageMatrix(matrix);
    }

    private RectF imageRect() {
        Drawable d = getDrawable();
        if (d == null) return null;
        RectF r = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        matrix.mapRect(r);
        return r;
    }
}
