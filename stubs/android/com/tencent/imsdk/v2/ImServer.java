// Stand-in for the Tencent IM cloud service behind the IM SDK: one static in-process service that every
// V2TIMManager client of this JVM talks to.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Per user it keeps the profile, the conversations (messages oldest first, unread count, draft) and
 * the messages received while no client was logged in as that user, which the next login hands to
 * onRecvNewMessage. Users exist from their first login or first received message; a group exists from
 * its first join. Methods run under the class lock; a logged-in client hears of changes through
 * V2TIMManager.delivered, which posts to the main looper.
 */
final class ImServer {
    static final int ERR_INVALID_CONVERSATION = 6004;
    static final int ERR_SDK_NOT_INITIALIZED = 6013;
    static final int ERR_SDK_NOT_LOGGED_IN = 6014;
    static final int ERR_INVALID_PARAMETERS = 6017;
    static final int ERR_FILE_NOT_FOUND = 6022;
    static final int ERR_GROUP_NOT_MEMBER = 10007;
    static final int ERR_GROUP_NOT_FOUND = 10010;
    static final int ERR_GROUP_ALREADY_MEMBER = 10013;

    private static final class Account {
        final V2TIMUserFullInfo profile = new V2TIMUserFullInfo();
        final Map<String, Conv> conversations = new HashMap<>();
        final List<V2TIMMessage> offline = new ArrayList<>();
        V2TIMManager client;
    }

    private static final class Conv {
        final String id;
        final int type;
        final String peer;
        final List<V2TIMMessage> messages = new ArrayList<>();
        int unread;
        String draft;

        Conv(String id, int type, String peer) {
            this.id = id;
            this.type = type;
            this.peer = peer;
        }

        V2TIMMessage last() {
            return messages.isEmpty() ? null : messages.get(messages.size() - 1);
        }
    }

    private static final Map<String, Account> accounts = new HashMap<>();
    private static final Map<String, Set<String>> groups = new HashMap<>();
    private static long lastSeq;

    private ImServer() {
    }

    static String describe(int code) {
        switch (code) {
            case 0: return "OK";
            case ERR_INVALID_CONVERSATION: return "invalid conversation";
            case ERR_SDK_NOT_INITIALIZED: return "sdk not initialized";
            case ERR_SDK_NOT_LOGGED_IN: return "not logged in";
            case ERR_INVALID_PARAMETERS: return "invalid parameters";
            case ERR_FILE_NOT_FOUND: return "file not found";
            case ERR_GROUP_NOT_MEMBER: return "not a group member";
            case ERR_GROUP_NOT_FOUND: return "group not found";
            case ERR_GROUP_ALREADY_MEMBER: return "already a group member";
            default: return "error " + code;
        }
    }

    static String conversationID(boolean group, String peer) {
        return (group ? "group_" : "c2c_") + peer;
    }

    private static Account account(String userID) {
        return accounts.computeIfAbsent(userID, id -> {
            Account a = new Account();
            a.profile.userID = id;
            return a;
        });
    }

    private static Conv conversation(Account a, String id) {
        Conv c = id == null ? null : a.conversations.get(id);
        if (c == null && id != null) {
            boolean c2c = id.startsWith("c2c_");
            String peer = c2c || id.startsWith("group_") ? id.substring(c2c ? 4 : 6) : "";
            if (peer.isEmpty()) {
                return null;
            }
            c = new Conv(id, c2c ? V2TIMConversation.V2TIM_C2C : V2TIMConversation.V2TIM_GROUP, peer);
            a.conversations.put(id, c);
        }
        return c;
    }

    /** Logs client in as userID (another client logged in as that user is kicked off); returns the messages received offline. */
    static synchronized List<V2TIMMessage> attach(String userID, V2TIMManager client) {
        Account a = account(userID);
        if (a.client != null && a.client != client) {
            a.client.kicked();
        }
        a.client = client;
        List<V2TIMMessage> offline = new ArrayList<>(a.offline);
        a.offline.clear();
        return offline;
    }

    static synchronized void detach(String userID, V2TIMManager client) {
        Account a = accounts.get(userID);
        if (a != null && a.client == client) {
            a.client = null;
        }
    }

    static synchronized V2TIMUserFullInfo setProfile(String userID, V2TIMUserFullInfo info) {
        V2TIMUserFullInfo p = account(userID).profile;
        if (info.nickName != null) p.nickName = info.nickName;
        if (info.faceUrl != null) p.faceUrl = info.faceUrl;
        if (info.gender != null) p.gender = info.gender;
        return p.copy();
    }

    static synchronized List<V2TIMUserFullInfo> profiles(List<String> userIDs) {
        List<V2TIMUserFullInfo> list = new ArrayList<>();
        for (String id : userIDs) {
            Account a = accounts.get(id);
            if (a != null) list.add(a.profile.copy());
        }
        return list;
    }

    /** Sends msg from a user to a user or a group: stored in each side's conversation unless onlineUserOnly. */
    static synchronized int send(String from, String receiver, String groupID, V2TIMMessage msg,
                                 boolean onlineUserOnly, V2TIMOfflinePushInfo push) {
        Collection<String> to;
        if (groupID != null && !groupID.isEmpty()) {
            Set<String> members = groups.get(groupID);
            if (members == null) return ERR_GROUP_NOT_FOUND;
            if (!members.contains(from)) return ERR_GROUP_NOT_MEMBER;
            to = new ArrayList<>(members);
        } else if (receiver != null && !receiver.isEmpty()) {
            to = List.of(receiver);
        } else {
            return ERR_INVALID_PARAMETERS;
        }
        Account sender = account(from);
        msg.sent(++lastSeq, sender.profile, receiver, groupID, push);
        if (!onlineUserOnly) store(sender, msg, false);
        for (String id : to) {
            if (id.equals(from)) continue;
            Account a = account(id);
            V2TIMMessage copy = msg.received();
            if (!onlineUserOnly) {
                store(a, copy, true);
            } else if (a.client != null) {
                a.client.delivered(copy, null, false, -1);
            }
        }
        return 0;
    }

