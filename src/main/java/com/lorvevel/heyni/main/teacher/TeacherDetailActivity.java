/*
 * Shows one teacher's profile and lets the student watch an intro video, collapse or expand long
 * sections, translate text, save the teacher as a favourite, book a lesson or start a video call.
 * The presenter loads the profile using getTeacherId, then calls finishData, which fills every
 * section and stores the result in detailData; the click handlers and the call flow read that
 * field. The player must exist before setListener and finishData run, so loadViewLayout creates
 * it; onPause stops playback and onDestroy releases it. A call request goes through
 * presenter.getCallReady and comes back in finishCallReadyData, which picks a dialog or starts the
 * call.
 */
package com.lorvevel.heyni.main.teacher;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayout;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.umeng.analytics.MobclickAgent;
import com.lorvevel.heyni.R;
import com.lorvevel.heyni.activity.BaseMvpActivity;
import com.lorvevel.heyni.application.GApplication;
import com.lorvevel.heyni.avchat.AVChatKit;
import com.lorvevel.heyni.entity.IsOk;
import com.lorvevel.heyni.entity.PinyinData;
import com.lorvevel.heyni.entity.TranslateData;
import com.lorvevel.heyni.entity.UserBean;
import com.lorvevel.heyni.entity.event.RefreshCollectEvent;
import com.lorvevel.heyni.fragment.PinyinWordFragment;
import com.lorvevel.heyni.fragment.TranslateWordFragment;
import com.lorvevel.heyni.main.me.recharge.RechargeActivity;
import com.lorvevel.heyni.main.me.wallet.MyWalletActivity;
import com.lorvevel.heyni.main.teacher.call.CallReadyData;
import com.lorvevel.heyni.main.teacher.comment.CommentListActivity;
import com.lorvevel.heyni.main.teacher.order.OrderTeacherActivity;
import com.lorvevel.heyni.net.api.BaseObserver;
import com.lorvevel.heyni.net.httpdata.HttpData;
import com.lorvevel.heyni.utils.GlideUtil;
import com.lorvevel.heyni.utils.HttpUtil;
import com.lorvevel.heyni.widget.selectable.OnMenuClickListener;
import com.lorvevel.heyni.widget.selectable.SelectableTextHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Works as the view for TeacherDetailPresenter, reloads on pull-to-refresh, and receives the menu
 * clicks from the selectable intro text.
 */
