/*
 * Fills item_recommend_scene rows for scene items: the name text, a round image loaded through
 * GlideUtil, and a fixed width so the items split the screen width evenly.
 */
package com.lorvevel.heyni.main.home;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvevel.heyni.R;
import com.lorvevel.heyni.utils.DensityUtil;
import com.lorvevel.heyni.utils.GlideUtil;
import com.lorvevel.heyni.utils.ScreenUtils;

import java.util.List;

/**
 * @description 类功能说明 推荐场景adapter
 */
public class RecommendSceneAdapter extends BaseQuickAdapter<HomeData.LabelBean.LessonBean.SceneBean, BaseViewHolder> {
    private Context context;

    public RecommendSceneAdapter(Context context, @Nullable List<HomeData.LabelBean.LessonBean.SceneBean> data) {
        super(R.layout.item_recommend_scene, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeData.LabelBean.LessonBean.SceneBean item) {
        helper.setText(R.id.scene_name, item.name);
        ImageView photo = helper.getView(R.id.scene_avatar);
        GlideUtil.getInstance().loadCircleImageHeader(context, photo, item.image);
        // The screen width minus 21dp on each side is the usable row width, and each item takes
        // 2/9 of it; for example, if a 1080px screen converts 21dp to 63px, then 1080 - 126 = 954
        // and 954 * 2 / 9 = 212px after integer division.
        int containerWidth = ScreenUtils.getScreenWidth(context) - 2 * DensityUtil.dip2px(context, 21);
        helper.itemView.setLayoutParams(new RelativeLayout.LayoutParams(containerWidth * 2 / 9, RelativeLayout.LayoutParams.WRAP_CONTENT));
    }
}
