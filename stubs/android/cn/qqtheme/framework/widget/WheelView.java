// Stand-in for AndroidPicker's WheelView: only its nested DividerConfig (the divider line style) is used.
package cn.qqtheme.framework.widget;

public class WheelView {
    public static class DividerConfig {
        private int color = 0xFF83CDE6, alpha = 220;

        public DividerConfig setColor(int color) { this.color = color; return this; }

        public DividerConfig setAlpha(int alpha) { this.alpha = alpha; return this; }

        /** The colour with the alpha applied. */
        public int getColor() { return (color & 0x00FFFFFF) | (Math.max(0, Math.min(255, alpha)) << 24); }
    }
}
