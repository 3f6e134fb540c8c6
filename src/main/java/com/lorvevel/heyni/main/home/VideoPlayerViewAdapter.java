/*
 * Shows a list of videos followed by a single footer row that invites the user to send an email.
 * The adapter reports one more row than there are videos. The extra last position is typed as the
 * footer and gets its own holder, while every other position binds a video item from the shared
 * list by index. Item holders wire a like action, which calls the rating service and rebinds the
 * row on success, and a share action, which sends the video's link as plain text. The footer opens
 * a mail app, or copies the address to the clipboard if none is available.
 */
package com.lorvevel.heyni.main.home;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.app.ShareCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvevel.heyni.R;
import com.lorvevel.heyni.application.GApplication;
import com.lorvevel.heyni.net.api.BaseObserver;
import com.lorvevel.heyni.net.httpdata.HttpData;
import com.lorvevel.heyni.utils.GlideUtil;
import com.lorvevel.heyni.widget.dialog.ConfirmDialog;

import java.util.List;

public class VideoPlayerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater inflater;
    private List<HomeData.VideoData> videoDataList;
    private VideoPlayerRecyclerView mVideoRecyclerView;
    /**
     * Used for inflating, resources, toasts and starting activities; the share action casts it to
     * Activity, so it must be one.
     */
    Context context;
    /**
     * Hosts the email intent so its result is delivered to this fragment.
     */
    HomeFragment fragment;

    private static final int TYPE_ITEM = 1;
    private static final int TYPE_FOOTER = 0;

    VideoPlayerViewAdapter(Context context, List<HomeData.VideoData> videoData, HomeFragment fragment) {
        this.videoDataList = videoData;
        this.context = context;
        this.inflater =(LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.fragment = fragment;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view;
        switch(viewType) {
            case TYPE_ITEM:
            default:
                view = inflater.inflate(R.layout.video_player_item, viewGroup, false);
                // The width comes from the parent's current width; for example, a 1080-pixel-wide
                // list gives items 756 pixels wide.
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                // Each video item takes 70% of the list's width
                layoutParams.width = (int)((double) viewGroup.getWidth() * 0.7);
                return new ViewHolder(view);
            case TYPE_FOOTER:
                view = inflater.inflate(R.layout.send_video_footer,viewGroup,false);
                return new FooterViewHolder(view);
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Because of this cast, the adapter can only be attached to a VideoPlayerRecyclerView; any
        // other RecyclerView throws ClassCastException here.
        this.mVideoRecyclerView = (VideoPlayerRecyclerView) recyclerView;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // The holder class is chosen with the same position test as getItemViewType, so the casts
        // below match the holder created for that type.
        if(getItemViewType(position) == TYPE_ITEM) {
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.setContent(position);
        } else {
            FooterViewHolder viewHolder = (FooterViewHolder) holder;
            viewHolder.setContent();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 videos, positions 0 to 2 are items and position 3, which equals the size, is the
        // footer; with a null list every position is the footer.
        if(videoDataList != null && position != videoDataList.size())
            return TYPE_ITEM;
        return TYPE_FOOTER;
    }

    @Override
    public int getItemCount() {
        // The extra row is the footer, so a null or empty list still shows exactly one row.
        if (videoDataList != null)
            return videoDataList.size() + 1;
        return 1;
    }

    void setVideoDataList(List<HomeData.VideoData> videoDataList) {
        this.videoDataList = videoDataList;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.video_title) TextView videoTitle;
        @BindView(R.id.video_desc) TextView videoDescription;
        @BindView(R.id.number_likes) TextView numLikes;
        @BindView(R.id.video_thumbnail) ImageView thumbnail;
        @BindView(R.id.video_loading_bar) ProgressBar videoLoadingProgressBar;
        @BindView(R.id.thumbs_up) ImageView likeButton;
        @BindView(R.id.button_full_screen) ImageView fullscreenButton;
        @BindView(R.id.button_play) ImageView playButton;
        @BindView(R.id.video_frame_content) FrameLayout frameView;
        @BindView(R.id.button_share) ImageView shareButton;
        @BindView(R.id.video_mute_button) ImageView muteVideo;
        @BindView(R.id.like_group) View likeGroup;
        @BindView(R.id.pause_icon) ImageView pauseIcon;

        GlideUtil glideUtil = GlideUtil.getInstance();
        protected GApplication application = GApplication.getInstance();
        private final View parent;

        public ViewHolder(View parent) {
            super(parent);
            ButterKnife.bind(this, parent);
            this.parent = parent;
        }

        public void setContent(int position) {
            // Tagging the root view with this holder lets code that has only the item view get
            // back to its holder through getTag.
            parent.setTag(this);
            final HomeData.VideoData videoData = VideoPlayerViewAdapter.this.videoDataList.get(position);

            // With a null entry nothing is updated, so a recycled holder keeps the text, image and
            // listeners it was last bound with.
            if(videoData != null){
                fullscreenButton.setColorFilter(Color.WHITE);
                pauseIcon.setVisibility(View.GONE);
                videoTitle.setText(videoData.title);
                videoDescription.setText(videoData.desc);

                numLikes.setText(String.valueOf(videoData.like_num));
                glideUtil.loadImage(context, thumbnail, videoData.thumbnail_url, false);

                likeGroup.setOnClickListener(v -> {
                    HttpData.getInstance().putVideoRating(videoData.id, 0, true, false, new BaseObserver<Boolean>(context) {
                        @Override
                        public void onSuccess(Boolean result) {
                            // A true result increments the local count and rebinds this row so the
                            // new number shows; false shows the already-liked message instead.
                            if(result) {
                                videoData.like_num++;
                                notifyItemChanged(position);
                            } else {
                                Toast.makeText(context, application.getString(R.string.already_liked), Toast.LENGTH_LONG).show();
                            }
                        }
                    });
                });

                shareButton.setOnClickListener(v -> {
                    // The link is a fixed prefix followed by the video's share_url path.
                    String shareURL = "https://api.videoshare.example/" + videoData.share_url;
                    Intent shareIntent = ShareCompat.IntentBuilder.from((Activity)context)
                            .setChooserTitle("Share Video")
                            .setType("text/plain")
                            .setSubject(application.getString(R.string.video_share_subject))
                            .setText(shareURL)
                            .getIntent();
                    shareIntent.setAction(Intent.ACTION_SEND);
                    // The intent is started only if some installed activity can handle it;
                    // otherwise the tap does nothing and no ActivityNotFoundException is thrown.
                    if (shareIntent.resolveActivity(context.getPackageManager()) != null) {
                        context.startActivity(shareIntent);
                    }
                });
            }
        }
    }

    class FooterViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.footer_title) TextView footerTitle;
        @BindView(R.id.email_button) TextView emailButton;

        private final View parent;

        FooterViewHolder(@NonNull View parent) {
            super(parent);
            ButterKnife.bind(this, parent);
            this.parent = parent;
        }

        void setContent() {

            emailButton.setOnClickListener(v -> {
                // The recipient is whatever text the email button currently displays, so the
                // layout text serves as the address.
                String email = emailButton.getText().toString();
                Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                        "mailto", email, null));
                intent.putExtra(Intent.EXTRA_SUBJECT, context.getResources().getString(R.string.share_video_email_subject));
                // The body string resource is parsed as HTML, so its markup arrives as styled text
                // rather than raw tags.
                intent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(
                        context.getResources().getString(R.string.email_body)));
                try {
                    // Started from the fragment, so any result is delivered to the fragment's
                    // onActivityResult with request code 22.
                    fragment.startActivityForResult(intent, 22);
                } catch (ActivityNotFoundException ex) {
                    ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("contact_email",email);
                    clipboard.setPrimaryClip(clip);
                    new ConfirmDialog(context).show();
                }
            });
        }
    }
}
