// Stand-in for GSYVideoPlayer's Exo2 kernel (Exo2PlayerManager): only its class is handed to PlayerFactory.
package tv.danmaku.ijk.media.exo2;

public class Exo2PlayerManager {
}
