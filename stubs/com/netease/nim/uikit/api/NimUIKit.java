// Stand-in for the NetEase IM UI kit entry point (com.netease.nim.uikit.api.NimUIKit): in-memory account and recent contacts.
package com.netease.nim.uikit.api;

import android.content.Context;
import android.content.Intent;

import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;

import java.util.ArrayList;
import java.util.List;

public class NimUIKit {

    private static String account;
    // Peers of opened P2P chats, most recent first; RecentContactsFragment lists them.
    private static final List<String> recentContacts = new ArrayList<>();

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
}
