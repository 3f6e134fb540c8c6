// Stand-in for the NetEase IM UI kit entry point (com.netease.nim.uikit.api.NimUIKit): in-memory account, recent contacts
// and P2P messages, the registered message view holders and the long-click listener of a contact's latest message.
package com.netease.nim.uikit.api;

import android.content.Context;
import android.content.Intent;

import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderText;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NimUIKit {

    private static String account;
    // Peers of opened P2P chats, most recent first; RecentContactsFragment lists them.
    private static final List<String> recentContacts = new ArrayList<>();
    // Messages of each P2P chat, oldest first; P2PMessageActivity lists them.
    private static final Map<String, List<IMMessage>> sessions = new HashMap<>();
    private static final Map<Class<?>, Class<? extends MsgViewHolderText>> viewHolders = new HashMap<>();
    private static MsgItemLongClickListener msgItemLongClickListener;

    public interface MsgItemLongClickListener {
        void onMsgItemLongClick(IMMessage message);
    }

    public static void loginSuccess(String account) {
        NimUIKit.account = account;
    }

    public static void startP2PSession(Context context, String account) {
        recentContacts.remove(account);
        recentContacts.add(0, account);
        context.startActivity(new Intent(context, P2PMessageActivity.class).putExtra(P2PMessageActivity.EXTRA_ACCOUNT, account));
    }

    public static List<String> getRecentContacts() {
        return new ArrayList<>(recentContacts);
    }

    public static void registerMsgItemViewHolder(Class<? extends MsgAttachment> attach, Class<? extends MsgViewHolderText> viewHolder) {
        viewHolders.put(attach, viewHolder);
    }

    /** The view holder class of a message: the one registered for its attachment, else the text one. */
    public static Class<? extends MsgViewHolderText> getViewHolder(IMMessage message) {
        Class<? extends MsgViewHolderText> type = message.getAttachment() == null ? null : viewHolders.get(message.getAttachment().getClass());
        return type == null ? MsgViewHolderText.class : type;
    }

    public static void setMsgItemLongClickListener(MsgItemLongClickListener listener) {
        msgItemLongClickListener = listener;
    }

    public static MsgItemLongClickListener getMsgItemLongClickListener() {
        return msgItemLongClickListener;
    }

    /** The messages of the chat with this peer (sending adds to it). */
    public static List<IMMessage> getMessages(String account) {
        return sessions.computeIfAbsent(account, k -> new ArrayList<>());
    }

    public static IMMessage createMessage(String content, MsgAttachment attachment) {
        return new IMMessage() {
            @Override
            public String getContent() {
                return content;
            }

            @Override
            public MsgAttachment getAttachment() {
                return attachment;
            }
        };
    }

    /** Plays the IM server's part: a message from the peer arrives, its attachment JSON (or null) going through the
     * parser registered with MsgService; the peer becomes the most recent contact, and the SDK notifies of it. */
    public static void receiveMessage(Context context, String from, String content, String attachJson) {
        getMessages(from).add(createMessage(content, attachJson == null ? null : NIMClient.parseAttachment(attachJson)));
        recentContacts.remove(from);
        recentContacts.add(0, from);
        NIMClient.notifyMessage(context, from, content);
    }
}
