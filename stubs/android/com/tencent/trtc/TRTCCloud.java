// Stand-in for Tencent TRTC's engine (com.tencent.trtc.TRTCCloud): no media and no account checks; it keeps
// the room, role, capture and view state the caller sets and answers through its listener on the main looper.
package com.tencent.trtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import com.tencent.rtmp.ui.TXCloudVideoView;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

public class TRTCCloud {
    public static final int ERR_TRTC_ENTER_ROOM_PARAM_NULL = -3316;
    public static final int ERR_TRTC_INVALID_ROOM_ID = -3318;
    public static final int ERR_TRTC_INVALID_USER_ID = -3319;

    private static TRTCCloud instance;

    private volatile TRTCCloudListener listener;
    private TRTCCloudDef.TRTCParams params;
    private int role = TRTCCloudDef.TRTCRoleAnchor;
    private boolean localAudio;
    private boolean audioMuted;
    private boolean videoMuted;
    private boolean frontCamera = true;
    private TXCloudVideoView localView;
    private final Map<String, TXCloudVideoView> remoteViews = new HashMap<>();
    private TRTCCloudDef.TRTCVideoEncParam encoderParam;
    private String publishingStreamId;

    private TRTCCloud() {
    }

    public static synchronized TRTCCloud sharedInstance(Context context) {
        if (instance == null) instance = new TRTCCloud();
        return instance;
    }

    /** Drops the shared instance without callbacks; the next sharedInstance makes a new one. */
    public static synchronized void destroySharedInstance() {
        if (instance != null) instance.listener = null;
        instance = null;
    }

    public void setListener(TRTCCloudListener listener) {
        this.listener = listener;
    }

    private void post(Consumer<TRTCCloudListener> event) {
        new Handler(Looper.getMainLooper()).post(() -> {
            TRTCCloudListener l = listener;
            if (l != null) event.accept(l);
        });
    }

    /** Answers onEnterRoom(elapsed ms, > 0), or onError and onEnterRoom(error code) for a missing room or user id. */
    public void enterRoom(TRTCCloudDef.TRTCParams params, int scene) {
        int error = params == null ? ERR_TRTC_ENTER_ROOM_PARAM_NULL : params.roomId == 0 ? ERR_TRTC_INVALID_ROOM_ID
                : params.userId == null || params.userId.isEmpty() ? ERR_TRTC_INVALID_USER_ID : 0;
        if (error != 0) {
            post(l -> {
                l.onError(error, "enter room failed", null);
                l.onEnterRoom(error);
            });
            return;
        }
        this.params = params;
        this.role = params.role;
        long start = SystemClock.elapsedRealtime();
        post(l -> l.onEnterRoom(Math.max(1, SystemClock.elapsedRealtime() - start)));
    }

    /** Leaves the room (onExitRoom(0)) and stops what was playing and publishing; nothing when not in a room. */
    public void exitRoom() {
        if (params == null) return;
        params = null;
        remoteViews.clear();
        publishingStreamId = null;
        post(l -> l.onExitRoom(0));
    }

    public void switchRole(int role) {
        this.role = role;
    }

    public void muteLocalAudio(boolean mute) {
        audioMuted = mute;
    }

    public void muteLocalVideo(boolean mute) {
        videoMuted = mute;
    }

    public void startLocalAudio() {
        localAudio = true;
    }

    public void stopLocalAudio() {
        localAudio = false;
    }

    /**
     * This only keeps the flag and view. No camera starts, unlike TRTCCloud, which begins capture
     * and renders the preview into view.
     */
    public void startLocalPreview(boolean frontCamera, TXCloudVideoView view) {
        this.frontCamera = frontCamera;
        localView = view;
    }

    public void stopLocalPreview() {
        localView = null;
    }

    public void startRemoteView(String userId, TXCloudVideoView view) {
        remoteViews.put(userId, view);
    }

    public void stopRemoteView(String userId) {
        remoteViews.remove(userId);
    }

    public void setVideoEncoderParam(TRTCCloudDef.TRTCVideoEncParam param) {
        encoderParam = param;
    }

    /**
     * This only records streamId. The real TRTCCloud publishes the stream to CDN.
     */
    public void startPublishing(String streamId, int streamType) {
        publishingStreamId = streamId;
    }

    public void stopPublishing() {
        publishingStreamId = null;
    }
}
