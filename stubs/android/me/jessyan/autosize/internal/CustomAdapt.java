// Stand-in for AndroidAutoSize's CustomAdapt: an Activity's own adaptation base (width or height) and size in dp.
package me.jessyan.autosize.internal;

public interface CustomAdapt {
    boolean isBaseOnWidth();

    float getSizeInDp();
}
