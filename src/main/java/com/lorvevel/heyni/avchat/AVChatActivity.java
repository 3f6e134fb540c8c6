/*
 * Builds the whole screen in code, with no layout file: a dark, centred column holding the peer's
 * name and a red hang-up button. The screen finishes itself only through hangup, which both the
 * button and Back reach. Each of those exits posts a HangupEvent, which AVChatKit.CallEnd waits
 * for before it ends the call on the server.
 */
package com.lorvevel.heyni.avchat;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvevel.heyni.entity.event.HangupEvent;
import com.lorvevel.heyni.main.videocall.chatkit.constant.AVChatExtras;

import org.greenrobot.eventbus.EventBus;

/**
 * Stand-in for the call: the NetEase audio/video call service cannot be had, so this screen only
 * shows the peer (display name, else account) and a hang-up button (id android.R.id.button1).
 * Hanging up, by the button or Back, posts a HangupEvent and closes the screen.
 */
public class AVChatActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String name = getIntent().getStringExtra(AVChatKit.EXTRA_DISPLAY_NAME);
        // isEmpty is true for a missing extra (null) and for an empty one, so either case falls
        // back to the account.
        if (TextUtils.isEmpty(name)) {
            name = getIntent().getStringExtra(AVChatExtras.EXTRA_ACCOUNT);
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setBackgroundColor(Color.DKGRAY);

        TextView peer = new TextView(this);
        peer.setId(android.R.id.title);
        peer.setText(name);
        peer.setTextColor(Color.WHITE);
        // With no unit given, setTextSize takes scaled pixels, so 24 follows the user's font size
        // setting.
        peer.setTextSize(24);
        root.addView(peer);

        ImageButton hangup = new ImageButton(this);
        hangup.setId(android.R.id.button1);
        hangup.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        hangup.setBackgroundColor(Color.RED);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // Turns 48 dp into pixels: at a density of 2.0 the top margin is 96 px.
        params.topMargin = (int) (48 * getResources().getDisplayMetrics().density);
        root.addView(hangup, params);
        hangup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hangup();
            }
        });
        setContentView(root);
    }

    @Override
    public void onBackPressed() {
        // super is not called here; hangup posts the event and finishes the screen itself.
        hangup();
    }

    private void hangup() {
        EventBus.getDefault().post(new HangupEvent());
        finish();
    }
}
