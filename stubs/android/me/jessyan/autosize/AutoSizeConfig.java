// Stand-in for AndroidAutoSize's AutoSizeConfig: the global settings AutoSizeCompat reads. The design width
// is 360 dp, the width the app's screens are laid out for (VideoCourseActivity restores it after full screen).
package me.jessyan.autosize;

public class AutoSizeConfig {
    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();
    private volatile boolean excludeFontScale;
    /**
     * Fixed here; the library reads the manifest.
     */
    final float designWidthInDp = 360f;

    public static AutoSizeConfig getInstance() { return INSTANCE; }

    /** When true, text scales with the adapted density only, ignoring the system font size setting. */
    public AutoSizeConfig setExcludeFontScale(boolean exclude) { excludeFontScale = exclude; return this; }

    public boolean isExcludeFontScale() { return excludeFontScale; }
}
