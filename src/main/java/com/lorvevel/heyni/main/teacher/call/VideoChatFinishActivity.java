/*
 * Shows the summary screen after a video call ends. The call's duration and price come from the
 * CallEndData passed in the intent, and the user picks comment tags, a star rating and optional
 * text, then submits them as a review. setListener fills the views and builds the tag list, tag
 * clicks write each checkbox state back into the shared label list, and submitComment reads those
 * flags to build the request. A successful submit opens MainActivity and closes this screen, while
 * the close icon just finishes it.
 */
package com.lorvevel.heyni.main.teacher.call;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.lorvevel.heyni.R;
import com.lorvevel.heyni.activity.BaseActivity;
import com.lorvevel.heyni.activity.MainActivity;
import com.lorvevel.heyni.entity.IsOk;
import com.lorvevel.heyni.net.api.BaseObserver;
import com.lorvevel.heyni.net.httpdata.HttpData;
import com.lorvevel.heyni.utils.DateUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoChatFinishActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener {
    private static final String TAG = "789456";
    private static final String KEY_END_DATA = "KEY_END_DATA";
    @BindView(R.id.root_view)
    View rootView;
    @BindView(R.id.icon_close)
    ImageView iconClose;
    @BindView(R.id.call_time)
    TextView callTime;
    @BindView(R.id.call_fee)
    TextView callFee;
    @BindView(R.id.rating_bar)
    RatingBar ratingBar;
    @BindView(R.id.rating_bar_text)
    TextView ratingBarText;
    @BindView(R.id.comment_tag_recycler)
    RecyclerView commentTagRecycler;
    @BindView(R.id.other_comment_et)
    EditText comments;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    @BindView(R.id.submit_review_button)
    Button submitButton;
    @BindView(R.id.word_count)
    TextView wordCount;
    @BindView(R.id.parent)
    LinearLayout parent;
    private CallEndData callEndData;
    private List<CallEndData.LabelBean> dataList;
    private CommentTagAdapter adapter;

    /**
     * Starts this screen with the call data as a parcelable extra, then finishes the caller. The
     * context must be an Activity, since it is cast to one for that finish call.
     */
    public static void startSelf(Context context, CallEndData data) {
        Intent intent = new Intent(context, VideoChatFinishActivity.class);
        intent.putExtra(KEY_END_DATA, data);
        context.startActivity(intent);
        ((Activity)context).finish();
    }

    @Override
    public void initLogic() {
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.aty_videochat_finish);
    }

    @Override
    public void initRefPush() {

    }

    @Override
    public void initIntent() {

    }

    @Override
    public void setListener() {
        // When the root layout changes while the comment field has focus, for example when the
        // soft keyboard resizes the window, the screen scrolls to the bottom so the field stays
        // visible. Posting the scroll makes it run after the new layout is done.
        rootView.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            if(comments.hasFocus()) {
                Log.i(TAG, "layout size changed");
                scrollView.post(() -> scrollView.fullScroll(View.FOCUS_DOWN));
            }
        });

        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(context);
        commentTagRecycler.setLayoutManager(flexboxLayoutManager);
        callEndData = getIntent().getParcelableExtra(KEY_END_DATA);
        if(callEndData != null) {
            // The price is inserted into the dollar format string, and total_time is turned into
            // display text by DateUtils.secondToText.
            callFee.setText(String.format(getString(R.string.dollar), String.valueOf(callEndData.price)));
            callTime.setText(DateUtils.secondToText(callEndData.total_time, context));
        }

        // dataList and the adapter share the same label list. A position from the adapter
        // therefore indexes dataList directly, and the checked flags set on click are what
        // submitComment reads.
        dataList = callEndData.label;
        adapter = new CommentTagAdapter(callEndData.label);
        adapter.setOnItemChildClickListener(this);
        commentTagRecycler.setAdapter(adapter);

        comments.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This counts characters, not words: typing "hi you" shows 6.
                int len = s.length();
                wordCount.setText(String.format(getString(R.string.word_count), len));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        comments.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                switch (v.getId()) {
                    case R.id.other_comment_et:
                        if(hasFocus) {
                            Log.i(TAG, "editText has focus");
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * The submit button always sends type "0".
     */
    @OnClick({R.id.submit_review_button, R.id.icon_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.submit_review_button:
                submitComment("0");
                break;
            case R.id.icon_close:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.comment_tag: {
                CheckBox checkBox = (CheckBox)view;
                // Copies the checkbox's new state into the bean, then redraws the list so the row
                // matches the stored flag.
                dataList.get(position).isChecked = checkBox.isChecked();
                adapter.notifyDataSetChanged();
            }
            break;
            default:
                break;
        }
    }

    public void submitComment(String type) {
        // Joins the ids of checked labels with commas and then drops the trailing comma. For
        // example, with ids 3 and 7 checked it builds "3,7," and then "3,7".
        StringBuilder sb = new StringBuilder();
        for (CallEndData.LabelBean labelBean : dataList) {
            if(labelBean.isChecked) {
                sb.append(labelBean.id);
                sb.append(",");
            }
        }
        if(sb.length() > 1 && sb.toString().endsWith(",")) {
            sb.deleteCharAt(sb.length() - 1);
        }

        // With no tag checked, a snackbar is shown and nothing is sent.
        if(TextUtils.isEmpty(sb)) {
            showSnackbar(R.string.no_choice, rootView);
            return;
        }

        float stars = ratingBar.getRating();
        String extraComment = comments.getText().toString();
        Map<String, String> map = new HashMap<>();
        map.put("order_id", callEndData.order_id);
        map.put("teacher_id", callEndData.teacher_id);
        // The rating is sent as its float text, so three and a half stars becomes "3.5" and four
        // stars becomes "4.0".
        map.put("stars", String.valueOf(stars));
        map.put("label", sb.toString());
        // content is included only when the text box is not empty.
        if(!TextUtils.isEmpty(extraComment)) map.put("content", extraComment);
        map.put("type", type);

        Log.i(TAG, "comment: " + extraComment);
        Log.i(TAG, "selected: " + sb.toString());

        // Only the success path is handled here: it shows a toast and takes the user to the main
        // screen.
        HttpData.getInstance().postComments(map, new BaseObserver<IsOk>(this) {
            @Override
            public void onSuccess(IsOk isOk) {
                showToast(getString(R.string.submit_success));
                goMain();
            }
        });
    }

    @Override
    public boolean getSwipeBackEnable() {
        return false;
    }

    /**
     * Starts MainActivity from the application context and closes this screen.
     */
    public void goMain() {
        startActivity(new Intent(getApplicationContext(), MainActivity.class));
        finish();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each touch down, if both helper checks pass for the focused view and the touch, focus
        // is cleared and the event is consumed, so that touch does not reach the views below.
        if(ev.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if(isShouldHideInput(view, ev) && hideInputMethod(this, view)) {
                view.clearFocus();
                return true;
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
