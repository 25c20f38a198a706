// Stand-in for Umeng Share's ShareAction. No WeChat or QQ client exists here, so share() reports onStart and
// then onError(platform, "... not installed") to the callback, on the main looper.
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private final Activity activity;
    private SHARE_MEDIA platform;
    private Object media;
    private UMShareListener callback;

    public ShareAction(Activity activity) { this.activity = activity; }

    public ShareAction setPlatform(SHARE_MEDIA platform) { this.platform = platform; return this; }

    public ShareAction withMedia(UMWeb web) { media = web; return this; }

    public ShareAction withMedia(UMImage image) { media = image; return this; }

    public ShareAction setCallback(UMShareListener callback) { this.callback = callback; return this; }

    public void share() {
        UMShareListener listener = callback;
        SHARE_MEDIA target = platform;
        if (listener == null) return;
        String app = target == SHARE_MEDIA.QQ || target == SHARE_MEDIA.QZONE ? "QQ" : "WeChat";
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onStart(target);
            listener.onError(target, new Throwable(app + " client is not installed"));
        });
    }
}
