/*
 * Confirms the password change on the shared completion layout, replacing its title and
 * description with the password texts. The back icon and the button both return to MainActivity.
 */
package com.lorvevel.heyni.main.me.setting;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvevel.heyni.R;
import com.lorvevel.heyni.activity.BaseActivity;
import com.lorvevel.heyni.activity.MainActivity;

/**
 * Confirms the password change. It reuses the aty_withdraw_complete layout with its own texts, and
 * both exits return to MainActivity.
 */
public class ModifyPasswordCompleteActivity extends BaseActivity {
    /**
     * None of these is looked up in the code shown, so completeTitle and completeContent must
     * already be bound when setListener runs.
     */
    ImageView iconBack;
    Button button;
    TextView completeTitle;
    TextView completeContent;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.aty_withdraw_complete);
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
        completeTitle.setText(R.string.modify_password_complete);
        completeContent.setText(R.string.modify_password_complete_desc);
    }

    @Override
    public void initLogic() {

    }

    @Override
    public void initRefPush() {

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.icon_back:
            // Both ids fall through to the same exit; any other view is ignored.
            case R.id.button:
                // CLEAR_TOP closes the settings screens stacked above MainActivity.
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                // finish also closes this screen, in case CLEAR_TOP does not remove it.
                finish();
                break;
        }
    }
}
