/*
 * Shows a back button and a line with the installed version, filled into the about_version_s
 * string once the screen's listeners are set up.
 */
package com.lorvevel.heyni.main.me.setting;

import android.view.View;
import android.widget.TextView;

import com.lorvevel.heyni.R;
import com.lorvevel.heyni.activity.BaseActivity;
import com.lorvevel.heyni.utils.GUtil;

/**
 * Shows the app name and the installed version.
 */
public class AboutActivity extends BaseActivity {

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.aty_about);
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
        findViewById(R.id.icon_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView version = findViewById(R.id.about_version);
        // The current version from GUtil takes the place of the format's placeholder; initLogic
        // and the other hooks do nothing on this screen.
        version.setText(String.format(getString(R.string.about_version_s), GUtil.getCurrentVersion(context)));
    }

    @Override
    public void initLogic() {

    }

    @Override
    public void initRefPush() {

    }
}
