/*
 * Fills each item_article_collect row from an ArticleCollectData: the title as text, image_url
 * loaded into article_image through GlideUtil, and radio_time converted by DateUtils.secondToText
 * into the article_length text.
 */
package com.lorvevel.heyni.main.me.collect;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvevel.heyni.R;
import com.lorvevel.heyni.utils.DateUtils;
import com.lorvevel.heyni.utils.GlideUtil;

import java.util.List;

public class ArticleCollectAdapter extends BaseQuickAdapter<ArticleCollectData,BaseViewHolder> {
    private Context context;
    /**
     * The list may be null, as the annotation allows; the context is kept for image loading and
     * time formatting in convert.
     */
    public ArticleCollectAdapter(@Nullable List<ArticleCollectData> data,Context context) {
        super(R.layout.item_article_collect, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ArticleCollectData item) {
        helper.setText(R.id.article_name,item.title);
        ImageView articleImg=helper.getView(R.id.article_image);
        GlideUtil.getInstance().loadImage(context,articleImg,item.image_url,false);
        helper.setText(R.id.article_length, DateUtils.secondToText(item.radio_time,context));
    }
}
