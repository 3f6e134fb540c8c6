/*
 * Collects a review: it receives a star count and a CallEndData through start, shows the stars in
 * a rating bar and the data's labels as checkable tags in a two-column grid. It then posts the
 * chosen tag ids, the stars, optional text and an anonymity flag through HttpData.postComments. A
 * successful post opens MainActivity and closes this screen.
 */
package com.lorvevel.heyni.main.teacher.call;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvevel.heyni.R;
import com.lorvevel.heyni.activity.BaseActivity;
import com.lorvevel.heyni.activity.MainActivity;
import com.lorvevel.heyni.entity.IsOk;
import com.lorvevel.heyni.net.api.BaseObserver;
import com.lorvevel.heyni.net.httpdata.HttpData;
import com.lorvevel.heyni.widget.RecyclerViewDivider;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** 视频群呼-评价页面
 *
 */

public class VideoChatCommentActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener {

    private static final String KEY_START_NUM = "KEY_START_NUM";
    private static final String KEY_END_DATA = "KEY_END_DATA";

    @BindView(R.id.icon_close) ImageView iconClose;
    @BindView(R.id.comment_tag_recycler) RecyclerView commentTagRecycler;
    @BindView(R.id.other_comment_et) EditText otherCommentEt;
    @BindView(R.id.submit_btn) Button submitBtn;
    @BindView(R.id.anonymity_btn) Button anonymityBtn;
    @BindView(R.id.root_view) View rootView;
    @BindView(R.id.rating_bar) RatingBar ratingBar;
    private int selectPosition = -1;
    private CallEndData callEndData;
    private List<CallEndData.LabelBean> dataList;
    private CommentTagAdapter adapter;

    /**
     * submitComment sends the star value from this extra, not the rating bar's current value.
     */
    public static void start(Activity mContext, float stars, CallEndData data){
        Intent intent = new Intent(mContext, VideoChatCommentActivity.class);
        intent.putExtra(KEY_START_NUM, stars);
        intent.putExtra(KEY_END_DATA, data);
        mContext.startActivity(intent);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.aty_videochat_comment);
    }

    @Override
    public void initIntent() {

    }

    @Override
    public void setListener() {
        // callEndData must be non-null here, because its label list is used straight away.
        callEndData = getIntent().getParcelableExtra(KEY_END_DATA);
        float stars = getIntent().getFloatExtra(KEY_START_NUM, 0);
        ratingBar.setRating(stars);
        commentTagRecycler.setLayoutManager(new GridLayoutManager(this, 2));
        commentTagRecycler.addItemDecoration(new RecyclerViewDivider(context, LinearLayoutManager.VERTICAL,
                20, getResources().getColor(R.color.white)));
        // dataList and the adapter hold the same list object, so flags set through dataList are
        // exactly what the adapter draws.
        dataList = callEndData.label;
        adapter = new CommentTagAdapter(callEndData.label);
        adapter.setOnItemChildClickListener(this);
        commentTagRecycler.setAdapter(adapter);
    }

    @OnClick({R.id.submit_btn, R.id.anonymity_btn, R.id.icon_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.icon_close:
                finish();
                break;
            case R.id.anonymity_btn:
                // The form's type is "1" for the anonymous button and "0" for a normal submit.
                submitComment("1");
                break;
            case R.id.submit_btn:
                submitComment("0");
                break;
        }
    }



    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.comment_tag:
                // The CheckBox has already toggled itself when this fires, so its state is copied
                // into the model and the list is redrawn so that convert shows the stored value on
                // recycled rows.
                CheckBox checkBox = (CheckBox) view;
                dataList.get(position).isChecked = checkBox.isChecked();
                adapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    public void submitComment(String anonymity) {
        // Builds a comma-separated id list from the checked tags: ids 3 and 7 give "3,7," and then
        // "3,7" once the trailing comma is dropped. A single id 3 gives "3,", whose length of 2
        // also passes the length check.
        StringBuilder label = new StringBuilder();
        for (CallEndData.LabelBean data : dataList){
            if (data.isChecked){
                label.append(data.id +",");
            }
        }

        if (label.length()>1&&label.toString().endsWith(",")){
            label.deleteCharAt(label.length() - 1);//去掉最后一个拼接","
        }
        // With no tag checked the string is empty, so nothing is sent and the user is asked to
        // choose.
        if (TextUtils.isEmpty(label)){
            showSnackbar(R.string.no_choice, rootView);
            return;
        }

        float stars = getIntent().getFloatExtra(KEY_START_NUM, 0);//评分

        String content = otherCommentEt.getText().toString();
        String order_id = callEndData.order_id;
        String teacher_id = callEndData.teacher_id;

        Map<String, String> formMap = new HashMap<>();
        formMap.put("order_id", order_id);
        formMap.put("teacher_id", teacher_id);
        formMap.put("stars", String.valueOf(stars));
        formMap.put("label", label.toString());
        // content is sent only when the user typed something, while the other keys are always
        // present.
        if (!TextUtils.isEmpty(content)) {
            formMap.put("content", content);
        }
        formMap.put("type", anonymity);

        // Only onSuccess is overridden here, and other outcomes are left to BaseObserver.
        HttpData.getInstance().postComments(formMap, new BaseObserver<IsOk>(this) {
            @Override
            public void onSuccess(IsOk isOk) {
                showToast(getString(R.string.submit_success));
                goMain();
            }
        });
    }

    public void goMain(){
        // Starts MainActivity from the application context and finishes this screen, so pressing
        // back does not return to the form.
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        startActivity(intent);
        finish();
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

}
