/*
 * Builds the invite text from the logged-in user's share_text and share_url, shows it, and sends
 * the same string as plain text through the system share chooser.
 */
package com.lorvevel.heyni.main.me.setting;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lorvevel.heyni.R;
import com.lorvevel.heyni.activity.BaseActivity;
import com.lorvevel.heyni.application.GApplication;
import com.lorvevel.heyni.entity.UserInfo;

/**
 * Shows the invite text of the logged-in user and shares it, followed by the invite link, through
 * the system chooser.
 */
public class InviteFriendActivity extends BaseActivity {
    /**
     * Built once in setListener, so the shared text matches the one shown even if the user info
     * changes while the screen is open.
     */
    private String inviteText;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.aty_invite_friend);
    }

    @Override
    public boolean getSwipeBackEnable() {
        return false;
    }

    @Override
    public void initIntent() {

    }

    @Override
    public void setListener() {
        // Requires a logged-in user in GApplication; a null UserInfo would end setListener with a
        // NullPointerException.
        UserInfo userInfo = GApplication.getInstance().getUserInfo();
        // A single space separates the two parts, for example "Join me" and a link give "Join me
        // <link>".
        inviteText = userInfo.share_text + " " + userInfo.share_url;
        ((TextView) findViewById(R.id.invite_text)).setText(inviteText);
        findViewById(R.id.icon_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.invite_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_SEND with text/plain lets any app that takes plain text receive the
                // message; the chooser is shown each time with the invite title.
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, inviteText);
                startActivity(Intent.createChooser(intent, getString(R.string.invite_friend_title)));
            }
        });
    }

    @Override
    public void initLogic() {

    }

    @Override
    public void initRefPush() {

    }
}
