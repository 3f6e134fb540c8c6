/*
 * Shows a teacher's profile text passed in the starting Intent and lets the user select part of it
 * to look up pinyin or a translation. startSelf stores the text under PROFILE_CONTENT and opens
 * the screen with the bottomview animations. setListener reads the text back, fills
 * profileContent, and attaches a SelectableTextHelper whose two menu items route by title to
 * getPinyin or translate. Each lookup goes through HttpData and shows its result as a fragment.
 * Closing plays the same animation pair.
 */
package com.lorvevel.heyni.main.teacher;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvevel.heyni.R;
import com.lorvevel.heyni.activity.BaseActivity;
import com.lorvevel.heyni.entity.PinyinData;
import com.lorvevel.heyni.entity.TranslateData;
import com.lorvevel.heyni.fragment.PinyinWordFragment;
import com.lorvevel.heyni.fragment.TranslateWordFragment;
import com.lorvevel.heyni.net.api.BaseObserver;
import com.lorvevel.heyni.net.httpdata.HttpData;
import com.lorvevel.heyni.widget.selectable.OnMenuClickListener;
import com.lorvevel.heyni.widget.selectable.SelectableTextHelper;

import java.util.ArrayList;
import java.util.List;

public class TeacherProfileActivity extends BaseActivity {


    /**
     * Intent extra key shared by startSelf and setListener. Both sides must use it for the text to
     * arrive.
     */
    public static final String PROFILE_CONTENT = "PROFILE_CONTENT";

    @BindView(R.id.close)
    ImageView close;
    @BindView(R.id.profile)
    TextView profile;
    @BindView(R.id.profile_content)
    TextView profileContent;

    private String selectContent;

    SelectableTextHelper mSelectableTextHelper;


    /**
     * Finds the tapped menu item by comparing its title with the same string resources used to
     * build the menu in setListener. A title matching neither does nothing.
     */
    OnMenuClickListener onClickListener = new OnMenuClickListener() {
        @Override
        public void onMenuClick(CharSequence selectContent, String title) {

            if (TextUtils.equals(title, TeacherProfileActivity.this.getString(R.string.phonetic_notation))) {

                getPinyin(selectContent.toString());
            } else if (TextUtils.equals(title, TeacherProfileActivity.this.getString(R.string.translate))) {

                translate(selectContent.toString());
            }
        }
    };


    /**
     * The transition is applied right after startActivity, which is when overridePendingTransition
     * affects the new screen.
     */
    public static void startSelf(Activity activity, String profile) {
        Intent intent = new Intent(activity, TeacherProfileActivity.class);
        intent.putExtra(PROFILE_CONTENT, profile);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.bottomview_anim_enter, R.anim.bottomview_anim_exit);
    }

    @Override
    protected void loadViewLayout() {

        setContentView(R.layout.aty_teacher_profile);
    }

    @Override
    public void initLogic() {

    }

    @Override
    public void setListener() {
        // If the extra is missing, getStringExtra returns null and the TextView shows nothing. The
        // text is set before the selection helper is built around profileContent.
        String profile = getIntent().getStringExtra(PROFILE_CONTENT);
        profileContent.setText(profile);

        // The order of this list sets the menu order. The same titles are what onClickListener
        // compares against.
        List<String> list = new ArrayList<>();
        list.add(getString(R.string.phonetic_notation));
        list.add(getString(R.string.translate));
        // Colours are read with Resources.getColor(int), which takes no theme argument.
        mSelectableTextHelper = new SelectableTextHelper.Builder(profileContent)
                .setSelectedColor(getResources().getColor(R.color.color_A4AAB3))
                .setCursorHandleSizeInDp(20)
                .setCursorHandleColor(getResources().getColor(R.color.text_color_017680))
                .setChildListener(onClickListener)
                .setMenuItem(list)
                .build();

    }

    @Override
    public void initIntent() {

    }

    @Override
    public void initRefPush() {

    }


    /**
     * Returning false turns off swipe-back for this screen in BaseActivity.
     */
    @Override
    public boolean getSwipeBackEnable() {
        return false;
    }

    @OnClick(R.id.close)
    public void onViewClicked() {
        finish();
    }

    /**
     * Overridden so that every exit, including the close icon, plays the same animation pair as
     * startSelf. The call must follow super.finish() to apply to this exit.
     */
    @Override
    public void finish() {
        super.finish();

        overridePendingTransition(R.anim.bottomview_anim_enter, R.anim.bottomview_anim_exit);
    }


    /**
     * Only success is handled here; failures fall to BaseObserver's default handling. The fragment
     * tag ww is the same one the pinyin lookup uses.
     */
    private void translate(String selectContent) {

        HttpData.getInstance().translateWord(selectContent, new BaseObserver<TranslateData>(context) {

            @Override
            public void onSuccess(TranslateData translateInfo) {

                TranslateWordFragment.newInstance(translateInfo).show(getSupportFragmentManager(), "ww");
            }
        });
    }

    /**
     * Sends the selected text to HttpData.pinying and shows the returned PinyinData in a
     * PinyinWordFragment under the same tag as translations.
     */
    private void getPinyin(String selectContent) {
        HttpData.getInstance().pinying(selectContent, new BaseObserver<PinyinData>(context) {

            @Override
            public void onSuccess(PinyinData pinyinData) {

                PinyinWordFragment.newInstance(pinyinData).show(getSupportFragmentManager(), "ww");
            }
        });
    }
}
