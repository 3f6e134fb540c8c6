/*
 * Registration step for sex and birth date. Tapping the date text opens a DatePickerDialog that
 * cannot go past today, and its listener writes the picked date back into that text view. The
 * next-step click turns the checked radio button into a code, requires a non-empty date text and
 * passes the params to WhatEmailActivity. The date text view is therefore the only holder of the
 * chosen date between the dialog and the click. RegisterParams arrives under "REGISTER_EXTRA" in
 * initIntent and is updated in place.
 */
package com.lorvevel.heyni.main.register;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvevel.heyni.R;
import com.lorvevel.heyni.activity.BaseActivity;

import java.util.Calendar;

public class WhatSexActivity extends BaseActivity {
    @BindView(R.id.icon_back)
    ImageView iconBack;
    @BindView(R.id.next_step)
    TextView nextStep;
    @BindView(R.id.man)
    RadioButton man;
    @BindView(R.id.woman)
    RadioButton woman;
    @BindView(R.id.free)
    RadioButton free;
    @BindView(R.id.register_sex)
    RadioGroup registerSex;
    @BindView(R.id.birth_date_value)
    TextView birthDateValue;
    @BindView(R.id.root_view)
    RelativeLayout rootView;
    private RegisterParams registerParams;

    public static void startSelf(Context context, RegisterParams params) {
        Intent intent = new Intent(context, WhatSexActivity.class);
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
        setContentView(R.layout.aty_what_sex);
    }

    @Override
    public void initRefPush() {

    }

    @Override
    public void initLogic() {

    }

    @Override
    public boolean getSwipeBackEnable() {
        return false;
    }


    @OnClick({R.id.icon_back, R.id.next_step, R.id.birth_date_value})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.birth_date_value:
                // The dialog opens on today's date.
                Calendar calendar = Calendar.getInstance();
                DatePickerDialog dialog = new DatePickerDialog(this, R.style.FullScreenDialog, listener,
                        calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH));

                // A fresh Calendar caps the picker at the current moment, so future birth dates
                // cannot be chosen.
                Calendar calendar1 = Calendar.getInstance();
                dialog.getDatePicker().setMaxDate(calendar1.getTimeInMillis());
                dialog.show();
                break;
            case R.id.icon_back:
                finish();
                break;
            case R.id.next_step:
                // The codes are man "1", woman "2" and free "0". If no button is checked, no case
                // matches and sex keeps whatever value the params already held.
                switch (registerSex.getCheckedRadioButtonId()) {
                    case R.id.man:
                        registerParams.sex = "1";
                        break;
                    case R.id.woman:
                        registerParams.sex = "2";
                        break;
                    case R.id.free:
                        registerParams.sex = "0";
                        break;
                }
                // The text written by the date listener becomes the birthday as is, so its format
                // is what gets sent on.
                String birthDate = birthDateValue.getText().toString();

                // Sex is already written before this check, so even a rejected click updates
                // registerParams.sex.
                if (TextUtils.isEmpty(birthDate)) {
                    Snackbar.make(rootView, R.string.input_birthday, Snackbar.LENGTH_SHORT)
                            .setActionTextColor(Color.WHITE)
                            .setAction("", null)
                            .show();
                    return;
                }

                registerParams.birthday = birthDate;

                WhatEmailActivity.startSelf(this, registerParams);

                break;
        }
    }

    /**
     * As a field initializer this exists before any click, so the dialog built in onViewClicked
     * always gets a non-null listener.
     */
    DatePickerDialog.OnDateSetListener listener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
            // DatePicker months start at zero, hence the plus one. There is no zero padding, so 5
            // March 1990 becomes "1990-3-5".
            birthDateValue.setText(year + "-" + (month + 1) + "-" + dayOfMonth);
        }
    };
}
