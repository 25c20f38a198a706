// Stand-in for GSYVideoPlayer's PlayerFactory: remembers the chosen player kernel class (nothing is decoded here).
package com.shuyu.gsyvideoplayer.player;

public class PlayerFactory {
    private static Class<?> playManager;

    public static void setPlayManager(Class<?> manager) { playManager = manager; }

    public static Class<?> getPlayManager() { return playManager; }
}