    private static void store(Account a, V2TIMMessage m, boolean incoming) {
        boolean group = m.getGroupID() != null;
        Conv c = conversation(a, conversationID(group, group ? m.getGroupID() : m.getUserID()));
        boolean isNew = c.messages.isEmpty();
        long before = unread(a);
        c.messages.add(m);
        if (incoming) c.unread++;
        if (a.client != null) {
            notify(a, c, isNew, before, incoming ? m : null);
        } else if (incoming) {
            a.offline.add(m);
        }
    }

    private static void notify(Account a, Conv c, boolean isNew, long unreadBefore, V2TIMMessage received) {
        long total = unread(a);
        a.client.delivered(received, c == null ? null : snapshot(c), isNew, total == unreadBefore ? -1 : total);
    }

    private static V2TIMConversation snapshot(Conv c) {
        String name = c.peer;
        String face = null;
        Account peer = c.type == V2TIMConversation.V2TIM_C2C ? accounts.get(c.peer) : null;
        if (peer != null) {
            if (peer.profile.nickName != null && !peer.profile.nickName.isEmpty()) name = peer.profile.nickName;
            face = peer.profile.faceUrl;
        }
        return new V2TIMConversation(c.type, c.id, c.peer, name, face, c.last(), c.unread, c.draft);
    }

    /** Newest first, only messages older than last when given. */
    static synchronized List<V2TIMMessage> history(String userID, String peer, int count, V2TIMMessage last) {
        List<V2TIMMessage> page = new ArrayList<>();
        Conv c = account(userID).conversations.get(conversationID(false, peer));
        for (int i = c == null ? -1 : c.messages.size() - 1; i >= 0 && page.size() < count; i--) {
            V2TIMMessage m = c.messages.get(i);
            if (last == null || m.seq < last.seq) page.add(m);
        }
        return page;
    }

    /** Conversations holding a message, the latest first; nextSeq is the index to continue from. */
    static synchronized V2TIMConversationResult conversations(String userID, long nextSeq, int count) {
        List<Conv> all = new ArrayList<>();
        for (Conv c : account(userID).conversations.values()) {
            if (c.last() != null) all.add(c);
        }
        all.sort((x, y) -> Long.compare(y.last().seq, x.last().seq));
        int from = (int) Math.min(Math.max(nextSeq, 0), all.size());
        int to = Math.min(all.size(), from + Math.max(count, 1));
        List<V2TIMConversation> page = new ArrayList<>();
        for (Conv c : all.subList(from, to)) page.add(snapshot(c));
        return new V2TIMConversationResult(page, to, to >= all.size());
    }

    /** The conversation, or null when it holds no message. */
    static synchronized V2TIMConversation conversation(String userID, String conversationID) {
        Conv c = account(userID).conversations.get(conversationID);
        return c == null || c.last() == null ? null : snapshot(c);
    }

    /** Removes the conversation with its messages. */
    static synchronized void delete(String userID, String conversationID) {
        Account a = account(userID);
        long before = unread(a);
        if (a.conversations.remove(conversationID) != null && a.client != null) {
            notify(a, null, false, before, null);
        }
    }

    static synchronized int setDraft(String userID, String conversationID, String draft) {
        Account a = account(userID);
        Conv c = conversation(a, conversationID);
        if (c == null) return ERR_INVALID_CONVERSATION;
        c.draft = draft == null || draft.isEmpty() ? null : draft;
        if (c.last() != null && a.client != null) {
            notify(a, c, false, unread(a), null);
        }
        return 0;
    }

    static synchronized void markRead(String userID, String conversationID) {
        Account a = account(userID);
        Conv c = a.conversations.get(conversationID);
        if (c != null && c.unread > 0) {
            long before = unread(a);
            c.unread = 0;
            if (a.client != null) notify(a, c, false, before, null);
        }
    }

    static synchronized long unread(String userID) {
        return unread(account(userID));
    }

    private static long unread(Account a) {
        long n = 0;
        for (Conv c : a.conversations.values()) n += c.unread;
        return n;
    }

    static synchronized int join(String userID, String groupID) {
        return groups.computeIfAbsent(groupID, g -> new LinkedHashSet<>()).add(userID) ? 0 : ERR_GROUP_ALREADY_MEMBER;
    }

    static synchronized int quit(String userID, String groupID) {
        Set<String> members = groups.get(groupID);
        return members == null ? ERR_GROUP_NOT_FOUND : members.remove(userID) ? 0 : ERR_GROUP_NOT_MEMBER;
    }

    static synchronized List<V2TIMGroupInfoResult> groupsInfo(List<String> groupIDs) {
        List<V2TIMGroupInfoResult> list = new ArrayList<>();
        // Every id gets a result without any check that the group exists, unlike the IM service,
        // which reports a failure code in the result for a group it does not know.
        for (String id : groupIDs) list.add(new V2TIMGroupInfoResult(id));
        return list;
    }
}
