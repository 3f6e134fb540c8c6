// Stand-in for the NetEase IM UI kit recent-contacts list (com.netease.nim.uikit.business.recent.RecentContactsFragment):
// lists the peers of P2P chats opened through NimUIKit; a long-press hands the peer's latest message to NimUIKit's
// long-click listener. With the argument "msg_type" 0 it lists the peers whose latest message is a system message
// (an attachment of the app's SystemMessageAttachment), with 1 the others, without it all of them.
package com.netease.nim.uikit.business.recent;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.lorvevel.heyni.nim.session.extension.SystemMessageAttachment;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;

public class RecentContactsFragment extends Fragment {

    private ArrayAdapter<String> adapter;
    private String query;

    public RecentContactsFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = new ListView(getContext());
        adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1);
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) ->
                NimUIKit.startP2PSession(getContext(), adapter.getItem(position)));
        list.setOnItemLongClickListener((parent, view, position, id) -> {
            List<IMMessage> messages = NimUIKit.getMessages(adapter.getItem(position));
            if (NimUIKit.getMsgItemLongClickListener() != null && !messages.isEmpty()) {
                NimUIKit.getMsgItemLongClickListener().onMsgItemLongClick(messages.get(messages.size() - 1));
            }
            return true;
        });
        return list;
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    public void filterItemsBySearch(String query) {
        this.query = query;
        refresh();
    }

    public void reload() {
        query = null;
        refresh();
    }

    private void refresh() {
        if (adapter == null) {
            return;
        }
        adapter.clear();
        int type = getArguments() == null ? -1 : getArguments().getInt("msg_type");
        List<String> contacts = NimUIKit.getRecentContacts();
        for (String account : contacts) {
            List<IMMessage> messages = NimUIKit.getMessages(account);
            boolean system = !messages.isEmpty() && messages.get(messages.size() - 1).getAttachment() instanceof SystemMessageAttachment;
            if ((type < 0 || system == (type == 0)) && (query == null || account.contains(query))) {
                adapter.add(account);
            }
        }
    }
}
