/*
 * Draws a downward-pointing arrow that fills the drawable's bounds. The tip is at bottom center,
 * the wings reach the left and right edges at mid-height, and a shaft rises to the top edge. The
 * path is rebuilt only when the bounds change size, and is otherwise reused.
 */
package app.ui.drawable;

import drawable.BoundsDrawable;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;

import annotation.NonNull;

public class ArrowDrawable extends BoundsDrawable {

    /**
     * Size the current path was built for. Because both start at 0, bounds of 0×0 never trigger a
     * build, and the empty path is drawn.
     */
    private int cachedWidth = 0;
    private int cachedHeight = 0;

    //路径
    private Path path = new Path();

    @Override
    public void draw(@NonNull Canvas canv) {

        Rect bounds = getBounds();
        int width = bounds.width();
        int height = bounds.height();

        if (cachedWidth != width || cachedHeight != height) {

            // Integer arithmetic, so the result is truncated: a width of 225 gives 30, and a width
            // of 100 gives 3000 / 225 = 13.
            int arrowWidth = 30 * width / 225;

            path.reset();

            //sin
            float sinArrow = arrowWidth * 0.70710677F;

            //cos
            float cosArrow = arrowWidth / 0.70710677F;

            path.moveTo(width / 2.0F, height);
            path.lineTo(0, height / 2.0F);
            path.lineTo(sinArrow, height / 2.0F - sinArrow);
            path.lineTo(width / 2.0F - arrowWidth / 2.0F, height - cosArrow - arrowWidth / 2.0F);
            path.lineTo(width / 2.0F - arrowWidth / 2.0F, 0);
            path.lineTo(width / 2.0F + arrowWidth / 2.0F, 0);
            path.lineTo(width / 2.0F + arrowWidth / 2.0F, height - cosArrow - arrowWidth / 2.0F);
            path.lineTo(width - sinArrow, height / 2.0F - sinArrow);
            path.lineTo(width, height / 2.0F);
            path.close();

            cachedWidth = width;
            cachedHeight = height;
        }

        canv.drawPath(path, paint);
    }

}
