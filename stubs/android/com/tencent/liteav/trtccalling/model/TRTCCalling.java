// Stand-in for Tencent TUICalling's one-to-one calling component (TRTCCalling): no media; invitations and
// answers travel as signaling custom messages through the IM stand-in (com.tencent.imsdk.v2).
package com.tencent.liteav.trtccalling.model;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.imsdk.v2.V2TIMSignalingInfo;
import com.tencent.rtmp.ui.TXCloudVideoView;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance per process, bound to whoever is logged in to IM: each user who called login has their
 * own call state, so a test can play both sides by switching the IM login. The signal's data is
 * {"version","call_type","room_id","call_action","call_end"}; call_action is one of the CALL_ACTION_* (4, the
 * sponsor's timeout, is never sent: there are no timers here).
 * Delegate events are posted to the main looper.
 */
public class TRTCCalling {
    public static final int TYPE_AUDIO_CALL = 1;
    public static final int TYPE_VIDEO_CALL = 2;

    static final int CALL_ACTION_DIALING = 1;
    static final int CALL_ACTION_SPONSOR_CANCEL = 2;
    static final int CALL_ACTION_REJECT = 3;
    static final int CALL_ACTION_HANGUP = 5;
    static final int CALL_ACTION_LINE_BUSY = 6;
    static final int CALL_ACTION_ACCEPT = 7;

    public interface ActionCallBack {
        void onError(int code, String msg);

        void onSuccess();
    }

    private static final class Call {
        final String inviteID;
        final String inviter;
        final String invitee;
        final int type;
        final int roomID;
        long startMillis;

        Call(String inviteID, String inviter, String invitee, int type, int roomID) {
            this.inviteID = inviteID;
            this.inviter = inviter;
            this.invitee = invitee;
            this.type = type;
            this.roomID = roomID;
        }

        String peer(String me) {
            return me.equals(inviter) ? invitee : inviter;
        }
    }

    private static TRTCCalling instance;

    private final List<TRTCCallingDelegate> delegates = new CopyOnWriteArrayList<>();
    /** The IM user each delegate was added under: events of one user reach only that user's delegates. */
    private final Map<TRTCCallingDelegate, String> owners = new java.util.concurrent.ConcurrentHashMap<>();
    private final Set<String> users = new HashSet<>();
    private final Map<String, Call> calls = new HashMap<>();
    private final Random random = new Random();
    private boolean frontCamera = true;
    private boolean cameraOpen;
    private boolean micMute;
    private boolean handsFree = true;
    private TXCloudVideoView localView;
    private final Map<String, TXCloudVideoView> remoteViews = new HashMap<>();

    private TRTCCalling() {
        V2TIMManager.getMessageManager().addAdvancedMsgListener(new V2TIMAdvancedMsgListener() {
            @Override
            public void onRecvNewMessage(V2TIMMessage msg) {
                onSignal(msg);
            }
        });
    }

    /**
     * The context is ignored and no TRTC engine is created, unlike TUICalling, whose
     * implementation keeps the context to create its TRTC cloud.
     */
    public static synchronized TRTCCalling sharedInstance(Context context) {
        if (instance == null) instance = new TRTCCalling();
        return instance;
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    private void dispatch(Consumer<TRTCCallingDelegate> event) {
        String me = String.valueOf(me());
        post(() -> {
            for (TRTCCallingDelegate d : delegates) if (me.equals(owners.get(d))) event.accept(d);
        });
    }

    private static String me() {
        return V2TIMManager.getInstance().getLoginUser();
    }

    /** Succeeds when IM is logged in as userId with a non-empty userSig; from then on this user gets calls. */
    public synchronized void login(int sdkAppId, String userId, String userSig, ActionCallBack callback) {
        // sdkAppId is never read, and IM is never logged in from here; TUICalling's login logs IM
        // in itself when it is not already logged in as userId.
        boolean ok = userId != null && userId.equals(me()) && userSig != null && !userSig.isEmpty();
        if (ok) users.add(userId);
        if (callback != null) {
            post(() -> {
                if (ok) callback.onSuccess();
                else callback.onError(-1, "IM is not logged in as " + userId);
            });
        }
    }

    public void addDelegate(TRTCCallingDelegate delegate) {
        if (delegate != null) owners.put(delegate, String.valueOf(me()));
        if (delegate != null && !delegates.contains(delegate)) delegates.add(delegate);
    }

    public void removeDelegate(TRTCCallingDelegate delegate) {
        delegates.remove(delegate);
        if (delegate != null) owners.remove(delegate);
    }

    /** Invites userId (type 1 audio, 2 video); the answer arrives as onUserEnter, onReject or onLineBusy. */
    public synchronized void call(String userId, int type) {
        String me = me();
        if (me == null || !users.contains(me) || userId == null || userId.isEmpty() || calls.containsKey(me)) {
            dispatch(d -> d.onError(-1, me == null || !users.contains(me) ? "not logged in"
                    : calls.containsKey(me) ? "already in a call" : "no user to call"));
            return;
        }
        Call c = new Call(UUID.randomUUID().toString(), me, userId, type, 1 + random.nextInt(Integer.MAX_VALUE - 1));
        calls.put(me, c);
        send(c, userId, V2TIMSignalingInfo.SIGNALING_ACTION_TYPE_INVITE, CALL_ACTION_DIALING, 0);
    }

    /** Takes the pending invitation: both sides get onUserEnter for the other (and video availability on a video call). */
    public synchronized void accept() {
        String me = me();
        Call c = me == null ? null : calls.get(me);
        if (c == null || me.equals(c.inviter) || c.startMillis != 0) return;
        // Only the accept signal goes out and no TRTC room is entered, whereas TUICalling enters
        // the call's room on accept before the peer is reported.
        c.startMillis = System.currentTimeMillis();
        send(c, c.inviter, V2TIMSignalingInfo.SIGNALING_ACTION_TYPE_ACCEPT_INVITE, CALL_ACTION_ACCEPT, 0);
        entered(c, c.inviter);
    }

    /** Declines the pending invitation; the inviter gets onReject and onCallEnd. */
    public synchronized void reject() {
        String me = me();
        Call c = me == null ? null : calls.get(me);
        if (c == null || me.equals(c.inviter) || c.startMillis != 0) return;
        calls.remove(me);
        send(c, c.inviter, V2TIMSignalingInfo.SIGNALING_ACTION_TYPE_REJECT_INVITE, CALL_ACTION_REJECT, 0);
    }

    /** Cancels an unanswered call, rejects a pending invitation, or ends a running call (both sides get onCallEnd). */
    public synchronized void hangup() {
        String me = me();
        Call c = me == null ? null : calls.get(me);
        if (c == null) return;
        if (c.startMillis == 0 && !me.equals(c.inviter)) {
            reject();
            return;
        }
        calls.remove(me);
        if (c.startMillis == 0) {
            send(c, c.invitee, V2TIMSignalingInfo.SIGNALING_ACTION_TYPE_CANCEL_INVITE, CALL_ACTION_SPONSOR_CANCEL, 0);
        } else {
            long seconds = (System.currentTimeMillis() - c.startMillis) / 1000;
            send(c, c.peer(me), V2TIMSignalingInfo.SIGNALING_ACTION_TYPE_INVITE, CALL_ACTION_HANGUP, seconds);
            dispatch(TRTCCallingDelegate::onCallEnd);
        }
    }

    private void entered(Call c, String peer) {
        dispatch(d -> d.onUserEnter(peer));
        if (c.type == TYPE_VIDEO_CALL) dispatch(d -> d.onUserVideoAvailable(peer, true));
    }

    private void send(Call c, String to, int actionType, int callAction, long callEnd) {
        String json;
        try {
            JSONObject data = new JSONObject().put("version", 1).put("call_type", c.type).put("room_id", c.roomID)
                    .put("call_action", callAction).put("call_end", callEnd);
            json = new JSONObject().put("businessID", 1).put("inviteID", c.inviteID).put("inviter", c.inviter)
                    .put("inviteeList", new JSONArray().put(c.invitee)).put("groupID", "")
                    .put("actionType", actionType).put("data", data.toString()).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        V2TIMMessage msg = V2TIMManager.getMessageManager().createCustomMessage(json.getBytes(StandardCharsets.UTF_8));
        V2TIMManager.getMessageManager().sendMessage(msg, to, null, V2TIMMessage.V2TIM_PRIORITY_HIGH, false, null,
                new V2TIMSendCallback<V2TIMMessage>() {
                    @Override
                    public void onProgress(int progress) {
                    }

                    @Override
                    public void onSuccess(V2TIMMessage message) {
                    }

                    @Override
                    public void onError(int code, String desc) {
                        for (TRTCCallingDelegate d : delegates) d.onError(code, desc);
                    }
                });
    }

    /** A signal for the logged-in user (from the IM message listener, on the main looper). */
    private synchronized void onSignal(V2TIMMessage msg) {
        V2TIMSignalingInfo info = V2TIMManager.getSignalingManager().getSignalingInfo(msg);
        String me = me();
        if (info == null || msg.isSelf() || me == null || !users.contains(me)) return;
        String from = msg.getUserID();
        JSONObject data;
        try {
            data = new JSONObject(info.getData());
        } catch (JSONException e) {
            return;
        }
        int action = data.optInt("call_action");
        int type = data.optInt("call_type");
        Call c = calls.get(me);
        if (action == CALL_ACTION_DIALING) {
            Call invite = new Call(info.getInviteID(), info.getInviter(), me, type, data.optInt("room_id"));
            if (c != null) {
                send(invite, from, V2TIMSignalingInfo.SIGNALING_ACTION_TYPE_REJECT_INVITE, CALL_ACTION_LINE_BUSY, 0);
                return;
            }
            calls.put(me, invite);
            List<String> invitees = info.getInviteeList();
            boolean group = info.getGroupID() != null && !info.getGroupID().isEmpty();
            dispatch(d -> d.onInvited(info.getInviter(), invitees, group, type));
            return;
        }
        if (c == null || !c.inviteID.equals(info.getInviteID())) return;
        switch (action) {
            case CALL_ACTION_ACCEPT:
                c.startMillis = System.currentTimeMillis();
                entered(c, from);
                break;
            case CALL_ACTION_SPONSOR_CANCEL:
                calls.remove(me);
                dispatch(TRTCCallingDelegate::onCallingCancel);
                break;
            case CALL_ACTION_REJECT:
            case CALL_ACTION_LINE_BUSY:
                calls.remove(me);
                dispatch(d -> {
                    if (action == CALL_ACTION_REJECT) d.onReject(from);
                    else d.onLineBusy(from);
                    d.onCallEnd();
                });
                break;
            case CALL_ACTION_HANGUP:
                calls.remove(me);
                dispatch(d -> {
                    d.onUserLeave(from);
                    d.onCallEnd();
                });
                break;
            default:
                break;
        }
    }

    /**
     * This setter and the camera, microphone and speaker setters below only record their arguments
     * and touch no device, unlike TUICalling, which drives its TRTC engine with them.
     */
    public void switchCamera(boolean isFrontCamera) {
        frontCamera = isFrontCamera;
    }

    public void setMicMute(boolean isMute) {
        micMute = isMute;
    }

    public void setHandsFree(boolean isHandsFree) {
        handsFree = isHandsFree;
    }

    /**
     * The view is only kept, with nothing captured or rendered into it, while TUICalling starts
     * the local camera preview there.
     */
    public void openCamera(boolean isFrontCamera, TXCloudVideoView view) {
        frontCamera = isFrontCamera;
        cameraOpen = true;
        localView = view;
    }

    public void closeCamera() {
        cameraOpen = false;
        localView = null;
    }

    /**
     * Remote views are only stored by user ID and no remote stream is played into them, unlike
     * TUICalling.
     */
    public void startRemoteView(String userId, TXCloudVideoView view) {
        remoteViews.put(userId, view);
    }

    public void stopRemoteView(String userId) {
        remoteViews.remove(userId);
    }

    public void updateLocalView(TXCloudVideoView view) {
        localView = view;
    }

    public void updateRemoteView(String userId, int streamType, TXCloudVideoView view) {
        remoteViews.put(userId, view);
    }
}