public class TeacherDetailActivity extends BaseMvpActivity<TeacherDetailView, TeacherDetailPresenter> implements
        TeacherDetailView, SwipeRefreshLayout.OnRefreshListener, OnMenuClickListener {
    /**
     * Intent extra key that carries the teacher id from startSelf to setListener.
     */
    public static final String TEACHER_ID = "TEACHER_ID";
    /**
     * Tag values on each show-more arrow, flipped by toggleShowMore: MORE goes with the up arrow
     * once a section is expanded, and LESS goes with the down arrow once it is collapsed.
     */
    private static final String MORE = "more";
    private static final String LESS = "less";
    /**
     * Lines a long section keeps while collapsed; for example, a 5-line introduction is cut to 3
     * lines and its arrow and gradient are shown.
     */
    private static final int MAX_LINES = 3;
    /**
     * Language rows shown while the list is collapsed; with 4 languages, rows at index 2 and 3 are
     * set to GONE.
     */
    private static final int MAX_LIST_ITEMS = 2;
    @BindView(R.id.hobby)
    TextView hobby;
    @BindView(R.id.flexbox_lessons)
    FlexboxLayout flexboxLayout;
    @BindView(R.id.language_list)
    LinearLayout secondLanguageList;
    @BindView(R.id.also_speaks)
    LinearLayout alsoSpeaks;
    @BindView(R.id.review_list)
    LinearLayout reviewListLayout;
    @BindView(R.id.unit_price)
    TextView unitPrice;
    @BindView(R.id.order_teacher)
    Button orderTeacherBtn;
    @BindView(R.id.online_state)
    TextView onlineState;
    @BindView(R.id.lce)
    TextView lce;
    @BindView(R.id.comment_tag_layout)
    FlexboxLayout commentTagLayout;
    @BindView(R.id.root_view)
    View rootView;
    @BindView(R.id.teacher_info_show_more)
    ImageView infoShowMore;
    @BindView(R.id.more_comment)
    TextView moreComment;
    @BindView(R.id.languages_show_more)
    ImageView moreLanguages;
    @BindView(R.id.hobby_show_more)
    ImageView hobbyShowMore;
    @BindView(R.id.certification_show_more)
    ImageView certificationShowMore;
    @BindView(R.id.certification_gradient_overlay)
    View certificationGradientOverlay;
    @BindView(R.id.hobby_gradient_overlay)
    View hobbyGradientOverlay;
    @BindView(R.id.text_gradient_overlay)
    View gradientOverLay;
    @BindView(R.id.language_gradient_overlay)
    View languageGradient;
    @BindView(R.id.occupation)
    TextView teacherOccupation;
    @BindView(R.id.teach_time)
    TextView teachTime;
    @BindView(R.id.tutor_experience)
    TextView experience;
    @BindView(R.id.icon_collect)
    ImageView iconCollect;
    @BindView(R.id.teacher_intro)
    TextView teacherIntro;
    @BindView(R.id.hobby_value)
    TextView hobbyValue;
    @BindView(R.id.comment_count)
    TextView commentCount;
    @BindView(R.id.lce_value)
    TextView lceValue;
    @BindView(R.id.teacher_avatar)
    ImageView teacherAvatar;
    @BindView(R.id.teacher_name)
    TextView teacherName;
    @BindView(R.id.teacher_job)
    TextView teacherJob;
    @BindView(R.id.teacher_star)
    TextView teacherStar;
    @BindView(R.id.teacher_education)
    TextView teacherEducation;
    @BindView(R.id.teacher_location)
    TextView teacherLocation;
    @BindView(R.id.teacher_gender)
    TextView teacherGender;
    @BindView(R.id.star_rating_bar)
    RatingBar teacherRating;
    @BindView(R.id.teacher_video)
    PlayerView teacherVideoView;
    @BindView(R.id.video_loading_progress_bar)
    ProgressBar videoLoadingBar;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.comment_root_view)
    View commentRootView;
    @BindView(R.id.teacher_cert_layout)
    View teacherCertLayout;
    @BindView(R.id.detail_bottom)
    LinearLayout detailBottom;
    @BindView(R.id.mute_button)
    ImageView muteButton;
    @BindView(R.id.icon_translation)
    TextView iconTranslation;
    @BindView(R.id.translation_block)
    View translationBlock;
    @BindView(R.id.intro_translation)
    TextView introTranslation;
    @BindView(R.id.pause_icon)
    ImageView pauseIcon;
    @BindView(R.id.call_teacher)
    LinearLayout callTeacherButton;

    /**
     * Created in loadViewLayout, attached to the PlayerView and given a source in finishData,
     * paused in onPause and released in onDestroy.
     */
    SimpleExoPlayer teacherVideoPlayer;
    private String teacherId;
    /**
     * Last non-zero volume, put back on unmute; it stays 0 until a non-zero volume has been read.
     */
    private float previousVolume;
    /**
     * Stays null until the first successful load; the chat, collect, translation and call handlers
     * check it before use.
     */
    private TeacherDetailData detailData;
    private boolean isShowingTranslation = false;
    /**
     * True while the language list is collapsed to MAX_LIST_ITEMS rows; set in finishData and
     * flipped by the languages arrow.
     */
    private boolean hideLanguagesEnabled = false;
    /**
     * Hides the pause icon once hideViews' delay has passed; the null checks let it run harmlessly
     * if the icon or the player is gone.
     */
    private final Runnable hidePauseRunnable = new Runnable() {
        @Override
        public void run() {
            if (pauseIcon != null) {
                if (teacherVideoPlayer != null) {
                    pauseIcon.setVisibility(View.GONE);
                }
            }
        }
    };
    /**
     * Bound to the looper of the thread that constructs the activity; it delays hidePauseRunnable.
     */
    Handler handler = new Handler();

    /**
     * Replaced with an empty map on every finishData; updateTags reads it and empties it.
     */
    HashMap<String, Integer> commentTagsCount;

    /**
     * Rebuilt on every load so the selection handles and the phonetic/translate menu attach to the
     * current introduction text.
     */
    SelectableTextHelper mSelectableTextHelper;
    OnMenuClickListener onMenuClickListener;

    String[] languages;

    /**
     * Launches this screen for one teacher; the id is read back in setListener before the first
     * load.
     */
    public static void startSelf(Context context, String teacherId) {
        Intent intent = new Intent(context, TeacherDetailActivity.class);
        intent.putExtra(TEACHER_ID, teacherId);
        context.startActivity(intent);
    }

    /**
     * Presenter callback with the loaded profile. It fills each section, rebuilds the dynamic
     * lists after clearing them so a refresh does not duplicate rows, and keeps the data in
     * detailData. A null result only stops the refresh spinner and leaves the earlier content in
     * place.
     */
    @Override
    public void finishData(TeacherDetailData data) {
        commentTagsCount = new HashMap<>();
        // Stops the pull-to-refresh spinner before the null check, so a failed or empty load still
        // ends the refresh.
        swipeRefreshLayout.setRefreshing(false);
        if (data != null) {
            detailData = data;
            teacherName.setText(data.name);
            teacherOccupation.setText(data.industry);
            teacherLocation.setText(data.location);
            teacherStar.setText(String.valueOf(data.star));
            teacherRating.setRating(data.star);
            teacherGender.setText(data.sex_text);

            // Tint the gender icon: 1 and 2 get their own colour, anything else is neutral
            Drawable drawable = teacherGender.getCompoundDrawables()[0];
            int color;
            switch (data.sex) {
                case 1:
                    color = getResources().getColor(R.color.blue_00a6f0);
                    break;
                case 2:
                    color = getResources().getColor(R.color.pink_f55ba9);
                    break;
                default:
                    color = getResources().getColor(R.color.neutral_cfc4a6);
                    break;
            }
            // SRC_IN keeps the icon's shape and alpha and replaces its colour with the one chosen
            // for data.sex.
            drawable.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
            // The experience label is shown only for a positive level; INVISIBLE keeps its space
            // in the layout when there is no level.
            if (data.level > 0) {
                experience.setText(data.level_text);
                experience.setVisibility(View.VISIBLE);
            } else {
                experience.setVisibility(View.INVISIBLE);
            }
            // Each load builds a new media source from intro_url and prepares the same player with
            // it, which replaces the earlier video on refresh.
            teacherVideoView.setPlayer(teacherVideoPlayer);
            DefaultDataSourceFactory dataSourceFactory =
                    new DefaultDataSourceFactory(context, Util.getUserAgent(context, "HeyniTalk"));
            ExtractorMediaSource mediaSource = new ExtractorMediaSource.Factory(dataSourceFactory).
                    createMediaSource(Uri.parse(data.intro_url));

            teacherVideoPlayer.prepare(mediaSource);
            teacherVideoPlayer.setPlayWhenReady(false); //do not start playing automatically
            // A timeout of 0 and no hide-on-touch keep the playback controls on screen all the
            // time.
            teacherVideoView.setControllerHideOnTouch(false);
            teacherVideoView.setControllerShowTimeoutMs(0);
            teacherVideoView.showController();

            //Start muted, keeping the current volume to restore on unmute
            float currentVolume = teacherVideoPlayer.getVolume();
            if (currentVolume > 0) {
                previousVolume = currentVolume;
            }
            teacherVideoPlayer.setVolume(0f);
            // The volume was just set to 0, so the mute icon is chosen here; the same expression
            // in the mute handler keeps the icon in step with the real volume.
            muteButton.setImageResource(teacherVideoPlayer.getVolume() > 0 ? R.drawable.ic_unmute : R.drawable.ic_mute_video);

            teacherIntro.setText(data.introduction);
            // Line count is only known after layout, so the check is posted to run after the text
            // is measured; an intro of 3 lines or fewer leaves the arrow and gradient as they
            // were.
            teacherIntro.post(() -> {
                if (teacherIntro.getLineCount() > MAX_LINES) {
                    teacherIntro.setMaxLines(MAX_LINES);
                    infoShowMore.setVisibility(View.VISIBLE);
                    gradientOverLay.setVisibility(View.VISIBLE);
                }
            });

            // These labels double as the menu item keys: onMenuClick compares the clicked item
            // with the same two strings.
            List<String> menuList = new ArrayList<>();
            menuList.add(context.getString(R.string.phonetic_notation));
            menuList.add(context.getString(R.string.translate));

            // Enables text selection on the introduction; menu taps go to this activity through
            // setChildListener and reach onMenuClick.
            mSelectableTextHelper = new SelectableTextHelper.Builder(teacherIntro)
                    .setSelectedColor(context.getResources().getColor(R.color.color_A4AAB3))
                    .setCursorHandleSizeInDp(20)
                    .setCursorHandleColor(context.getResources().getColor(R.color.text_color_017680))
                    .setChildListener(this)
                    .setMenuItem(menuList)
                    .build();

            teachTime.setText(data.teaching_experience_text);
            unitPrice.setText(String.format(getString(R.string.unit_price), String.valueOf(data.unit_price)));
            // Lessons arrive as one comma-separated string, and each part becomes a chip; "A,B"
            // gives two chips, and an empty string gives one empty chip.
            String[] lessons = data.lessons.split(",");
            flexboxLayout.setFlexDirection(FlexDirection.ROW);
            // The chips are cleared first so a refresh replaces them instead of adding more.
            flexboxLayout.removeAllViews();
            for (String str : lessons) {
                TextView textView = new TextView(this);
                textView.setText(str);
                textView.setBackground(getResources().getDrawable(R.drawable.outline_5radius));
                // Padding, margins and text size are raw values: pixels for padding and margins,
                // and setTextSize's default unit for size.
                textView.setPadding(20, 20, 20, 20);
                LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParam.setMargins(0, 12, 12, 12);
                textView.setTextColor(getResources().getColor(R.color.gray_7b7b7b));
                textView.setLayoutParams(layoutParam);
                textView.setTextSize(15);

                flexboxLayout.addView(textView);
            }

            // Builds one row per language. Example with 3 languages: hideLanguagesEnabled becomes
            // true, rows 0 and 1 stay visible, row 2 is GONE, and the arrow and gradient are
            // shown.
            List<TeacherDetailData.LanguageLevel> languageLevels = data.languages_level;
            secondLanguageList.removeAllViews();
            if (languageLevels != null && languageLevels.size() > 0) {
                hideLanguagesEnabled = languageLevels.size() > MAX_LIST_ITEMS;
                int i = 0;
                for (TeacherDetailData.LanguageLevel languageLevel : languageLevels) {
                    View languageItemView = LayoutInflater.from(context).inflate(R.layout.language_item, secondLanguageList, false);
                    TextView label = languageItemView.findViewById(R.id.language_label);
                    RatingBar ratingBar = languageItemView.findViewById(R.id.language_rating);

                    label.setText(languageLevel.name);
                    // Index MAX_LIST_ITEMS and higher (2 and up) start hidden, and only when the
                    // list has more than MAX_LIST_ITEMS entries.
                    if (hideLanguagesEnabled && i > MAX_LIST_ITEMS - 1) {
                        languageItemView.setVisibility(View.GONE);
                    }
                    // Each row's rating bar is set to a fixed 5 stars and then hidden, so only the
                    // language name is visible.
                    ratingBar.setRating(5);
                    ratingBar.setIsIndicator(true);
                    ratingBar.setVisibility(View.GONE);

                    secondLanguageList.addView(languageItemView);
                    i++;
                }

                // The arrow and gradient appear only when the list is long enough to collapse.
                if (!hideLanguagesEnabled) {
                    languageGradient.setVisibility(View.GONE);
                    moreLanguages.setVisibility(View.GONE);
                } else {
                    languageGradient.setVisibility(View.VISIBLE);
                    moreLanguages.setVisibility(View.VISIBLE);
                }
            } else {
                // With no languages, the whole "also speaks" section is hidden.
                alsoSpeaks.setVisibility(View.GONE);
            }

            // State 2 means the certificate is shown
            StringBuilder lceText = new StringBuilder();
            // Each certificate adds two lines, its name and detail. With both certificates the
            // text has 4 lines, more than MAX_LINES, so the posted check below collapses it to 3
            // and shows its arrow.
            if (data.putonghua_state == 2) {
                lceText.append(getResources().getString(R.string.mandarin_cert));
                lceText.append("\n").append(data.putonghua_text);
            }
            if (data.teacher_cert_state == 2) {
                // The newline goes in only when the Mandarin part is already there, so the text
                // never starts with a blank line.
                if (lceText.length() > 0) {
                    lceText.append("\n");
                }
                lceText.append(data.teacher_cert_name);
                lceText.append("\n").append(data.teacher_cert_region);
            }

            lceValue.setText(lceText.toString());

            // Unlike the introduction check, this one also hides the arrow and overlay when the
            // text fits, so a refresh with shorter text clears them.
            lceValue.post(() -> {
                if (lceValue.getLineCount() > MAX_LINES) {
                    lceValue.setMaxLines(MAX_LINES);
                    certificationGradientOverlay.setVisibility(View.VISIBLE);
                    certificationShowMore.setVisibility(View.VISIBLE);
                } else {
                    certificationGradientOverlay.setVisibility(View.GONE);
                    certificationShowMore.setVisibility(View.GONE);
                }
            });

            // Hobbies arrive comma-separated and are shown with bars; "a,b,c" becomes "a | b | c".
            String hobbies = data.hobby_text.replace(",", " | ");
            hobbyValue.setText(hobbies);
            hobbyValue.post(() -> {
                if (hobbyValue.getLineCount() > MAX_LINES) {
                    hobbyValue.setMaxLines(MAX_LINES);
                    hobbyGradientOverlay.setVisibility(View.VISIBLE);
                    hobbyShowMore.setVisibility(View.VISIBLE);
                } else {
                    hobbyGradientOverlay.setVisibility(View.GONE);
                    hobbyShowMore.setVisibility(View.GONE);
                }
            });
            GlideUtil.getInstance().loadCornerImage(context, teacherAvatar, data.logo, 4);

            // book_state 1 makes the order button clickable and orange; any other value makes it
            // not clickable and grey.
            if (data.book_state == 1) {
                orderTeacherBtn.setClickable(true);
                orderTeacherBtn.setBackgroundResource(R.drawable.round_orange_5radius);
            } else {
                orderTeacherBtn.setClickable(false);
                orderTeacherBtn.setBackgroundResource(R.drawable.round_gray_5radius);
            }

            // The badge is recoloured only when its background is a GradientDrawable; otherwise
            // gradientDrawable stays null and setBackgroundColor does nothing.
            Drawable backgroundDrawable = onlineState.getBackground();
            GradientDrawable gradientDrawable = null;
            if (backgroundDrawable instanceof GradientDrawable) {
                gradientDrawable = (GradientDrawable) backgroundDrawable;
            }
            // 5 = online, 3 = busy, anything else = offline
            switch (data.online_state) {
                case 5:
                    onlineState.setText(R.string.on_line);
                    setBackgroundColor(gradientDrawable, R.color.green_33c600);
                    break;
                case 3:
                    onlineState.setText(R.string.on_line_busy);
                    setBackgroundColor(gradientDrawable, R.color.red_fa5151);
                    break;
                // Case 0 shares the default branch, so any state other than 5 or 3 shows as
                // offline.
                case 0:
                default:
                    onlineState.setText(R.string.off_line);
                    setBackgroundColor(gradientDrawable, R.color.color_grey_eaeaea);
                    break;
            }

            // Only state 5 makes the call button clickable; busy and offline teachers get a grey,
            // not clickable button.
            if (data.online_state == 5) {
                callTeacherButton.setBackgroundResource(R.drawable.background_round_blue_5radius);
                callTeacherButton.setClickable(true);
            } else {
                callTeacherButton.setBackgroundResource(R.drawable.round_gray_5radius);
                callTeacherButton.setClickable(false);
            }

            commentCount.setText(String.format(getResources().getString(R.string.reviews_d), data.comment_num));
            teacherJob.setText(data.industry);
            teacherEducation.setText(data.education_text);
            // Rebuilds the review list and then the tag summary from this same data.
            setReviews(data.comment_list);
            if (data.is_collected == 0) {
                iconCollect.setImageResource(R.drawable.icon_heart_s);
            } else {
                iconCollect.setImageResource(R.drawable.ic_heart_blue);
            }

            // The "more comments" link appears only for more than 3 reviews, for example 4 and up.
            if (data.comment_num <= 3) {
                moreComment.setVisibility(View.GONE);
            } else {
                moreComment.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Inflates one item per review. Each long text collapses to MAX_LINES with its own arrow, and
     * each date is reformatted. A null list leaves the earlier reviews and tags untouched, because
     * the clearing and the tag update both sit inside the null check.
     */
    private void setReviews(List<TeacherDetailData.CommentsBean> commentsList) {
        if (commentsList != null) {
            reviewListLayout.removeAllViews();
            for (TeacherDetailData.CommentsBean commentsBean : commentsList) {
                View commentItemView = LayoutInflater.from(context).inflate(R.layout.item_comment_list, reviewListLayout, false);
                final TextView teacherTitle = commentItemView.findViewById(R.id.comment_author);
                final RatingBar starRating = commentItemView.findViewById(R.id.comment_star);
                final ImageView commentAuthorImage = commentItemView.findViewById(R.id.comment_avatar);
                final TextView commentTime = commentItemView.findViewById(R.id.comment_time);
                final TextView commentContent = commentItemView.findViewById(R.id.comment_content);

                teacherTitle.setText(commentsBean.student_name);
                starRating.setRating(commentsBean.stars);
                starRating.setIsIndicator(true);
                commentContent.setText(commentsBean.other_content);

                final ImageView commentShowMore = commentItemView.findViewById(R.id.comment_show_more);
                final View commentGradientOverlay = commentItemView.findViewById(R.id.comment_gradient_overlay);

                // Same posted line-count check as the introduction, per review, because line count
                // needs a laid-out view.
                commentContent.post(() -> {
                    if (commentContent.getLineCount() > MAX_LINES) {
                        commentContent.setMaxLines(MAX_LINES);
                        commentShowMore.setVisibility(View.VISIBLE);
                        commentGradientOverlay.setVisibility(View.VISIBLE);
                    }
                });

                // Each review's arrow toggles only its own text and overlay; the captured final
                // views tie the listener to this item.
                commentShowMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        toggleTextViewLines(commentContent);
                        toggleShowMore(commentShowMore, commentGradientOverlay);
                    }
                });

                GlideUtil.getInstance().loadCircleImageHeader(context, commentAuthorImage, commentsBean.logo);

                Locale locale = getResources().getConfiguration().locale;
                // Timestamps are read as "yyyy-MM-dd HH:mm:ss" and rewritten in the date_format
                // resource pattern with the device locale.
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", locale);
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat(getString(R.string.date_format), locale);

                try {
                    Date date = dateFormat.parse(commentsBean.created_at);
                    commentTime.setText(simpleDateFormat.format(date));
                } catch (ParseException e) {
                    e.printStackTrace();
                    commentTime.setText(commentsBean.created_at);
                }

                reviewListLayout.addView(commentItemView);
            }
            // Runs only after a non-null review list, so the tag chips refresh together with the
            // reviews.
            updateTagsSummary();
        }
    }

    /**
     * Builds one chip per non-null entry of detailData.label_summary, using the label_count format
     * with the label's text and count; it clears the earlier chips first.
     */
    private void updateTagsSummary() {
        commentTagLayout.removeAllViews();
        for (TeacherDetailData.CommentLabel tag : detailData.label_summary) {
            if (tag != null) {
                TextView textView = new TextView(this);
                textView.setText(String.format(getString(R.string.label_count), tag.label_text, tag.label_count));
                textView.setBackground(getResources().getDrawable(R.drawable.comment_tag_background));
                textView.setPadding(16, 16, 16, 16);
                LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParam.setMargins(12, 12, 12, 12);
                textView.setTextColor(getResources().getColor(R.color.gray_595959));
                textView.setLayoutParams(layoutParam);
                textView.setTextSize(14);

                commentTagLayout.addView(textView);
            }
        }
    }

    /**
     * Builds "%s(%d)" chips from commentTagsCount, such as "Patient(3)", and removes each entry
     * through the iterator after adding its chip. A second call shows no chips until the map is
     * filled again.
     */
    private void updateTags() {
        commentTagLayout.removeAllViews();
        Iterator<Map.Entry<String, Integer>> it = commentTagsCount.entrySet().iterator();

        while (it.hasNext()) {
            HashMap.Entry pair = it.next();
            TextView textView = new TextView(this);
            textView.setText(String.format("%s(%d)", pair.getKey(), pair.getValue()));
            textView.setBackground(getResources().getDrawable(R.drawable.comment_tag_background));
            textView.setPadding(16, 16, 16, 16);
            LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParam.setMargins(12, 12, 12, 12);
            textView.setTextColor(getResources().getColor(R.color.gray_595959));
            textView.setLayoutParams(layoutParam);
            textView.setTextSize(14);

            commentTagLayout.addView(textView);
            it.remove();
        }

    }

    /**
     * The presenter reads this id for its requests; it is null until setListener reads the intent
     * extra.
     */
    @Override
    public String getTeacherId() {
        return teacherId;
    }

    /**
     * Decides what a call request does, using the times, has_book and online_state values from the
     * server. Online (5): times under 60 offers only a recharge; 60 to 179 warns but lets the call
     * go on; 180 or more calls at once when has_book is 0, asks first when has_book is below 15,
     * and otherwise calls. Example: times 120 opens showLessThreeDialog. State 0 reports offline,
     * and any other state reports busy.
     */
    @Override
    public void finishCallReadyData(CallReadyData data) {
        if (data != null) {
            if (data.online_state == 5) {
                if (data.times < 60) {
                    showLessOneDialog();
                } else if (data.times < 180) {
                    showLessThreeDialog(data);
                } else {
                    if (data.has_book == 0) {
                        startAudioVideoCall(AVChatType.VIDEO, data.order_id);
                    } else if (data.has_book < 15) {
                        // The tip text includes the has_book value; the call starts only when the
                        // user confirms.
                        showDefaultDialog(String.format(getString(R.string.min_15_tips), data.has_book), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                startAudioVideoCall(AVChatType.VIDEO, data.order_id);
                            }
                        }, null);
                    } else {
                        startAudioVideoCall(AVChatType.VIDEO, data.order_id);
                    }
                }

            } else if (data.online_state == 0) {
                showDefaultDialog(getString(R.string.teacher_offline));
            } else {
                showDefaultDialog(getString(R.string.teacher_busy));
            }
        }
    }

    /**
     * Offers cancel or recharge and never starts a call; this is the path for the lowest times
     * value.
     */
    public void showLessOneDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.time_less_one);
        builder.setNegativeButton(R.string.cancel,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.setPositiveButton(R.string.go_recharge,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        startActivity(new Intent(getApplication(), RechargeActivity.class));
                    }
                });
        AlertDialog dialog = builder.create();
        dialog.show();
        // The button is recoloured after show() because the dialog's buttons exist only once it is
        // shown.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.blue_33c0d7));
    }

    /**
     * Lets the user start the call anyway with the given order id, or leave for recharge instead.
     */
    public void showLessThreeDialog(CallReadyData callReadyData) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.time_less_three);
        builder.setPositiveButton(R.string.continue_call,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        startAudioVideoCall(AVChatType.VIDEO, callReadyData.order_id);
                    }
                });
        builder.setNegativeButton(R.string.go_recharge,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        startActivity(new Intent(getApplication(), RechargeActivity.class));
                    }
                });
        AlertDialog dialog = builder.create();
        dialog.show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.blue_33c0d7));
    }

    /**
     * Flips the saved state locally rather than reloading: the snackbar text, the stored
     * is_collected flag and the heart icon follow the state before the request. The event lets
     * other screens that listen for it reload their favourites.
     */
    @Override
    public void finishCollect(IsOk data) {
        if (detailData.is_collected == 0) {
            showSnackbar(getString(R.string.collect_success), rootView);
            detailData.is_collected = 1;
            iconCollect.setImageResource(R.drawable.ic_heart_blue);
        } else {
            showSnackbar(getString(R.string.cancel_collect_success), rootView);
            detailData.is_collected = 0;
            iconCollect.setImageResource(R.drawable.icon_heart_s);
        }
        EventBus.getDefault().post(new RefreshCollectEvent());
    }

    @Override
    public TeacherDetailPresenter initPresenter() {
        return new TeacherDetailPresenter(TeacherDetailActivity.this, this);
    }

    @Override
    public boolean getSwipeBackEnable() {
        return false;
    }

    /**
     * The player is created here because setListener adds its state listener and finishData
     * prepares it, and both need a non-null player.
     */
    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.aty_teacher_detail);
        teacherVideoPlayer = ExoPlayerFactory.newSimpleInstance(this);

    }

    @Override
    public void initRefPush() {

    }

    /**
     * Reads the teacher id before asking for the detail, since the presenter gets it through
     * getTeacherId.
     */
    @Override
    public void setListener() {
        teacherId = getIntent().getStringExtra(TEACHER_ID);
        presenter.getTeachersDetail();
        swipeRefreshLayout.setOnRefreshListener(this);

        teacherVideoPlayer.addListener(new Player.EventListener() {

            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                // Drives the loading bar and pause icon from player state: buffering shows the
                // bar; ready and playing shows the pause icon and schedules its hiding; ready and
                // paused, or ended, hides the icon.
                switch (playbackState) {
                    case Player.STATE_IDLE:
                        break;
                    case Player.STATE_BUFFERING:
                        videoLoadingBar.setVisibility(View.VISIBLE);
                        break;
                    case Player.STATE_READY:
                        videoLoadingBar.setVisibility(View.GONE);
                        if (teacherVideoPlayer.getPlayWhenReady()) {
                            //Video Playing -> Show pause button
                            pauseIcon.setVisibility(View.VISIBLE);
                            hideViews();
                        } else {
                            //Video Paused by the user -> Hide pause button
                            pauseIcon.setVisibility(View.GONE);
                        }
                        break;
                    case Player.STATE_ENDED:
                        pauseIcon.setVisibility(View.GONE);
                        break;
                    default:
                        break;
                }

            }

            // On a playback error the loading bar is hidden so it does not spin forever; no
            // message is shown.
            @Override
            public void onPlayerError(ExoPlaybackException error) {
                videoLoadingBar.setVisibility(View.GONE);
            }
        });


    }

    @OnClick({R.id.more_comment, R.id.icon_back, R.id.icon_chat, R.id.icon_collect,
            R.id.mute_button, R.id.order_teacher, R.id.teacher_info_show_more, R.id.languages_show_more, R.id.hobby_show_more, R.id.certification_show_more,
            R.id.icon_translation, R.id.call_teacher})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.icon_back:
                finish();
                break;
            case R.id.icon_chat:
                if (detailData != null) NimUIKit.startP2PSession(context, getAccount());
                break;
            case R.id.icon_collect:
                if (detailData != null) presenter.collectTeacher();
                break;
            case R.id.icon_translation:
                if (detailData == null) break;
                // Turning translation on requests a translation of the whole introduction, fully
                // expands the original text, hides its gradient and arrow, and marks the arrow
                // MORE so it would collapse next time. Turning it off brings the arrow back only
                // when the text has more than MAX_LINES lines.
                isShowingTranslation = !isShowingTranslation;
                translationBlock.setVisibility(isShowingTranslation ? View.VISIBLE : View.GONE);
                iconTranslation.setText(getString(isShowingTranslation ? R.string.hide_translation : R.string.translate_passage));
                if (isShowingTranslation) {
                    TranslateBody translateBody = new TranslateBody();
                    translateBody.words = new ArrayList<>();
                    translateBody.words.add(detailData.introduction);

                    HttpData.getInstance().translateAll(translateBody, new BaseObserver<List<WordTranslation>>(context) {
                        @Override
                        public void onSuccess(List<WordTranslation> data) {
                            // The request sends one string, so only the first returned item is
                            // shown.
                            introTranslation.setText(data.get(0).translate);
                        }
                    });

                    if (teacherIntro.getMaxLines() != Integer.MAX_VALUE) {
                        teacherIntro.setMaxLines(Integer.MAX_VALUE);
                    }
                    if (gradientOverLay.getVisibility() == View.VISIBLE) {
                        gradientOverLay.setVisibility(View.INVISIBLE);
                    }
                    if (infoShowMore.getTag().equals(LESS)) {
                        infoShowMore.setTag(MORE);
                        infoShowMore.setImageDrawable(getResources().getDrawable(R.drawable.ic_arrow_drop_up));
                    }
                    infoShowMore.setVisibility(View.GONE);
                } else {
                    int lineCount = teacherIntro.getLineCount();
                    infoShowMore.setVisibility(lineCount > MAX_LINES ? View.VISIBLE : View.GONE);
                }
                break;
            case R.id.languages_show_more:
                // Flips the collapsed flag and applies it to every row: collapsed keeps rows 0 and
                // 1, expanded shows all. The arrow and gradient are updated inside the loop, so
                // they change only when the list has rows.
                int childCount = secondLanguageList.getChildCount();
                hideLanguagesEnabled = !hideLanguagesEnabled;
                for (int i = 0; i < childCount; i++) {
                    View child = secondLanguageList.getChildAt(i);
                    if (hideLanguagesEnabled) {
                        if (i > MAX_LIST_ITEMS - 1) {
                            child.setVisibility(View.GONE);
                        } else {
                            child.setVisibility(View.VISIBLE);
                        }
                        moreLanguages.setImageResource(R.drawable.ic_arrow_drop_down);
                        languageGradient.setVisibility(View.VISIBLE);
                    } else {
                        child.setVisibility(View.VISIBLE);
                        moreLanguages.setImageResource(R.drawable.ic_arrow_drop_up);
                        languageGradient.setVisibility(View.INVISIBLE);
                    }
                }
                break;
            case R.id.order_teacher:
                UserBean user = GApplication.getInstance().getUserBean();
                // Booking needs a balance above 5; at 5 or below, a dialog offers a button to the
                // wallet screen. The analytics event is sent only when a user bean is present.
                float balance = GApplication.getInstance().getUserInfo().account.balance;
                if (user != null) {
                    HashMap<String, String> map = new HashMap<>(2);
                    map.put("type", "点击预约按钮");
                    map.put("user", user.name);
                    MobclickAgent.onEvent(context, "clickBookButton", map);
                }

                if (balance > 5) {
                    OrderTeacherActivity.startSelf(this, teacherId);
                } else {
                    // show dialog
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    View insufficient = LayoutInflater.from(this).inflate(R.layout.alert_insufficient_money, null);
                    builder.setView(insufficient);

                    AlertDialog alertDialog = builder.create();
                    Button button = insufficient.findViewById(R.id.goto_wallet_button);
                    button.setOnClickListener(v -> startActivity(new Intent(context, MyWalletActivity.class)));

                    alertDialog.show();
                }
                break;
            case R.id.teacher_info_show_more:
                toggleTextViewLines(teacherIntro);
                toggleShowMore(infoShowMore, gradientOverLay);

                break;
            case R.id.hobby_show_more:
                toggleTextViewLines(hobbyValue);
                toggleShowMore(hobbyShowMore, hobbyGradientOverlay);
                break;
            case R.id.certification_show_more:
                toggleTextViewLines(lceValue);
                toggleShowMore(certificationShowMore, certificationGradientOverlay);
                break;
            case R.id.mute_button:
                if (teacherVideoPlayer != null) {
                    // Muting saves the current volume and unmuting restores it; for example, at
                    // volume 1.0 one tap stores 1.0 and sets 0, and the next tap sets 1.0 again.
                    float currentVolume = teacherVideoPlayer.getVolume();
                    if (currentVolume > 0) {
                        previousVolume = currentVolume;
                        teacherVideoPlayer.setVolume(0f);
                    } else {
                        teacherVideoPlayer.setVolume(previousVolume);
                    }
                    muteButton.setImageResource(teacherVideoPlayer.getVolume() > 0 ? R.drawable.ic_unmute : R.drawable.ic_mute_video);
                }
                break;
            case R.id.call_teacher:
                if (detailData == null) break;
                // On Wi-Fi the call goes ahead; otherwise ask before calling
                if (HttpUtil.getConnectionState(getApplicationContext()) == HttpUtil.NETWORK_WIFI) {
                    presenter.getCallReady();
                } else {
                    // Off Wi-Fi, confirming the dialog sends the same readiness request; its
                    // result arrives in finishCallReadyData.
                    showDefaultDialog(getString(R.string.not_wifi), (dialog, which) -> presenter.getCallReady(), null);
                }

                break;
            case R.id.more_comment:
                CommentListActivity.startSelf(this, teacherId);
                break;
            default:
                break;
        }
    }

    /**
     * Flips a section's gradient and arrow, and is always paired with toggleTextViewLines on the
     * same section. A tag that is neither MORE nor LESS leaves the arrow image as it is.
     */
    public void toggleShowMore(ImageView showMore, View gradientView) {
        if (gradientView.getVisibility() == View.VISIBLE) {
            gradientView.setVisibility(View.INVISIBLE);
        } else {
            gradientView.setVisibility(View.VISIBLE);
        }

        if (showMore.getTag().equals(LESS)) {
            showMore.setTag(MORE);
            showMore.setImageDrawable(getResources().getDrawable(R.drawable.ic_arrow_drop_up));
        } else if (showMore.getTag().equals(MORE)) {
            showMore.setTag(LESS);
            showMore.setImageDrawable(getResources().getDrawable(R.drawable.ic_arrow_drop_down));
        }
    }

    /**
     * Integer.MAX_VALUE counts as expanded, so any other max-lines value is treated as collapsed
     * and expanded on the next toggle.
     */
    public void toggleTextViewLines(TextView textView) {
        if (textView.getMaxLines() == Integer.MAX_VALUE) {
            textView.setMaxLines(MAX_LINES);
        } else {
            textView.setMaxLines(Integer.MAX_VALUE);
        }
    }

    /**
     * Records an analytics event when a user is logged in, then places the outgoing call to the
     * teacher's account, using the helper's display name and the order id from the readiness
     * check.
     */
    public void startAudioVideoCall(AVChatType avChatType, String orderId) {
        UserBean user = GApplication.getInstance().getUserBean();
        if (user != null) {
            HashMap<String, String> map = new HashMap<>(2);
            map.put("type", "发起呼叫");
            map.put("user", user.name);
            map.put("teacherName", detailData.name);
            MobclickAgent.onEvent(context, "teacherDetailCall", map);
        }
        AVChatKit.outgoingCall(this, getAccount(),
                UserInfoHelper.getUserDisplayName(getAccount()),
                avChatType.getValue(), 1, orderId);
    }

    /**
     * Requires detailData from a finished load; the buttons that lead here wait for it.
     */
    private String getAccount() {
        return detailData.accid;
    }

    /**
     * Pull-to-refresh runs the same load as the first open; finishData clears and rebuilds the
     * lists.
     */
    @Override
    public void onRefresh() {
        presenter.getTeachersDetail();
    }

    /**
     * color is a colour string in a form Color.parseColor accepts, such as "#33C600". Other
     * strings make it throw IllegalArgumentException.
     */
    public void setBackgroundColor(GradientDrawable drawable, String color) {
        if (drawable != null) {
            drawable.setColor(Color.parseColor(color));
        }
    }

    /**
     * id is a colour resource; a null drawable, which finishData passes when the badge background
     * is not a gradient, is ignored.
     */
    public void setBackgroundColor(GradientDrawable drawable, int id) {
        if (drawable != null) {
            drawable.setColor(getResources().getColor(id));
        }
    }

    /**
     * Releasing frees the player's resources; the player must not be prepared or played after
     * this.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (teacherVideoPlayer != null) {
            teacherVideoPlayer.release();
        }
    }

    @Override
    protected void onPause() {
        // Stops playback when the screen leaves the foreground; the player is kept for the return
        // and released in onDestroy.
        super.onPause();
        if (teacherVideoPlayer != null) {
            teacherVideoPlayer.setPlayWhenReady(false);
        }
    }

    @Override
    public void initLogic() {

    }

    /**
     * Acts only on a non-empty selection, matching the item against the same strings used to build
     * the menu in finishData.
     */
    @Override
    public void onMenuClick(CharSequence sequence, String item) {
        if (!TextUtils.isEmpty(sequence)) {
            if (TextUtils.equals(item, getString(R.string.phonetic_notation))) {
                getPinyin(sequence.toString());
            } else if (TextUtils.equals(item, getString(R.string.translate))) {
                translate(sequence.toString());
            }
        }
    }

    /**
     * Looks up the selected word and shows the result in a dialog fragment; nothing is shown
     * unless the request succeeds.
     */
    private void translate(String s) {
        HttpData.getInstance().translateWord(s, new BaseObserver<TranslateData>(context) {
            @Override
            public void onSuccess(TranslateData data) {
                TranslateWordFragment.newInstance(data).show(getSupportFragmentManager(), "ww");
            }
        });
    }

    /**
     * Fetches the phonetic notation for the selection and shows it in its own dialog fragment on
     * success.
     */
    private void getPinyin(String s) {
        HttpData.getInstance().pinying(s, new BaseObserver<PinyinData>(context) {
            @Override
            public void onSuccess(PinyinData data) {
                PinyinWordFragment.newInstance(data).show(getSupportFragmentManager(), "ww");
            }
        });
    }

    /**
     * Schedules the pause icon to hide after 2000 ms. Earlier posts are not removed first, so each
     * return to playing queues one more hide.
     */
    private void hideViews() {
        handler.postDelayed(hidePauseRunnable, 2 * 1000);
    }
}
