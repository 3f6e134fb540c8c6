/*
 * Sends the user's feedback text to the server. setListener finds the views and wires back and
 * submit. submit rejects empty or whitespace-only text with a snackbar, posts the text under the
 * key "content", and on success shows a toast and closes.
 */
package com.lorvevel.heyni.main.me.setting;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.lorvevel.heyni.R;
import com.lorvevel.heyni.activity.BaseActivity;
import com.lorvevel.heyni.entity.IsOk;
import com.lorvevel.heyni.net.api.BaseObserver;
import com.lorvevel.heyni.net.httpdata.HttpData;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends the typed text to the server as content. The screen closes once the server accepts it.
 */
public class FeedBackActivity extends BaseActivity {
    /**
     * The anchor view the snackbar attaches to; it must be set before submit can run.
     */
    private View rootView;
    private EditText feedbackContent;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.aty_feedback);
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
        rootView = findViewById(R.id.root_view);
        feedbackContent = findViewById(R.id.feedback_content);
        findViewById(R.id.icon_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.submit_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    @Override
    public void initLogic() {

    }

    @Override
    public void initRefPush() {

    }

    private void submit() {
        // Trimming makes text of only spaces or line breaks count as empty.
        String content = feedbackContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            showSnackbar(R.string.feedback_empty, rootView);
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("content", content);
        // Only success is handled here, so in every other case the screen stays open with the text
        // still in the box.
        HttpData.getInstance().feedBack(map, new BaseObserver<IsOk>(context) {
            @Override
            public void onSuccess(IsOk isOk) {
                showToast(getString(R.string.submit_success));
                finish();
            }
        });
    }
}
