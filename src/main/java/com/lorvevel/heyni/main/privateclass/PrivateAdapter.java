/*
 * Fills each row of a teacher list from a PrivateData.Teachers entry. A row shows the rating, an
 * online badge with the avatar, the profession, the per-minute price, the name, the time taught,
 * the comment count and up to three lesson chips. convert runs for every bound row, and because
 * rows are recycled it empties the chip container before adding chips. The context passed in
 * supplies strings, chip styles and image loading.
 */
package com.lorvevel.heyni.main.privateclass;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayout;
import com.lorvevel.heyni.R;
import com.lorvevel.heyni.utils.DateUtils;
import com.lorvevel.heyni.utils.GlideUtil;

import java.util.List;

public class PrivateAdapter extends BaseQuickAdapter<PrivateData.Teachers, BaseViewHolder> {

    private Context context;
    /**
     * Number of lesson chips shown before the rest collapse into a single ellipsis chip.
     */
    private static final int MAX_CHIPS = 3;

    public PrivateAdapter(@Nullable List<PrivateData.Teachers> data, Context context) {
        super(R.layout.item_private_list, data);
        this.context = context;
    }

    public PrivateAdapter(int layoutResId, @Nullable List<PrivateData.Teachers> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, PrivateData.Teachers item) {
        // 星星数
        if (item.star == 0) {
            helper.setText(R.id.teacher_integral, String.valueOf(0));
        } else {
            helper.setText(R.id.teacher_integral, String.valueOf(item.star));
        }
        // Only online_state values 0 (offline), 3 (busy) and 5 (online) set a badge and load the
        // avatar, with corner value 4.
        ImageView avatar = helper.getView(R.id.teacher_avatar_image);
        ImageView onlineState = helper.getView(R.id.teacher_online_state);
        // 在线状态 onlineState
        if (item.online_state == 0) {//离线
            onlineState.setImageResource(R.drawable.state_offline_gray);
            GlideUtil.getInstance().loadCornerImage(context, avatar, item.logo, 4);
        } else if (item.online_state == 3) {// 忙碌
            onlineState.setImageResource(R.drawable.state_busy_red);
            GlideUtil.getInstance().loadCornerImage(context, avatar, item.logo, 4);
        } else if (item.online_state == 5) {// 在线
            onlineState.setImageResource(R.drawable.state_online_light_green);
            GlideUtil.getInstance().loadCornerImage(context, avatar, item.logo, 4);
        }
        // 角色类型
        helper.setText(R.id.teacher_occupation, item.profession);
        // 价格
        helper.setText(R.id.price_per_min, String.format(context.getString(R.string.unit_price), String.valueOf(item.unit_price)));
        // 评分
        helper.setRating(R.id.teacher_star_rating, item.star);
        // 分数
        helper.setText(R.id.teacher_rating_number, String.valueOf(item.star));
        // 名字
        helper.setText(R.id.teacher_name, item.name);
        // 时长
        helper.setText(R.id.teach_time, DateUtils.secondToText(item.time_total, context));
        // 评论数 comment_num
        helper.setText(R.id.teacher_comment_num, String.format(context.getString(R.string.few_comments), item.comment_num));
        TextView firstTag = helper.getView(R.id.tag_one);
        TextView secondTag = helper.getView(R.id.tag_two);
        FlexboxLayout teacherChips = helper.getView(R.id.teacher_chips);
        // A recycled row still holds the previous teacher's chips, so they are removed before the
        // early return below.
        teacherChips.removeAllViews();
        // A null or empty lesson list leaves the chip row empty.
        if (null == item.lesson || item.lesson.size() <= 0) return;
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // One params object is shared by every chip: 12 pixels of right and bottom margin, none on
        // the left or top.
        lp.setMargins(0, 0, 12, 12);
        // 课程数量
        int size = item.lesson.size();
        // 最多显示MAX_CHIPS个课程标签
        for (int i = 0; i < MAX_CHIPS; i++) {
            // Example: 5 lessons give chips for items 0 to 2 plus the ellipsis chip; 2 lessons
            // give two chips and no ellipsis.
            if (i < size) {
                // The chip takes its look from GrayChipStyleSmall through a themed context.
                TextView chip = new TextView(new ContextThemeWrapper(context, R.style.GrayChipStyleSmall));
                chip.setText(item.lesson.get(i));
                chip.setLayoutParams(lp);
                teacherChips.addView(chip);
            }
        }
        // 如果还有更多课程，追加省略号标签
        if (size > MAX_CHIPS) {
            TextView moreChip = new TextView(new ContextThemeWrapper(context, R.style.GrayChipStyleSmall));
            moreChip.setText("  \u2022 \u2022 \u2022  ");
            moreChip.setGravity(Gravity.CENTER);
            moreChip.setTypeface(moreChip.getTypeface(), Typeface.BOLD);
            moreChip.setLayoutParams(lp);
            teacherChips.addView(moreChip);
        }
    }

}
