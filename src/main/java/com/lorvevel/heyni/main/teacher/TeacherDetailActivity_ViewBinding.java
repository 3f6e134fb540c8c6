/*
 * Binds the teacher detail screen's views to the fields of a TeacherDetailActivity and sends taps
 * on twelve views to its single onViewClicked(View) handler, then undoes both in unbind. The
 * one-argument constructor searches the activity window's decor view. The two-argument constructor
 * does the work: it resolves each view with Utils.findRequiredView or findRequiredViewAsType,
 * which throw if a view is absent or has the wrong type. Clickable views are also kept in fields
 * of this object, so unbind can detach their listeners after it clears the activity's fields.
 * Binding has to happen on the UI thread once the layout is in place, and unbind may run only
 * once.
 */
package com.lorvevel.heyni.main.teacher;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.flexbox.FlexboxLayout;
import com.lorvevel.heyni.R;

public class TeacherDetailActivity_ViewBinding implements Unbinder {
    /**
     * Activity that receives the views. unbind sets this to null, and that null is how a second
     * unbind call is detected.
     */
    private TeacherDetailActivity target;

    /**
     * Clickable views are held here and not read back from the activity, so unbind can remove
     * their listeners. This matters because the back and chat icons have no field on the activity
     * at all.
     */
    private View view2131297501;
    private View view2131296992;
    private View view2131297192;
    private View view2131297135;
    private View view2131296924;
    private View view2131296933;
    private View view2131296560;
    private View view2131296908;
    private View view2131296543;
    private View view2131297150;
    private View view2131296921;
    private View view2131296922;

