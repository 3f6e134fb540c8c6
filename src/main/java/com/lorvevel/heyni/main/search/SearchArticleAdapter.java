/*
 * Fills one row of the article search results for each AudioListBean.DataBean, using the
 * item_article_collect layout given to the base adapter. Each row shows the title text, an image
 * loaded through GlideUtil from image_url, and a length text that DateUtils.secondToText builds
 * from radio_time.
 */
package com.lorvevel.heyni.main.search;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvevel.heyni.R;
import com.lorvevel.heyni.main.sounds.AudioListBean;
import com.lorvevel.heyni.utils.DateUtils;
import com.lorvevel.heyni.utils.GlideUtil;

import java.util.List;

public class SearchArticleAdapter extends BaseQuickAdapter<AudioListBean.DataBean, BaseViewHolder> {

    private Context context;

    /**
     * The context is kept because convert needs it for both the image load and the duration
     * formatting.
     */
    public SearchArticleAdapter(@Nullable List<AudioListBean.DataBean> data,Context context) {
        super(R.layout.item_article_collect, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, AudioListBean.DataBean item) {
        helper.setText(R.id.article_name,item.title);
        ImageView articleImage = helper.getView(R.id.article_image);
        GlideUtil.getInstance().loadImage(context,articleImage,item.image_url,false);
        helper.setText(R.id.article_length,DateUtils.secondToText(item.radio_time,context));
    }
}
