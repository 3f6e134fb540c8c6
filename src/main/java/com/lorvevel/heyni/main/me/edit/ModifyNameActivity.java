/*
 * Lets the user edit a first and last name and returns both to the calling activity. start puts
 * the current names in the launch intent and opens this screen for a result, and setListener fills
 * the two fields from those extras. When next-step is tapped, each name is trimmed and checked in
 * turn. Only when both are non-empty does the screen send RESULT_OK back and close. The back icon
 * closes the screen without setting a result.
 */
package com.lorvevel.heyni.main.me.edit;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvevel.heyni.R;
import com.lorvevel.heyni.activity.BaseActivity;

public class ModifyNameActivity extends BaseActivity {


    public static final String KEY_FIRST_NAME = "KEY_FIRST_NAME";
    public static final String KEY_LAST_NAME = "KEY_LAST_NAME";

    @BindView(R.id.icon_back)
    ImageView iconBack;
    @BindView(R.id.next_step)
    TextView nextStep;
    @BindView(R.id.first_name)
    EditText firstNameEt;
    @BindView(R.id.last_name)
    EditText lastNameEt;


    /**
     * requestCode lets the caller's onActivityResult tell this result apart from others.
     */
    public static void start(Activity activity, String firstName, String lastName, int requestCode) {
        Intent intent = new Intent(activity, ModifyNameActivity.class);
        intent.putExtra(KEY_FIRST_NAME, firstName);
        intent.putExtra(KEY_LAST_NAME, lastName);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.aty_modify_name);
    }

    @Override
    public void setListener() {

        String firstName = getIntent().getStringExtra(KEY_FIRST_NAME);
        String lastName = getIntent().getStringExtra(KEY_LAST_NAME);

        // A missing extra gives null, and the EditText shows that as empty text.
        firstNameEt.setText(firstName);
        lastNameEt.setText(lastName);

    }

    @Override
    public boolean getSwipeBackEnable() {
        return false;
    }

    @Override
    public void initRefPush() {

    }

    @Override
    public void initIntent() {

    }

    @Override
    public void initLogic() {

    }

    @OnClick({R.id.icon_back, R.id.next_step})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.icon_back:
                finish();
                break;
            case R.id.next_step:
                String firstName = firstNameEt.getText().toString().trim();
                // Trimming comes first, so input of only spaces, such as "   ", becomes "" and is
                // rejected here.
                if (TextUtils.isEmpty(firstName)) {
                    Snackbar.make(view, R.string.please_input_first_name, Snackbar.LENGTH_SHORT)
                            .setAction("", null).show();
                    return;
                }

                String lastName = lastNameEt.getText().toString().trim();
                if (TextUtils.isEmpty(lastName)) {
                    Snackbar.make(view, R.string.please_input_last_name, Snackbar.LENGTH_SHORT)
                            .setAction("", null).show();
                    return;
                }

                // Reusing the launch intent means the result carries the original KEY_FIRST_NAME
                // and KEY_LAST_NAME extras as well as the new values under "firstName" and
                // "lastName". For example, "Ann" edited to " Bo " returns KEY_FIRST_NAME="Ann" and
                // firstName="Bo".
                Intent intent = getIntent();
                intent.putExtra("firstName", firstName);
                intent.putExtra("lastName", lastName);
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
        }
    }
}
