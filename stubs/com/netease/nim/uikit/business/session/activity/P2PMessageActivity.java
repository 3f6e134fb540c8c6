// Stand-in for the NetEase IM UI kit P2P chat screen: code-built views showing the peer account, the chat's messages
// (each through its view holder) and a text box to send text.
package com.netease.nim.uikit.business.session.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public class P2PMessageActivity extends Activity {

    public static final String EXTRA_ACCOUNT = "account";
    private LinearLayout messages;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String account = getIntent().getStringExtra(EXTRA_ACCOUNT);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView peer = new TextView(this);
        peer.setText(account);
        messages = new LinearLayout(this);
        messages.setOrientation(LinearLayout.VERTICAL);
        EditText input = new EditText(this);
        Button send = new Button(this);
        send.setText("Send");
        send.setOnClickListener(v -> {
            if (input.length() > 0) {
                // The text is only appended to the list NimUIKit.getMessages returns for this
                // account; the UI kit sends it through the SDK instead.
                NimUIKit.getMessages(account).add(NimUIKit.createMessage(input.getText().toString(), null));
                input.setText(null);
                showMessages();
            }
        });
        root.addView(peer);
        root.addView(messages);
        root.addView(input);
        root.addView(send);
        setContentView(root);
    }

    @Override
    protected void onResume() {
        super.onResume();
        showMessages();
    }

    private void showMessages() {
        messages.removeAllViews();
        for (IMMessage message : NimUIKit.getMessages(getIntent().getStringExtra(EXTRA_ACCOUNT))) {
            TextView item = new TextView(this);
            try {
                // Each message gets a fresh holder built with a null adapter, while the UI kit
                // recycles holders in its message list.
                item.setText(NimUIKit.getViewHolder(message).getConstructor(BaseMultiItemFetchLoadAdapter.class)
                        .newInstance((Object) null).bind(message));
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
            messages.addView(item);
        }
    }
}
