/*
 * Shows one note's full text in a selectable view, with a close button that ends the screen. The
 * text arrives as an intent extra set by startSelf. Selecting text opens a custom action menu
 * whose entries copy the selection or send it to the server for a translation or pinyin lookup,
 * and the result appears in a dialog fragment. Opening and closing both use the same pair of enter
 * and exit animations.
 */
package com.lorvevel.heyni.main.me.note;

import android.app.Activity;
import android.content.Intent;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.netease.nim.uikit.common.util.sys.ClipboardUtil;
import com.lorvevel.heyni.R;
import com.lorvevel.heyni.activity.BaseActivity;
import com.lorvevel.heyni.entity.PinyinData;
import com.lorvevel.heyni.entity.TranslateData;
import com.lorvevel.heyni.fragment.PinyinWordFragment;
import com.lorvevel.heyni.fragment.TranslateWordFragment;
import com.lorvevel.heyni.net.api.BaseObserver;
import com.lorvevel.heyni.net.httpdata.HttpData;
import com.lorvevel.heyni.utils.LogUtil;

public class NoteDetailActivity extends BaseActivity {

    @BindView(R.id.close)
    ImageView close;
    @BindView(R.id.profile)
    TextView profile;
    @BindView(R.id.profile_content)
    TextView profileContent;

    /**
     * Intent extra key that carries the note text from startSelf to setListener.
     */
    public final static String PROFILE_CONTENT = "PROFILE_CONTENT";
    private static final String TAG = "notedetail";

    public static void startSelf(Activity context, String profile) {
        Intent intent = new Intent(context, NoteDetailActivity.class);
        intent.putExtra(PROFILE_CONTENT, profile);
        context.startActivity(intent);
        // The transition is overridden right after startActivity so that opening the screen uses
        // these animations.
        context.overridePendingTransition(R.anim.bottomview_anim_enter, R.anim.bottomview_anim_exit);
    }

    @Override
    public void initIntent() {

    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.aty_teacher_profile);
    }

    @Override
    public void initLogic() {

    }

    @Override
    public void initRefPush() {

    }

    @Override
    public void setListener() {
        // A missing extra yields null, which leaves the text view showing no text.
        String profile = getIntent().getStringExtra(PROFILE_CONTENT);
        profileContent.setText(profile);
        // The layout's heading view is hidden, so only the note content is shown.
        this.profile.setVisibility(View.GONE);
        profileContent.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                return true;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                MenuInflater menuInflater = mode.getMenuInflater();
                // The system's default selection entries are cleared and replaced with the custom
                // menu each time the mode is prepared.
                menu.clear();
                menuInflater.inflate(R.menu.long_click_menu, menu);
                return true;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                int length = profileContent.getText().length();
                int start = profileContent.getSelectionStart();
                int end = profileContent.getSelectionEnd();
                // The selection can run backwards and its ends can be -1, so the bounds are
                // ordered and clamped to 0: start 8 and end 3 give the range 3 to 8.
                int min = Math.max(0, Math.min(start, end));
                int max = Math.max(0, Math.max(start, end));
                switch (item.getItemId()) {
                    case R.id.menu_translate:
                        LogUtil.e("asker", "点击翻译");
                        translate(profileContent.getText().subSequence(min, max).toString());
                        // Each handled entry closes the selection menu and returns true; unknown
                        // entries return false and leave the menu open.
                        mode.finish();
                        return true;
                    case R.id.menu_pinyin:
                        LogUtil.e("asker", "点击pinyin");
                        pinyin(profileContent.getText().subSequence(min, max).toString());
                        mode.finish();
                        return true;
                    case R.id.menu_copy:
                        LogUtil.e("asker", "点击复制");
                        ClipboardUtil.clipboardCopyText(context, profileContent.getText().subSequence(min, max));
                        mode.finish();
                        return true;
                    default:
                        break;

                }
                return false;
            }

            public void onDestroyActionMode(ActionMode mode) {

            }
        });
    }

    @OnClick(R.id.close)
    public void onViewClicked() {
        finish();
    }

    @Override
    public boolean getSwipeBackEnable() {
        return false;
    }

    @Override
    public void finish() {
        super.finish();
        // Overriding finish makes the close button and any other call to finish play the exit
        // transition.
        overridePendingTransition(R.anim.bottomview_anim_enter, R.anim.bottomview_anim_exit);
    }

    //翻译
    private void translate(String s) {
        // The selected text is sent as is; a successful reply opens the translation dialog under
        // TAG.
        HttpData.getInstance().translateWord(s, new BaseObserver<TranslateData>(context) {
            @Override
            public void onSuccess(TranslateData translateData) {
                TranslateWordFragment.newInstance(translateData).show(getSupportFragmentManager(), TAG);
            }
        });
    }

    //拼音
    private void pinyin(String s) {
        HttpData.getInstance().pinying(s, new BaseObserver<PinyinData>(context) {
            @Override
            public void onSuccess(PinyinData pinyinData) {
                // Pinyin results are shown the same way, in their own dialog fragment.
                PinyinWordFragment.newInstance(pinyinData).show(getSupportFragmentManager(), TAG);
            }
        });
    }
}
