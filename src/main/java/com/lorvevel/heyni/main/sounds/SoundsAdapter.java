/*
 * Binds the flattened audio list to two row layouts, choosing each layout from the item's
 * getItemType. Header rows show day, date and week; content rows show title, book title, author,
 * artwork and avatar. Items reporting TYPE_HEAD must be AudioListBean and items reporting
 * TYPE_CONTENT must be AudioListBean.DataBean, because convert casts by view type.
 */
package com.lorvevel.heyni.main.sounds;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lorvevel.heyni.R;
import com.lorvevel.heyni.utils.GlideUtil;
import com.lorvevel.heyni.utils.ScreenUtils;

import java.util.List;

public class SoundsAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * View type ids returned by the beans' getItemType. The constructor maps each to its row
     * layout.
     */
    public static final int TYPE_HEAD = 257;
    public static final int TYPE_CONTENT = 258;
    private Context context;

    public SoundsAdapter(@Nullable List<MultiItemEntity> data, Context context) {
        super(data);
        addItemType(TYPE_HEAD, R.layout.item_audio_list_header);
        addItemType(TYPE_CONTENT, R.layout.item_audio_list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, MultiItemEntity item) {
        // The holder's view type comes from the item's own type, so each cast below matches the
        // bean class.
        switch (holder.getItemViewType()) {
            case TYPE_HEAD:
                AudioListBean headBean = (AudioListBean) item;
                holder.setText(R.id.header_index, headBean.day);
                holder.setText(R.id.header_date, headBean.date);
                holder.setText(R.id.header_week, headBean.week);
                break;
            case TYPE_CONTENT:
                AudioListBean.DataBean bean = (AudioListBean.DataBean) item;
                holder.setText(R.id.audio_source, bean.book_title);
                // Registers the source text for item child clicks, which both screens route to
                // book detail.
                holder.addOnClickListener(R.id.audio_source);
                holder.setText(R.id.audio_name, bean.title);
                holder.setText(R.id.audio_author_name, bean.author_name);
                ImageView imageView = holder.getView(R.id.audio_image);
                // Style 1 gets dark title and source colors. Any other value, including 0, gets a
                // white title and an EFEFEF source.
                if (bean.style == 1) {
                    holder.setTextColor(R.id.audio_name, context.getResources().getColor(R.color.text_color_1b1b1b));
                    holder.setTextColor(R.id.audio_source, context.getResources().getColor(R.color.text_color_424242));
                } else {
                    holder.setTextColor(R.id.audio_name, context.getResources().getColor(R.color.white));
                    holder.setTextColor(R.id.audio_source, context.getResources().getColor(R.color.color_EFEFEF));
                }
                int width = ScreenUtils.getScreenWidth(context);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                GlideUtil.getInstance().loadCornerImage(context, imageView, bean.image_url, 10);
                // Forces each content row to a square with the screen width on both sides. For
                // example, on a 1080-pixel-wide screen the row is 1080 by 1080.
                holder.itemView.setLayoutParams(new RelativeLayout.LayoutParams(width, width));

                ImageView avatar = holder.getView(R.id.audio_author_avatar);
                GlideUtil.getInstance().loadCircleImageHeader(context, avatar, bean.author_img_url);

                break;

        }
    }
}
