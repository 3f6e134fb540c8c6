/*
 * Registration step where the user ticks one or more reasons for studying. Each of the four check
 * boxes reports to onCheckedChanged, which maps its id to a code string and adds it to or removes
 * it from a HashSet. On next step an empty set shows a prompt. Otherwise the set's string form,
 * with its brackets stripped, is stored as learn_reason on the RegisterParams read from the
 * intent, and WhatNameActivity is started with it. The order of codes in that string follows
 * HashSet iteration, not the order in which the boxes were ticked.
 */
package com.lorvevel.heyni.main.register;

import android.graphics.Color;
import android.support.design.widget.Snackbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvevel.heyni.R;
import com.lorvevel.heyni.activity.BaseActivity;
import com.lorvevel.heyni.utils.LogUtil;

import java.util.HashSet;

public class WhyStudyActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {


    /**
     * 出于社交目的
     */
    private static final String SOCIAL_CODE = "1";
    /**
     * 出于业务需求
     */
    private static final String BUSINESS_CODE = "2";
    /**
     * 兴趣爱好
     */
    private static final String HOBBY_CODE = "3";
    /**
     * 寻找家乡氏
     */
    private static final String FAMILY_NAME_CODE = "4";


    /**
     * Codes of the currently ticked boxes. As a set, it cannot hold a code twice if the same box
     * reports checked again, and unchecking removes exactly that code.
     */
    private HashSet<String> params = new HashSet<>();

    private String answer;
    @BindView(R.id.textView2)
    TextView textView2;
    @BindView(R.id.radio_social)
    CheckBox radioSocial;
    @BindView(R.id.radio_business)
    CheckBox radioBusiness;
    @BindView(R.id.radio_hobby)
    CheckBox radioHobby;
    @BindView(R.id.radio_family_name)
    CheckBox radioFamilyName;
    @BindView(R.id.radio_group)
    LinearLayout radioGroup;
    @BindView(R.id.icon_back)
    ImageView iconBack;
    @BindView(R.id.root_view)
    View rootView;


    @Override
    public void initIntent() {

    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.aty_why_study);
    }

    @Override
    public void initRefPush() {

    }

    @Override
    public void initLogic() {

    }

    @Override
    public void setListener() {
        // All four boxes share this activity as their listener, so onCheckedChanged tells them
        // apart by view id.
        radioBusiness.setOnCheckedChangeListener(this);
        radioFamilyName.setOnCheckedChangeListener(this);
        radioHobby.setOnCheckedChangeListener(this);
        radioSocial.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.radio_social:
                computeParams(isChecked, SOCIAL_CODE);
                break;
            case R.id.radio_business:
                computeParams(isChecked, BUSINESS_CODE);
                break;
            case R.id.radio_hobby:
                computeParams(isChecked, HOBBY_CODE);
                break;
            case R.id.radio_family_name:
                computeParams(isChecked, FAMILY_NAME_CODE);
                break;
        }
    }

    /**
     * Keeps the set in step with the boxes: true adds the code and false removes it, and removing
     * a code that is not present does nothing.
     */
    public void computeParams(boolean add, String code) {
        if (add) {
            params.add(code);
        } else {
            params.remove(code);
        }

        LogUtil.e("asker", "参数" + params);
    }


    @Override
    public boolean getSwipeBackEnable() {
        return false;
    }

    @OnClick({R.id.next_step, R.id.icon_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.icon_back:
                finish();
                break;
            case R.id.next_step:
                // At least one reason must be ticked before moving on.
                if (params.size() == 0) {
                    Snackbar.make(rootView, R.string.please_select_one, Snackbar.LENGTH_SHORT)
                            .setActionTextColor(Color.WHITE)
                            .setAction("", null)
                            .show();
                } else {
                    // The params SetLanguageActivity filled (default_lang) go on to the next steps.
                    RegisterParams registerParams = getIntent().getParcelableExtra("REGISTER_EXTRA");
                    // The set prints as, for example, "[1, 3]", so stripping the brackets yields
                    // "1, 3", with a space after each comma.
                    registerParams.learn_reason = params.toString().replace("[","").replace("]","");
                    // finish is not called, so this screen stays on the back stack with its boxes
                    // still ticked.
                    WhatNameActivity.startSelf(this, registerParams);
                }
                break;
        }
    }

    @OnClick(R.id.icon_back)
    public void onViewClicked() {
    }
}
