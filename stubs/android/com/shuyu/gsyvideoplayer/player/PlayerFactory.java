// Stand-in for GSYVideoPlayer's PlayerFactory: takes the chosen player kernel class (nothing is decoded here, so it is not kept).
package com.shuyu.gsyvideoplayer.player;

public class PlayerFactory {
    public static void setPlayManager(Class<?> manager) { }
}
