/*
 * Binds two kinds of rows for the comment list. Tag rows show a name and a star rating, and
 * comment rows show an avatar, author, rating, optional text and a reformatted time. Each item's
 * getItemType picks the layout registered in the constructor, and convert casts the item to the
 * matching bean using that same view type.
 */
package com.lorvevel.heyni.main.teacher.comment;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lorvevel.heyni.R;
import com.lorvevel.heyni.utils.GlideUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class CommentListAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    public static final int TYPE_CONTENT = 0x202;
    public static final int TYPE_TAG = 0x203;
    private static final String LESS = "less";
    private static final String MORE = "more";
    private static final int MAX_LINES = 1;
    private Context context;


    public CommentListAdapter(@Nullable List<MultiItemEntity> data, Context context) {
        super(data);
        // Maps each item type value to the layout inflated for its rows.
        addItemType(TYPE_TAG, R.layout.item_comment_header);
        addItemType(TYPE_CONTENT, R.layout.item_comment_list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case TYPE_TAG:
                CommentListData.TagsBean tagsBean = (CommentListData.TagsBean)item;
                helper.setText(R.id.comment_tag, tagsBean.name);
                // Tag stars are shown out of a maximum of 5.
                helper.setRating(R.id.rb, (float)tagsBean.stars, 5);
                break;
            case TYPE_CONTENT: {
                CommentListData.CommentBean commentBean = (CommentListData.CommentBean) item;
                ImageView commentAvatar = helper.getView(R.id.comment_avatar);
                GlideUtil.getInstance().loadCircleImageHeader(context, commentAvatar, commentBean.logo);

                // Empty or null extra text hides the content view instead of leaving a blank line.
                if(TextUtils.isEmpty(commentBean.other_content)) {
                    helper.setVisible(R.id.comment_content, false);
                }else {
                    helper.setText(R.id.comment_content, commentBean.other_content);
                    helper.setVisible(R.id.comment_content, true);
                }

                helper.setText(R.id.comment_author, commentBean.student_name);
                helper.setRating(R.id.comment_star, (float)commentBean.stars);

                // Parses created_at with the fixed server pattern, then formats it with the
                // localized date_format string in the device locale. If parsing fails, the raw
                // string is shown instead.
                Locale locale = context.getResources().getConfiguration().locale;
                SimpleDateFormat inputSdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", locale);
                SimpleDateFormat formatSdf = new SimpleDateFormat(context.getString(R.string.date_format), locale);
                try {
                    helper.setText(R.id.comment_time, formatSdf.format(inputSdf.parse(commentBean.created_at)));
                } catch (ParseException e) {
                    e.printStackTrace();
                    helper.setText(R.id.comment_time, commentBean.created_at);
                }
            }
            break;
            default:
                break;
        }
    }
}