    /**
     * Both constructors read and change views, so they are marked to run on the main thread.
     */
    @UiThread
    public TeacherDetailActivity_ViewBinding(TeacherDetailActivity target) {
        // The decor view is the search root, so every bound id must exist somewhere in the
        // activity's current view hierarchy when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TeacherDetailActivity_ViewBinding(final TeacherDetailActivity target, View source) {
        // Stored first so unbind can later reach the activity. The lookups below assume source
        // already holds the inflated layout.
        this.target = target;

        // Each lookup throws if the id is not under source or the view is not of the given class.
        // The quoted text only names the field in that error message.
        target.detailBottom = Utils.findRequiredViewAsType(source, R.id.detail_bottom, "field 'detailBottom'", LinearLayout.class);
        target.teacherAvatar = Utils.findRequiredViewAsType(source, R.id.teacher_avatar, "field 'teacherAvatar'", ImageView.class);
        target.teacherName = Utils.findRequiredViewAsType(source, R.id.teacher_name, "field 'teacherName'", TextView.class);
        target.experience = Utils.findRequiredViewAsType(source, R.id.tutor_experience, "field 'experience'", TextView.class);
        target.teacherOccupation = Utils.findRequiredViewAsType(source, R.id.occupation, "field 'teacherOccupation'", TextView.class);
        target.teacherLocation = Utils.findRequiredViewAsType(source, R.id.teacher_location, "field 'teacherLocation'", TextView.class);
        target.teacherGender = Utils.findRequiredViewAsType(source, R.id.teacher_gender, "field 'teacherGender'", TextView.class);
        target.teacherStar = Utils.findRequiredViewAsType(source, R.id.teacher_star, "field 'teacherStar'", TextView.class);
        // The rating is bound twice in different forms: teacherStar is a TextView and
        // teacherRating is a RatingBar. The activity keeps both fields.
        target.teacherRating = Utils.findRequiredViewAsType(source, R.id.star_rating_bar, "field 'teacherRating'", RatingBar.class);
        target.onlineState = Utils.findRequiredViewAsType(source, R.id.online_state, "field 'onlineState'", TextView.class);
        // teacherVideoView must be an ExoPlayer PlayerView. The loading bar bound next is a
        // separate required view, so the layout has to contain both.
        target.teacherVideoView = Utils.findRequiredViewAsType(source, R.id.teacher_video, "field 'teacherVideoView'", PlayerView.class);
        target.videoLoadingBar = Utils.findRequiredViewAsType(source, R.id.video_loading_progress_bar, "field 'videoLoadingBar'", ProgressBar.class);
        target.teacherIntro = Utils.findRequiredViewAsType(source, R.id.teacher_intro, "field 'teacherIntro'", TextView.class);
        // Each clickable view follows the same steps: it is found once, stored in a field here,
        // cast for the activity field, and then given a listener. The description names both the
        // field and the method, so a failed lookup reports both.
        view2131297501 = Utils.findRequiredView(source, R.id.teacher_info_show_more, "field 'infoShowMore' and method 'onViewClicked'");
        target.infoShowMore = Utils.castView(view2131297501, R.id.teacher_info_show_more, "field 'infoShowMore'", ImageView.class);
        ((View) view2131297501).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound as a plain View with no class check. The gradient overlays and layouts bound this
        // way may be of any view class.
        target.gradientOverLay = Utils.findRequiredView(source, R.id.text_gradient_overlay, "field 'gradientOverLay'");
        target.flexboxLayout = Utils.findRequiredViewAsType(source, R.id.flexbox_lessons, "field 'flexboxLayout'", FlexboxLayout.class);
        target.alsoSpeaks = Utils.findRequiredViewAsType(source, R.id.also_speaks, "field 'alsoSpeaks'", LinearLayout.class);
        target.secondLanguageList = Utils.findRequiredViewAsType(source, R.id.language_list, "field 'secondLanguageList'", LinearLayout.class);
        // The language "show more" icon uses the same shared handler as the intro "show more" icon
        // above.
        view2131296992 = Utils.findRequiredView(source, R.id.languages_show_more, "field 'moreLanguages' and method 'onViewClicked'");
        target.moreLanguages = Utils.castView(view2131296992, R.id.languages_show_more, "field 'moreLanguages'", ImageView.class);
        ((View) view2131296992).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.languageGradient = Utils.findRequiredView(source, R.id.language_gradient_overlay, "field 'languageGradient'");
        // orderTeacherBtn must be a Button or a subclass of it, otherwise castView throws.
        view2131297192 = Utils.findRequiredView(source, R.id.order_teacher, "field 'orderTeacherBtn' and method 'onViewClicked'");
        target.orderTeacherBtn = Utils.castView(view2131297192, R.id.order_teacher, "field 'orderTeacherBtn'", Button.class);
        ((View) view2131297192).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.lce = Utils.findRequiredViewAsType(source, R.id.lce, "field 'lce'", TextView.class);
        target.lceValue = Utils.findRequiredViewAsType(source, R.id.lce_value, "field 'lceValue'", TextView.class);
        target.commentCount = Utils.findRequiredViewAsType(source, R.id.comment_count, "field 'commentCount'", TextView.class);
        // moreComment is a TextView, not an icon, yet it shares the same handler as every other
        // clickable view here.
        view2131297135 = Utils.findRequiredView(source, R.id.more_comment, "field 'moreComment' and method 'onViewClicked'");
        target.moreComment = Utils.castView(view2131297135, R.id.more_comment, "field 'moreComment'", TextView.class);
        ((View) view2131297135).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.teachTime = Utils.findRequiredViewAsType(source, R.id.teach_time, "field 'teachTime'", TextView.class);
        target.unitPrice = Utils.findRequiredViewAsType(source, R.id.unit_price, "field 'unitPrice'", TextView.class);
        // iconCollect is the tap target that the activity's handler receives for the collect
        // action.
        view2131296924 = Utils.findRequiredView(source, R.id.icon_collect, "field 'iconCollect' and method 'onViewClicked'");
        target.iconCollect = Utils.castView(view2131296924, R.id.icon_collect, "field 'iconCollect'", ImageView.class);
        ((View) view2131296924).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // iconTranslation is cast to TextView, unlike the ImageView icons around it, so the layout
        // must declare a TextView or a subclass for this id.
        view2131296933 = Utils.findRequiredView(source, R.id.icon_translation, "field 'iconTranslation' and method 'onViewClicked'");
        target.iconTranslation = Utils.castView(view2131296933, R.id.icon_translation, "field 'iconTranslation'", TextView.class);
        ((View) view2131296933).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.teacherJob = Utils.findRequiredViewAsType(source, R.id.teacher_job, "field 'teacherJob'", TextView.class);
        target.teacherEducation = Utils.findRequiredViewAsType(source, R.id.teacher_education, "field 'teacherEducation'", TextView.class);
        target.pauseIcon = Utils.findRequiredViewAsType(source, R.id.pause_icon, "field 'pauseIcon'", ImageView.class);
        // Certification, hobby and comment containers are bound without a class, so the matching
        // activity fields accept any view type.
        target.teacherCertLayout = Utils.findRequiredView(source, R.id.teacher_cert_layout, "field 'teacherCertLayout'");
        target.certificationGradientOverlay = Utils.findRequiredView(source, R.id.certification_gradient_overlay, "field 'certificationGradientOverlay'");
        view2131296560 = Utils.findRequiredView(source, R.id.certification_show_more, "field 'certificationShowMore' and method 'onViewClicked'");
        target.certificationShowMore = Utils.castView(view2131296560, R.id.certification_show_more, "field 'certificationShowMore'", ImageView.class);
        ((View) view2131296560).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.hobby = Utils.findRequiredViewAsType(source, R.id.hobby, "field 'hobby'", TextView.class);
        target.hobbyValue = Utils.findRequiredViewAsType(source, R.id.hobby_value, "field 'hobbyValue'", TextView.class);
        target.hobbyGradientOverlay = Utils.findRequiredView(source, R.id.hobby_gradient_overlay, "field 'hobbyGradientOverlay'");
        view2131296908 = Utils.findRequiredView(source, R.id.hobby_show_more, "field 'hobbyShowMore' and method 'onViewClicked'");
        target.hobbyShowMore = Utils.castView(view2131296908, R.id.hobby_show_more, "field 'hobbyShowMore'", ImageView.class);
        ((View) view2131296908).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.commentRootView = Utils.findRequiredView(source, R.id.comment_root_view, "field 'commentRootView'");
        target.rootView = Utils.findRequiredView(source, R.id.root_view, "field 'rootView'");
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.commentTagLayout = Utils.findRequiredViewAsType(source, R.id.comment_tag_layout, "field 'commentTagLayout'", FlexboxLayout.class);
        target.reviewListLayout = Utils.findRequiredViewAsType(source, R.id.review_list, "field 'reviewListLayout'", LinearLayout.class);
        view2131296543 = Utils.findRequiredView(source, R.id.call_teacher, "field 'callTeacherButton' and method 'onViewClicked'");
        // callTeacherButton is a LinearLayout, so the whole row is the click target and no Button
        // is needed.
        target.callTeacherButton = Utils.castView(view2131296543, R.id.call_teacher, "field 'callTeacherButton'", LinearLayout.class);
        ((View) view2131296543).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.introTranslation = Utils.findRequiredViewAsType(source, R.id.intro_translation, "field 'introTranslation'", TextView.class);
        target.translationBlock = Utils.findRequiredView(source, R.id.translation_block, "field 'translationBlock'");
        // muteButton is the last view that is both stored on the activity and clickable.
        view2131297150 = Utils.findRequiredView(source, R.id.mute_button, "field 'muteButton' and method 'onViewClicked'");
        target.muteButton = Utils.castView(view2131297150, R.id.mute_button, "field 'muteButton'", ImageView.class);
        ((View) view2131297150).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The back and chat icons are bound only for clicks. The activity has no field for them,
        // so the reference kept here is the only one, and unbind needs it to detach the listener.
        view2131296921 = Utils.findRequiredView(source, R.id.icon_back, "method 'onViewClicked'");
        ((View) view2131296921).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view2131296922 = Utils.findRequiredView(source, R.id.icon_chat, "method 'onViewClicked'");
        ((View) view2131296922).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * CallSuper makes any overriding subclass still run this clean-up.
     */
    @Override
    @CallSuper
    public void unbind() {
        // target is copied to a local before the field is cleared. A second call then finds null
        // and throws, instead of touching an activity whose bindings are already gone.
        TeacherDetailActivity target = this.target;
        if (target == null) {throw new IllegalStateException("Bindings already cleared.");}
        this.target = null;

        // Clears every view field set in the constructor, in the same order, so the activity stops
        // holding views. Any later use of these fields in the activity sees null.
        target.detailBottom = null;
        target.teacherAvatar = null;
        target.teacherName = null;
        target.experience = null;
        target.teacherOccupation = null;
        target.teacherLocation = null;
        target.teacherGender = null;
        target.teacherStar = null;
        target.teacherRating = null;
        target.onlineState = null;
        target.teacherVideoView = null;
        target.videoLoadingBar = null;
        target.teacherIntro = null;
        target.infoShowMore = null;
        target.gradientOverLay = null;
        target.flexboxLayout = null;
        target.alsoSpeaks = null;
        target.secondLanguageList = null;
        target.moreLanguages = null;
        target.languageGradient = null;
        target.orderTeacherBtn = null;
        target.lce = null;
        target.lceValue = null;
        target.commentCount = null;
        target.moreComment = null;
        target.teachTime = null;
        target.unitPrice = null;
        target.iconCollect = null;
        target.iconTranslation = null;
        target.teacherJob = null;
        target.teacherEducation = null;
        target.pauseIcon = null;
        target.teacherCertLayout = null;
        target.certificationGradientOverlay = null;
        target.certificationShowMore = null;
        target.hobby = null;
        target.hobbyValue = null;
        target.hobbyGradientOverlay = null;
        target.hobbyShowMore = null;
        target.commentRootView = null;
        target.rootView = null;
        target.swipeRefreshLayout = null;
        target.commentTagLayout = null;
        target.reviewListLayout = null;
        target.callTeacherButton = null;
        target.introTranslation = null;
        target.translationBlock = null;
        target.muteButton = null;

        // Each listener is removed before its reference is dropped. Every listener captured
        // target, so leaving it on the view would keep the activity reachable from that view.
        view2131297501.setOnClickListener(null);
        view2131297501 = null;
        view2131296992.setOnClickListener(null);
        view2131296992 = null;
        view2131297192.setOnClickListener(null);
        view2131297192 = null;
        view2131297135.setOnClickListener(null);
        view2131297135 = null;
        view2131296924.setOnClickListener(null);
        view2131296924 = null;
        view2131296933.setOnClickListener(null);
        view2131296933 = null;
        view2131296560.setOnClickListener(null);
        view2131296560 = null;
        view2131296908.setOnClickListener(null);
        view2131296908 = null;
        view2131296543.setOnClickListener(null);
        view2131296543 = null;
        view2131297150.setOnClickListener(null);
        view2131297150 = null;
        view2131296921.setOnClickListener(null);
        view2131296921 = null;
        view2131296922.setOnClickListener(null);
        view2131296922 = null;
    }
}
