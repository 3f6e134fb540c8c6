/*
 * Registration step that collects first and last name. initIntent reads the RegisterParams passed
 * under "REGISTER_EXTRA". The next-step click trims both fields, stops with a snackbar at the
 * first empty one, writes both names into the params and hands the same object to WhatSexActivity.
 * The back icon only finishes the screen, and all the work happens in onViewClicked.
 */
package com.lorvevel.heyni.main.register;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvevel.heyni.R;
import com.lorvevel.heyni.activity.BaseActivity;

public class WhatNameActivity extends BaseActivity {
    @BindView(R.id.icon_back)
    ImageView iconBack;
    @BindView(R.id.next_step)
    TextView nextStep;
    @BindView(R.id.first_name)
    EditText firstNameEt;
    @BindView(R.id.last_name)
    EditText lastNameEt;
    @BindView(R.id.root_view)
    RelativeLayout rootView;

    /**
     * Read once in initIntent; only the two name fields are changed before it is passed on.
     */
    private RegisterParams registerParams;

    /**
     * The extra key must match the one initIntent reads.
     */
    public static void startSelf(Context context, RegisterParams params) {
        Intent intent = new Intent(context, WhatNameActivity.class);
        intent.putExtra("REGISTER_EXTRA", params);
        context.startActivity(intent);
    }


    @Override
    public void initIntent() {
        registerParams = getIntent().getParcelableExtra("REGISTER_EXTRA");
    }

    @Override
    public void setListener() {

    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.aty_what_name);
    }

    @Override
    public void initRefPush() {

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
               // Trimming makes input of only spaces count as empty, and the stored names carry no
               // surrounding spaces.
               String firstName = firstNameEt.getText().toString().trim();
               String lastName = lastNameEt.getText().toString().trim();
               // First name is checked before last name, so when both are empty only the
               // first-name prompt shows.
               if (TextUtils.isEmpty(firstName)) {
                   Snackbar.make(rootView, R.string.input_first_name, Snackbar.LENGTH_SHORT)
                           .setActionTextColor(Color.WHITE)
                           .setAction("", null)
                           .show();
                   return;
               }
               if (TextUtils.isEmpty(lastName)) {
                   Snackbar.make(rootView, R.string.input_last_name, Snackbar.LENGTH_SHORT)
                           .setActionTextColor(Color.WHITE)
                           .setAction("", null)
                           .show();
                   return;
               }
               // Both names are written only after both checks pass, so a rejected click leaves
               // the params untouched.
               registerParams.first_name = firstName;
               registerParams.last_name = lastName;
               WhatSexActivity.startSelf(this, registerParams);
               break;
       }
   }

    @Override
    public boolean getSwipeBackEnable() {
        return false;
    }
}
