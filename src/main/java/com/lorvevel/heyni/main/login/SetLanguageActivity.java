/*
 * Lets the user pick an app language from three radio buttons, then either carries the choice into
 * registration or saves it on the server. A start overload puts an int flag, and optionally
 * RegisterParams, into the intent. setListener reads the flag and sets the language code to ZH_HK.
 * On next step, onViewClicked maps the checked button to a code, a Locale and a saved index. It
 * then branches on the flag: 1 continues to WhyStudyActivity, and -1 posts the code and finishes
 * with RESULT_OK.
 */
package com.lorvevel.heyni.main.login;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvevel.heyni.R;
import com.lorvevel.heyni.activity.BaseActivity;
import com.lorvevel.heyni.entity.IsOk;
import com.lorvevel.heyni.main.register.RegisterParams;
import com.lorvevel.heyni.main.register.WhyStudyActivity;
import com.lorvevel.heyni.net.api.BaseObserver;
import com.lorvevel.heyni.net.httpdata.HttpData;
import com.lorvevel.heyni.utils.LocalManageUtil;

import java.util.Locale;

public class SetLanguageActivity extends BaseActivity {

    /**
     * Language codes that end up in defaultLang, sent either as RegisterParams.default_lang or
     * through postDefaultLang.
     */
    private static final String ZH_CN = "zh-CN";
    private static final String ZH_HK = "zh-HK";
    private static final String ENGLISH = "en";
    /**
     * Intent keys shared by both start overloads and read back in setListener and onViewClicked.
     */
    private static final String FROM_FLAG="FROM_FLAG";
    private static final String REGISTER_PARAMS="REGISTER_PARAMS";

    /**
     * Starts without RegisterParams. The flag-1 branch reads REGISTER_PARAMS from the intent, so
     * that flag needs the overload below.
     */
    public static void start(Context context,int fromFlag){
        Intent intent=new Intent(context,SetLanguageActivity.class);
        intent.putExtra(FROM_FLAG,fromFlag);
        context.startActivity(intent);
    }
    /**
     * Carries RegisterParams, which must be Parcelable since onViewClicked reads them back with
     * getParcelableExtra, so the flag-1 branch can add the language and pass them on.
     */
    public static void start(Context context,int fromFlag, RegisterParams registerParams){
        Intent intent=new Intent(context,SetLanguageActivity.class);
        intent.putExtra(FROM_FLAG,fromFlag);
        intent.putExtra(REGISTER_PARAMS,registerParams);
        context.startActivity(intent);
    }

    @BindView(R.id.root_view)
    RelativeLayout rootView;
    private int flag;

    @BindView(R.id.icon_back)
    ImageView iconBack;
    @BindView(R.id.radio_chinese_cn)
    RadioButton radioChineseCn;
    @BindView(R.id.radio_chinese_hk)
    RadioButton radioChineseHk;
    @BindView(R.id.radio_english)
    RadioButton radioEnglish;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.next_step)
    TextView nextStep;
    /**
     * Code for the chosen language; set to ZH_HK in setListener and overwritten by whichever radio
     * button is checked on next step.
     */
    String defaultLang;
    private java.util.Locale localLang;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.aty_set_language);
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
        // With ZH_HK as the starting code, both next-step branches send a code even when no radio
        // button is checked. The flag defaults to 0 when the extra is absent, and 0 matches
        // neither branch, so next step then only saves the language locally.
        defaultLang = ZH_HK;
        flag = getIntent().getIntExtra(FROM_FLAG, 0);
    }

    @Override
    public void initLogic() {

    }

    @Override
    public void initRefPush() {

    }


    @OnClick({R.id.icon_back,R.id.next_step})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.icon_back:
                // Returns to FirstActivity and finishes this screen so it does not remain under it
                // on the back stack.
                startActivity(new Intent(getApplicationContext(), FirstActivity.class));
                finish();
                break;
            case R.id.next_step:
                // Each checked button sets the code, a matching Locale and an index (1 for
                // simplified Chinese, 2 for traditional, 3 for English) saved through
                // LocalManageUtil. With nothing checked the id is -1, no case matches, and earlier
                // values stay.
                switch (radioGroup.getCheckedRadioButtonId()) {
                    case R.id.radio_chinese_cn:
                        defaultLang = ZH_CN;
                        localLang = Locale.SIMPLIFIED_CHINESE;
                        LocalManageUtil.saveSelectLanguage(context, 1);
                        break;
                    case R.id.radio_chinese_hk:
                        defaultLang = ZH_HK;
                        localLang = Locale.TRADITIONAL_CHINESE;
                        LocalManageUtil.saveSelectLanguage(context, 2);
                        break;
                    case R.id.radio_english:
                        defaultLang = ENGLISH;
                        localLang = Locale.ENGLISH;
                        LocalManageUtil.saveSelectLanguage(context, 3);
                        break;


                }
                // Registration path: the params from the intent get default_lang and are forwarded
                // to WhyStudyActivity under REGISTER_EXTRA, while this screen stays open behind
                // it.
                if (flag == 1) {
                    RegisterParams registerParams = getIntent().getParcelableExtra(REGISTER_PARAMS);
                    registerParams.default_lang = defaultLang;
                    Intent intent=new Intent(getApplicationContext(), WhyStudyActivity.class);
                    intent.putExtra("REGISTER_EXTRA", registerParams);
                    startActivity(intent);
                }else if (flag==-1){
                    // Server path: only a successful response shows the toast, reports RESULT_OK
                    // to the caller and closes the screen. Failures go to BaseObserver's own
                    // handling and leave the screen open.
                    HttpData.getInstance().postDefaultLang(defaultLang, new BaseObserver<IsOk>(context) {
                        @Override
                        public void onSuccess(IsOk isOk) {
                            showToast("设置成功");
                            setResult(RESULT_OK);
                            finish();
                        }
                    });
                }

                break;
        }
    }


}
