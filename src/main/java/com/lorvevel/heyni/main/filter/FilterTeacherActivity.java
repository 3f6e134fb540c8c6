/*
 * Builds the teacher filter form and sends the chosen criteria to the server. setListener requests
 * the tag lists, and on success setData fills three tag layouts (gender, certificate, Chinese
 * type) whose listeners store the selected position. Second language and lesson type are chosen on
 * a separate screen started for a result, and onActivityResult stores the picked option's id.
 * Submitting sends type plus the five choices to filterTeacher and opens FilterActivity with the
 * response. Reset rebuilds the tags and sets every choice back to zero.
 */
package com.lorvevel.heyni.main.filter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvevel.heyni.R;
import com.lorvevel.heyni.activity.BaseActivity;
import com.lorvevel.heyni.entity.event.SingleChoiceActivity;
import com.lorvevel.heyni.main.privateclass.PrivateData;
import com.lorvevel.heyni.net.api.BaseObserver;
import com.lorvevel.heyni.net.httpdata.HttpData;
import com.lorvevel.heyni.utils.DensityUtil;
import com.lorvevel.heyni.utils.LogUtil;
import com.lorvevel.heyni.utils.ScreenUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.Set;

public class FilterTeacherActivity extends BaseActivity {


    @BindView(R.id.sex_tag_layout)
    TagFlowLayout sexTagLayout;
    @BindView(R.id.mandarin_cert_tag_layout)
    TagFlowLayout mandarinCertTagLayout;
    @BindView(R.id.chinese_type_tag_layout)
    TagFlowLayout chineseTypeTagLayout;
    @BindView(R.id.root_view)
    LinearLayout rootView;
    @BindView(R.id.second_language_value)
    TextView secondLanguageValue;
    @BindView(R.id.lessons_type_value)
    TextView lessonsTypeValue;
    private LayoutInflater mInflater;
    /**
     * Taken from the launching intent, 0 if absent, and sent unchanged as the first filter value.
     */
    private int type;
    /**
     * Choice state read by filter(): the two chooser fields hold option ids and the three tag
     * fields hold tag positions; all start at 0, and reset sets them back to 0.
     */
    private int selectSecondLanguage;
    private int selectLessons;
    private int selectCerts;
    private int selectChineseType;
    private int selectSex;

    /**
     * Request codes that tell onActivityResult which chooser a result came from.
     */
    public final static int REQUEST_SECOND_LANGUAGE = 769;
    public final static int REQUEST_LESSONS = 770;
    /**
     * Stays null until the tag request succeeds; reset and both choosers check it first.
     */
    private FilterTagData tagData;


    /**
     * 启动
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, FilterTeacherActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }


    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.aty_filter_teacher);
    }

    @Override
    public void initIntent() {

    }

    @Override
    public void setListener() {

        type = getIntent().getIntExtra("type", 0);
        mInflater = LayoutInflater.from(context);
        // The form stays empty until this request succeeds, and a null response leaves tagData
        // null.
        HttpData.getInstance().getFilterTag(new BaseObserver<FilterTagData>(context) {
            @Override
            public void onSuccess(FilterTagData filterTagData) {
                if (filterTagData != null) {
                    tagData = filterTagData;
                    setData(filterTagData);
                }
            }
        });

    }

    private void setData(FilterTagData filterTagData) {
        // Fits three tags per row: the screen width, less the 21dp side padding twice and the 10dp
        // gap twice, divided by 3. For a 1080-pixel screen at density 3 that is (1080 - 126 - 60)
        // / 3 = 298 pixels.
        int itemWidth = (ScreenUtils.getScreenWidth(context) - DensityUtil.dip2px(context, 21) * 2 - DensityUtil.dip2px(context, 10) * 2) / 3;
        // One params object is shared by every tag view in all three layouts.
        final ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        // setMargins takes pixels, so these margins are not scaled by density.
        layoutParams.setMargins(5, 8, 5, 8);
        /**
         * 设置性别
         */
        sexTagLayout.setAdapter(new TagAdapter<FilterTagData.NameBean>(filterTagData.gender) {
            @Override
            public View getView(FlowLayout parent, int position, FilterTagData.NameBean o) {
                // sexTagLayout serves only as the inflation parent; the view is not attached, and
                // its params are replaced on the next line.
                TextView view = (TextView) mInflater.inflate(R.layout.item_filter_tag, sexTagLayout, false);
                view.setLayoutParams(layoutParams);
                view.setText(o.name);
                return view;
            }
        });

        sexTagLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // Keeps one position from the set: tapping the third tag gives selectSex 2, and
                // clearing the selection gives 0.
                if (selectPosSet.size() > 0) {
                    selectSex = selectPosSet.iterator().next();
                } else {
                    selectSex = 0;
                }
            }
        });

        /**
         * 汉语水平证书
         */
        mandarinCertTagLayout.setAdapter(new TagAdapter<FilterTagData.NameBean>(filterTagData.certs) {
            @Override
            public View getView(FlowLayout parent, int position, FilterTagData.NameBean o) {
                TextView view = (TextView) mInflater.inflate(R.layout.item_filter_tag, sexTagLayout, false);
                view.setText(o.name);
                view.setLayoutParams(layoutParams);
                return view;
            }
        });
        mandarinCertTagLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                if (selectPosSet.size() > 0) {
                    // Stores the tag's position in the certs list, not the NameBean id.
                    selectCerts = selectPosSet.iterator().next();
                } else {
                    selectCerts = 0;
                }
            }
        });

        /**
         * 中文简繁体
         */
        chineseTypeTagLayout.setAdapter(new TagAdapter<FilterTagData.NameBean>(filterTagData.zh_type) {
            @Override
            public View getView(FlowLayout parent, int position, FilterTagData.NameBean o) {
                TextView view = (TextView) mInflater.inflate(R.layout.item_filter_tag, sexTagLayout, false);
                view.setText(o.name);
                view.setLayoutParams(layoutParams);
                return view;
            }
        });
        chineseTypeTagLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // Logs the whole set of selected positions.
                LogUtil.e("asker", "选中的中文类型" + selectPosSet);
                if (selectPosSet.size() > 0) {
                    selectChineseType = selectPosSet.iterator().next();
                } else {
                    selectChineseType = 0;
                }
            }
        });

    }

    @Override
    public boolean getSwipeBackEnable() {
        return false;
    }

    @Override
    public void initRefPush() {
    }

    @Override
    public void initLogic() {
    }

    @OnClick({R.id.submit_btn, R.id.icon_back, R.id.filter_reset, R.id.second_language_layout, R.id.lessons_type_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.submit_btn:
                filter();
                break;
            case R.id.icon_back:
                finish();
                break;
            case R.id.filter_reset:
                // tagData is set only after the tag request succeeded; until then there are no
                // tags to redraw. Rebuilding the adapters redraws the tags, and the choice fields
                // are zeroed below.
                if (tagData != null) setData(tagData);
                // Both chooser labels go back to the unlimited text.
                secondLanguageValue.setText(R.string.unlimited);
                lessonsTypeValue.setText(R.string.unlimited);
                selectSecondLanguage = 0;
                selectLessons = 0;
                selectCerts = 0;
                selectChineseType = 0;
                selectSex = 0;
                break;
            // The chooser's pick comes back in onActivityResult under REQUEST_SECOND_LANGUAGE. The
            // lessons chooser works the same way with REQUEST_LESSONS. Neither opens before the
            // tags have loaded.
            case R.id.second_language_layout:
                //第二母语
                if (tagData != null) SingleChoiceActivity.start(this, tagData.languages, REQUEST_SECOND_LANGUAGE);
                break;
            case R.id.lessons_type_layout:
                //课程类型
                if (tagData != null) SingleChoiceActivity.start(this, tagData.lessons, REQUEST_LESSONS);
                break;
            default:
                break;
        }
    }

    private void filter() {
        // Each int is sent as its decimal string, in the order type, sex, certificate, Chinese
        // type, second language, lessons; for example, selectSex 1 is sent as "1".
        HttpData.getInstance().filterTeacher("" + type, "" + selectSex, "" + selectCerts, "" + selectChineseType, "" + selectSecondLanguage, "" + selectLessons, new BaseObserver<PrivateData>(context) {
            @Override
            public void onSuccess(PrivateData privateData) {
                // The whole response goes to FilterActivity, which shows its empty view when no
                // teachers came back.
                FilterActivity.start(FilterTeacherActivity.this.context, privateData);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled chooser returns here and leaves the earlier choice and its label untouched.
        if (resultCode != RESULT_OK) {
            return;
        }
        // Reads the picked option from the selectName extra, which both chooser cases use.
        FilterTagData.NameBean nameBean = data.getParcelableExtra("selectName");
        switch (requestCode) {
            case REQUEST_SECOND_LANGUAGE:
                secondLanguageValue.setText(nameBean.name);
                // Stores the option's id, which filter() sends, while the label shows the option's
                // name.
                selectSecondLanguage = nameBean.id;
                break;
            case REQUEST_LESSONS:
                lessonsTypeValue.setText(nameBean.name);
                selectLessons = nameBean.id;
                break;
        }
    }


}
