/*
 * Hosts a RecentContactsFragment under a title bar and gives long-pressed entries a three-action
 * menu. initLogic registers showDialog as the NimUIKit long-click listener, and onDestroy clears
 * it, so the listener lasts only as long as this activity. setListener wires the back button and
 * adds the list fragment to the frame. Each menu action works on the message's text content:
 * saving it as a new word through the server, translating it and showing the result in a dialog
 * fragment, or copying it.
 */
package com.lorvevel.heyni.main.message;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.recent.RecentContactsFragment;
import com.netease.nim.uikit.common.util.sys.ClipboardUtil;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.lorvevel.heyni.R;
import com.lorvevel.heyni.activity.BaseActivity;
import com.lorvevel.heyni.entity.IsOk;
import com.lorvevel.heyni.fragment.MessageTranslateFragment;
import com.lorvevel.heyni.net.api.BaseObserver;
import com.lorvevel.heyni.net.httpdata.HttpData;
import com.lorvevel.heyni.widget.GTitleBar;

import java.util.HashMap;
import java.util.Map;

public class RecentContactActivity extends BaseActivity {


    private boolean isResume = true;
    @BindView(R.id.title_bar)
    GTitleBar titleBar;
    @BindView(R.id.frame_content)
    FrameLayout frameContent;
    @BindView(R.id.root_view)
    View rootView;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.aty_recent_contact);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The registered listener captures this activity, so clearing it stops the kit from
        // calling back into a destroyed screen.
        NimUIKit.setMsgItemLongClickListener(null);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public boolean getSwipeBackEnable() {
        // Swipe-back is turned off for this screen.
        return false;
    }

    @Override
    public void initRefPush() {

    }

    @Override
    public void initLogic() {
        // A long-press on a contact in this list shows the actions on its latest message.
        NimUIKit.setMsgItemLongClickListener(this::showDialog);

    }

    @Override
    public void initIntent() {

    }

    @Override
    public void setListener() {
        titleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        // Adds a new list fragment into the frame; commit schedules the transaction rather than
        // running it at once.
        getSupportFragmentManager().beginTransaction().add(R.id.frame_content, new RecentContactsFragment()).commit();
    }

    private void showDialog(IMMessage message) {
        // The array index is the value passed to onClick: 0 adds a word, 1 translates, 2 copies.
        // Reordering the array means reordering the switch cases too.
        String[] items = new String[]{
                getString(R.string.add_new_word), getString(R.string.translate), getString(R.string.copy)
        };
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 0:// 添加生词

                        Map<String, String> params = new HashMap<>();
                        // The server receives the whole message content under the key "word".
                        params.put("word", message.getContent());
                        HttpData.getInstance().addNewWords(params, new BaseObserver<IsOk>(context) {
                            @Override
                            public void onSuccess(IsOk data) {
                                showSnackbar(R.string.add_word_success, rootView);
                            }
                        });

                        break;
                    case 1:// 翻译
                        HttpData.getInstance().translateSingle(message.getContent(), new BaseObserver<TranslateSingleData>(context) {
                            @Override
                            public void onSuccess(TranslateSingleData data) {
                                // The translation result is shown as a dialog fragment tagged
                                // "message".
                                MessageTranslateFragment.newInstance(data).show(getSupportFragmentManager(), "message");
                            }
                        });

                        break;
                    case 2:// 复制文字
                        ClipboardUtil.clipboardCopyText(context, message.getContent());
                        // The snackbar is anchored to the bound root view.
                        showSnackbar(R.string.copy_success, rootView);
                        break;
                }


            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }


}
