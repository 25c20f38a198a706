/*
 * Holds the shape and stroke settings for a view that implements RoundCornerView and does its
 * drawing work. init reads the styled attributes and allocates the paint, path, region and bounds.
 * onSizeChanged records the size and calls updatePath, which builds a rounded-rect or circle path
 * inside the padding. draw uses that cached path with Porter-Duff modes to paint a stroke and cut
 * away everything outside the shape. updateStrokeColor resolves a state-dependent stroke color and
 * pushes it back to the view; init must run before onSizeChanged, updatePath and draw, which use
 * the objects it allocates.
 */
package loading;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Path.Direction;
import android.graphics.Path.Op;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Region;
import android.os.Build.VERSION;
import android.os.Build.VERSION_CODES;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

import java.util.ArrayList;

import mf.R;

public class RoundCornerHelper{

    // 圆角
    public float[] radii = new float[8];
    // 是否按圆的方式显示圆角
    public boolean roundAsCircle = false;
    // 是否裁剪背景
    public boolean clipBackground;

    // 描边颜色
    public ColorStateList strokeColors;
    /**
     * Color draw uses for the stroke; init sets it to the list's default color, or white when no
     * list is given.
     */
    public int strokeColor;
    /**
     * Fallback passed to getColorForState when no entry in the list matches the current state set.
     */
    public int defaultStrokeColor;
    // 描边宽度
    public int strokeWidth;

    public Paint paint;
    public Path path;
    /**
     * The path intersected with the padded rectangle, rebuilt by updatePath; draw does not read
     * it.
     */
    public Region clipRegion;
    /**
     * Whole view size from onSizeChanged, with origin 0,0; it stays empty until then, so draw's
     * outer rectangle is empty too.
     */
    public RectF bounds;

    public boolean invalidated;

    public OnCheckedChangeListener listener;

    /**
     * Collects the view's current state flags into an attribute array and, only when the list is
     * stateful, resolves a color and hands it to the view's setStrokeColor. Views not implementing
     * RoundCornerView, and null or single-color lists, leave everything unchanged. Checkable views
     * also report state_checkable, plus state_checked while checked.
     */
    public void updateStrokeColor(View view) {
        if (view instanceof RoundCornerView) {
            ArrayList<Integer> stateList = new ArrayList<>();
            if (view instanceof Checkable) {
                stateList.add(android.R.attr.state_checkable);
                if (((Checkable) view).isChecked()) {
                    stateList.add(android.R.attr.state_checked);
                }
            }
            if (view.isEnabled()) {
                stateList.add(android.R.attr.state_enabled);
            }
            if (view.isFocused()) {
                stateList.add(android.R.attr.state_focused);
            }
            if (view.isPressed()) {
                stateList.add(android.R.attr.state_pressed);
            }
            if (view.isHovered()) {
                stateList.add(android.R.attr.state_hovered);
            }
            if (view.isSelected()) {
                stateList.add(android.R.attr.state_selected);
            }
            if (view.isActivated()) {
                stateList.add(android.R.attr.state_activated);
            }
            if (view.hasWindowFocus()) {
                stateList.add(android.R.attr.state_window_focused);
            }

            if (strokeColors != null && strokeColors.isStateful()) {
                int[] state = new int[stateList.size()];
                for (int i = 0; i < stateList.size(); i++) {
                    state[i] = stateList.get(i);
                }
                // Example: with a pressed entry and a default entry, a pressed view gets the
                // pressed color; if no entry matches, defaultStrokeColor comes back.
                int color = strokeColors.getColorForState(state, defaultStrokeColor);
                ((RoundCornerView) view).setStrokeColor(color);
            }
        }
    }

    public void init(Context context, AttributeSet attrs) {
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.RoundCornerView);

        roundAsCircle = attributes.getBoolean(R.styleable.RoundCornerView_round_as_circle, false);
        strokeColors = attributes.getColorStateList(R.styleable.RoundCornerView_stroke_color);
        if (strokeColors != null) {
            strokeColor = strokeColors.getDefaultColor();
            defaultStrokeColor = strokeColors.getDefaultColor();
        } else {
            // 默认白色
            strokeColor = 0xffffffff;
            defaultStrokeColor = 0xffffffff;
        }
        strokeWidth = attributes.getDimensionPixelSize(R.styleable.RoundCornerView_stroke_width, 0);
        clipBackground = attributes.getBoolean(R.styleable.RoundCornerView_clip_background, false);

        // Each corner attribute falls back to the shared radius: with radius 16px and
        // top_left_radius 4px, radii becomes 4,4,16,16,16,16,16,16. getDimensionPixelSize gives
        // whole pixels.
        int defaultRadius = attributes.getDimensionPixelSize(R.styleable.RoundCornerView_radius, 0);
        int radiusTopLeft = attributes.getDimensionPixelSize(R.styleable.RoundCornerView_top_left_radius, defaultRadius);
        int radiusTopRight = attributes.getDimensionPixelSize(R.styleable.RoundCornerView_top_right_radius, defaultRadius);
        int radiusBottomLeft = attributes.getDimensionPixelSize(R.styleable.RoundCornerView_bottom_left_radius, defaultRadius);
        int radiusBottomRight = attributes.getDimensionPixelSize(R.styleable.RoundCornerView_bottom_right_radius, defaultRadius);

