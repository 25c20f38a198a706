/*
 * Registers Exo2PlayerManager as the play manager class of GSYVideoPlayer's PlayerFactory through
 * the static initPlayer.
 */
package app.util

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager

/**
 * 播放器环境初始化：注册 PlayerManager
 */
class PlayerSetup {
    companion object {
        fun initPlayer() {
            // 使用 ExoPlayer2 作为播放内核
            com.shuyu.gsyvideoplayer.player.PlayerFactory.setPlayManager(Exo2PlayerManager::class.java)
        }
    }
}
