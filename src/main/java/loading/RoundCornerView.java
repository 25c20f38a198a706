package loading;

/**
 * Implemented by views that use RoundCornerHelper. updateStrokeColor calls setStrokeColor on a
 * view only when the view implements this interface.
 */
public interface RoundCornerView{

    /**
     * 描边宽度
     *
     * @param strokeWidth
     */
    void setStrokeWidth(int strokeWidth);

    /**
     * 描边颜色
     *
     * @param strokeColor
     */
    void setStrokeColor(int strokeColor);

    /**
     * 设置是否为圆形
     *
     * @param roundAsCircle
     */
    void setRoundAsCircle(boolean roundAsCircle);

    /**
     * 设置圆角大小
     *
     * @param radius 圆角半径
     */
    void setRadius(int radius);

    /**
     * 设置左上圆角半径
     *
     * @param radius 圆角半径
     */
    void setTopLeftRadius(int radius);

    /**
     * 设置左下圆角半径
     *
     * @param radius 圆角半径
     */
    void setBottomLeftRadius(int radius);

    /**
     * 设置右上圆角半径
     *
     * @param radius 圆角半径
     */
    void setTopRightRadius(int radius);

    /**
     * 设置右下圆角半径
     *
     * @param radius 圆角半径
     */
    void setBottomRightRadius(int radius);

    void setClipBackground(boolean flag);

    /**
     * Radii are set as int pixels but read back as float.
     */
    float getTopLeftRadius();

    float getTopRightRadius();

    float getBottomLeftRadius();

    float getBottomRightRadius();

    boolean isClipBackground();

    boolean isRoundAsCircle();

    int getStrokeColor();

    int getStrokeWidth();

}