        // Recycled only after every value has been read; the TypedArray must not be used after
        // this.
        attributes.recycle();

        radii[0] = radii[1] = radiusTopLeft;
        radii[2] = radii[3] = radiusTopRight;
        radii[4] = radii[5] = radiusBottomRight;
        radii[6] = radii[7] = radiusBottomLeft;

        bounds = new RectF();
        path = new Path();
        clipRegion = new Region();

        paint = new Paint();
        paint.setColor(0xFFFFFFFF);
        paint.setAntiAlias(true);
    }

    /**
     * Works on pixels already on the canvas, so it must run after the view's content is drawn.
     */
    public void draw(Canvas canvas) {
        // 绘制描边
        if (strokeWidth > 0) {
            // 先用 DST_OUT 把描边区域清为透明
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
            paint.setColor(0xFFFFFFFF);
            // Strokes are centered on the path, so doubling the width puts strokeWidth pixels on
            // each side. Only the inner half, for example 3px when strokeWidth is 3, stays visible
            // once the outside is cut away below. The colored pass reuses this width.
            paint.setStrokeWidth(strokeWidth * 2);
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawPath(path, paint);
            // 混合模式改为 SRC_OVER 正常绘制
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
            // 在透明区域绘制描边
            paint.setColor(strokeColor);
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawPath(path, paint);
        }
        // 按路径裁剪内容
        paint.setColor(0xFFFFFFFF);
        paint.setStyle(Paint.Style.FILL);

        // On API 27 and lower, DST_IN with the filled shape keeps only the destination pixels
        // inside it. On newer versions, the area between the view rectangle and the shape is built
        // with Path.op and cleared with DST_OUT.
        if (VERSION.SDK_INT <= VERSION_CODES.O_MR1) {
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
            canvas.drawPath(path, paint);
        } else {
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
            Path tempPath = new Path();
            /*
             * 以bounds.width()和bounds.height()为边界矩形
             * 通过该矩形的顶点和对角顶点(0,0)设置一个矩形
             * 然后裁剪掉中间区域，类似正方形挖一个圆
             */
            tempPath.addRect(0, 0, (int) bounds.width(), (int) bounds.height(), Direction.CW);
            tempPath.op(path, Op.DIFFERENCE);
            canvas.drawPath(tempPath, paint);
        }
    }

    /**
     * Call on every size change; the stored size feeds both the path and the outer rectangle in
     * draw.
     */
    public void onSizeChanged(View view, int w, int h) {
        bounds.set(0, 0, w, h);
        updatePath(view);
    }

    /**
     * Rebuilds the cached path from the current size, padding, radii and roundAsCircle; draw only
     * reads this path, so changes to those values show only after this runs. Example: a 200x100
     * view with 10px padding gives a 180x80 rectangle from (10,10) to (190,90).
     */
    public void updatePath(View view) {
        int w = (int) bounds.width();
        int h = (int) bounds.height();
        // 获取裁剪框
        RectF rectF = new RectF();
        rectF.left = view.getPaddingLeft();
        rectF.top = view.getPaddingTop();
        rectF.right = w - view.getPaddingRight();
        rectF.bottom = h - view.getPaddingBottom();

        path.reset();

        if (roundAsCircle) {
            float radius;
            // The circle fits the shorter side of the padded rectangle: for 180x80 the radius is
            // 40.
            if (rectF.width() >= rectF.height()) {
                radius = rectF.height() / 2;
            } else {
                radius = rectF.width() / 2;
            }
            // The center comes from the whole view, not the padded rectangle, and uses integer
            // division, so a 201-wide view centers at x 100.
            PointF center = new PointF(w / 2, h / 2);

            if (VERSION.SDK_INT <= VERSION_CODES.O_MR1) {
                path.addCircle(center.x, center.y, radius, Direction.CW);
                // 8.1及以下版本额外移动到左上角和右下角
                path.moveTo(0, 0);
                path.moveTo(w, h);
            } else {
                // 移动到路径起始位置
                path.moveTo(rectF.left, center.y - radius);
                // center.y - radius + radius equals center.y, so the circle has the same center as
                // in the other branch.
                path.addCircle(center.x, center.y - radius + radius, radius, Direction.CW);
            }
        } else {
            path.addRoundRect(rectF, radii, Direction.CW);
        }
        // 创建矩形描述裁剪区域
        Region rectRegion = new Region(
                (int) rectF.left,
                (int) rectF.top,
                (int) rectF.right,
                (int) rectF.bottom
        );
        // 设置剪切路径
        clipRegion.setPath(path, rectRegion);
    }

    /**
     * Callback type for checked-state changes; the helper keeps one in listener but does not call
     * it.
     */
    public interface OnCheckedChangeListener {
        public void onCheckedChanged(View view, boolean isChecked);
    }
}
