// Stand-in for AndroidAutoSize's AutoSizeCompat: rewrites a Resources' DisplayMetrics so that the screen
// width in pixels spans the given design width in dp.
package me.jessyan.autosize;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public class AutoSizeCompat {
    public static void autoConvertDensityOfGlobal(Resources resources) {
        // Width only; the library can adapt by height.
        autoConvertDensityBaseOnWidth(resources, AutoSizeConfig.getInstance().designWidthInDp);
    }

    public static void autoConvertDensityBaseOnWidth(Resources resources, float designWidthInDp) {
        DisplayMetrics dm = resources.getDisplayMetrics();
        float density = dm.widthPixels / designWidthInDp;
        float fontScale = AutoSizeConfig.getInstance().isExcludeFontScale() ? 1f : resources.getConfiguration().fontScale;
        dm.density = density;
        dm.densityDpi = Math.round(density * DisplayMetrics.DENSITY_DEFAULT);
        dm.scaledDensity = density * fontScale;
    }
}
