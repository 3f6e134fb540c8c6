/*
 * Plays an article's audio with a scrolling list of paragraphs where the one being heard is
 * highlighted. setListener compares the requested article id with the one held in PlayStateCache.
 * If they match, the header, list and button icons are restored from the cached data without
 * touching playback. Otherwise the player is stopped and the presenter loads the article, and
 * finishData caches it, queues it in AudioPlayer and starts PlayerService. Progress arrives as
 * AudioPlayingEvent on EventBus and readiness arrives through a broadcast receiver. The fields
 * currentIndex, colorIndex and isLoop are shared between the progress handler, the buttons and
 * HighlightThread.
 */
package com.lorvevel.heyni.main.sounds.play;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.os.Message;
import android.support.v4.app.ShareCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvevel.heyni.R;
import com.lorvevel.heyni.activity.BaseMvpActivity;
import com.lorvevel.heyni.constant.PlayStateCache;
import com.lorvevel.heyni.entity.IsOk;
import com.lorvevel.heyni.entity.PinyinData;
import com.lorvevel.heyni.entity.TranslateData;
import com.lorvevel.heyni.entity.event.AudioPlayingEvent;
import com.lorvevel.heyni.fragment.PinyinWordFragment;
import com.lorvevel.heyni.fragment.TranslateWordFragment;
import com.lorvevel.heyni.net.api.BaseObserver;
import com.lorvevel.heyni.net.httpdata.HttpData;
import com.lorvevel.heyni.utils.DateUtils;
import com.lorvevel.heyni.utils.GlideUtil;
import com.lorvevel.heyni.utils.HttpProxyCacheUtil;
import com.lorvevel.heyni.utils.LogUtil;
import com.lorvevel.heyni.utils.play.AudioPlayer;
import com.lorvevel.heyni.utils.play.BasePlayReceiver;
import com.lorvevel.heyni.utils.play.PlayerService;
import com.lorvevel.heyni.widget.selectable.OnMenuClickListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PlayDetailActivity extends BaseMvpActivity<PlayDetailView, PlayDetailPresenter> implements PlayDetailView, BaseQuickAdapter.OnItemClickListener, OnMenuClickListener {
    @BindView(R.id.article_picture)
    ImageView articlePicture;
    @BindView(R.id.article_title)
    TextView articleTitle;
    @BindView(R.id.article_current_time)
    TextView articleCurrentTime;
    @BindView(R.id.article_total_time)
    TextView articleTotalTime;
    @BindView(R.id.article_heart)
    ImageView articleHeart;
    @BindView(R.id.lyric_recyclerview)
    RecyclerView lyricRecyclerview;
    @BindView(R.id.root_view)
    View rootView;
    @BindView(R.id.article_play_up)
    ImageView articlePlayUp;
    @BindView(R.id.article_play)
    ImageView articlePlay;
    @BindView(R.id.article_play_down)
    ImageView articlePlayDown;
    @BindView(R.id.icon_back)
    ImageView iconBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.icon_share)
    ImageView iconShare;
    @BindView(R.id.article_seek)
    ProgressBar articleSeek;
    @BindView(R.id.play_loop)
    ImageView playLoop;
    private PlayAdapter adapter;
    /**
     * The same list instance is handed to the adapter and refilled with clear/addAll, so isPlaying
     * flags written here show up after notifyDataSetChanged.
     */
    private List<PlayDetailData.AudioParagraphsBean> dataList = new ArrayList<>();
    private List<PlayDetailData.AudioParagraphsBean> tempList = new ArrayList<>();
    private PlayDetailData detailData;
    private LinearLayoutManager linearLayoutManager;
    MediaPlayer mediaPlayer;
    /**
     * Index of the paragraph taken as playing; -1 means none yet. It is set from events and the
     * previous/next buttons, and is pushed back to AudioPlayer.
     */
    private int currentIndex = -1;
    /**
     * Index last painted as highlighted; whenever it differs from currentIndex, the list is
     * repainted around currentIndex.
     */
    private int colorIndex;
    private String articleId;
    public final static String KEY_IS_PLAYING = "KEY_IS_PLAYING";
    /**
     * Mirrors AudioPlayer's section play mode: true for LOOP, false for ORDER.
     */
    private boolean isLoop = false;
    /**
     * Becomes true on the receiver's onPrepared or when reopening the article already loaded; the
     * play, loop, previous and next buttons do nothing while it is false.
     */
    private boolean isPrepared = false;
    private static final int MSG_WHAT = 1024;
    private boolean isInitIndex = false;//第一次进入该页面置为false，后续置为true

    public final static String KEY_ARTICLE_ID = "KEY_ARTICLE_ID";

    /**
     * setListener reads KEY_ARTICLE_ID from this intent unless the intent carries the notification
     * flag.
     */
    public static void start(Context context, String articleId, boolean isPlaying) {
        Intent intent = new Intent(context, PlayDetailActivity.class);
        intent.putExtra(KEY_ARTICLE_ID, articleId);
        intent.putExtra(KEY_IS_PLAYING, isPlaying);
        context.startActivity(intent);
    }

    @Override
    public void finishData(PlayDetailData data) {
        if (data != null) {
            detailData = data;
            articleTitle.setText(data.title);
            titleName.setText(data.title);
            if (data.is_collected == 1) {
                articleHeart.setImageResource(R.drawable.ic_heart_blue);
            } else {
                articleHeart.setImageResource(R.drawable.icon_heart_s);
            }
            GlideUtil.getInstance().loadImage(context, articlePicture, data.img_url, false);
            // radio_time is in seconds; onAudioPlaying multiplies it by 1000 to compare with
            // millisecond positions.
            articleTotalTime.setText(DateUtils.secToTime(data.radio_time));

            if (data.audio_paragraphs != null && data.audio_paragraphs.size() > 0) {
                dataList.clear();
                dataList.addAll(data.audio_paragraphs);
                adapter.setNewData(dataList);
            }

            // Playback is given the URL returned by the audio proxy for radio_url rather than
            // radio_url itself.
            String proxyUrl = HttpProxyCacheUtil.getAudioProxy().getProxyUrl(data.radio_url);

            // Storing the id together with the data lets a later visit to the same article take
            // the restore branch in setListener.
            PlayStateCache.getInstance().setArticleId(data.id);
            PlayStateCache.getInstance().setPlayDetailData(data);

            //mediaPlayer初始化并开始播放
            currentIndex = -1;
            // With currentIndex at -1, any paragraph found by the first progress event is greater,
            // so it gets scrolled to and highlighted.
            AudioPlayer.getInstance().setArticleData(data);
            AudioPlayer.getInstance().setQueueAndIndex(data.audio_paragraphs, 0, proxyUrl);
            AudioPlayer.getInstance().setPlayMode(AudioPlayer.PlayMode.LOOP);

            PlayerService.startPlayerService();
        }
    }

    /**
     * Only onPrepared and onCompletion change state here; the other callbacks are left empty.
     */
    BasePlayReceiver basePlayReceiver = new BasePlayReceiver() {
        @Override
        protected void onInitSource(PlayDetailData.AudioParagraphsBean paragraphsBean) {
        }

        @Override
        protected void onPrepared() {
            isPrepared = true;
        }

        @Override
        protected void onCompletion() {
            LogUtil.e("asker", "播放完成");
            // Rewinds to the first paragraph, so the previous/next buttons count from the start
            // until a progress event supplies its own index.
            currentIndex = 0;
        }

        @Override
        protected void onBufferingUpdate(int percent) {

        }

        @Override
        protected void onError(int what, int extra) {

        }

        @Override
        protected void onPlayStatus() {

        }
    };

    @Override
    public PlayDetailPresenter initPresenter() {
        return new PlayDetailPresenter(this, this);
    }

    @Override
    public void initLogic() {
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.aty_play_detail);
        // EventBus is registered here and unregistered in onStop, while the receiver stays
        // registered until onDestroy.
        EventBus.getDefault().register(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BasePlayReceiver.ACTION);
        registerReceiver(basePlayReceiver, intentFilter);
        // Re-armed for each new screen so the first progress event can reset the highlight once.
        isInitIndex = false;
    }

    @Override
    public void setListener() {
        // A launch from the notification carries its id under a different extra key.
        if (getIntent().getBooleanExtra("com.lorvevel.heyni.notification", false)) {
            articleId = getIntent().getStringExtra("ARTICLE_ID");
        } else {
            articleId = getIntent().getStringExtra(KEY_ARTICLE_ID);
        }
        // This local shadows the field: it holds the article loaded in the player cache, while
        // this.articleId holds the one requested.
        String articleId = PlayStateCache.getInstance().getArticleId();

        linearLayoutManager = new LinearLayoutManager(context);
        lyricRecyclerview.setLayoutManager(linearLayoutManager);
        // The activity is passed as the menu listener, so selection menu choices land in
        // onMenuClick.
        adapter = new PlayAdapter(dataList, context, this);
        lyricRecyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(this);

        // Same article: the player already has this source, so the screen is rebuilt from
        // PlayStateCache data, which finishData stores together with the id.
        if (TextUtils.equals(this.articleId, articleId)) {
            isPrepared = true;
            //获取当前播放的文章数据
            detailData = PlayStateCache.getInstance().getPlayDetailData();
            articleTitle.setText(detailData.title);
            titleName.setText(detailData.title);
            if (detailData.is_collected == 1) {
                articleHeart.setImageResource(R.drawable.ic_heart_blue);
            } else {
                articleHeart.setImageResource(R.drawable.icon_heart_s);
            }
            GlideUtil.getInstance().loadImage(context, articlePicture, detailData.img_url, false);
            articleTotalTime.setText(DateUtils.secToTime(detailData.radio_time));

            // The loop icon and isLoop follow the mode the player is already in.
            if (AudioPlayer.getInstance().getSectionPlayMode() == AudioPlayer.PlayMode.LOOP) {
                isLoop = true;
                playLoop.setImageResource(R.drawable.icon_play_loop);
            } else {
                isLoop = false;
                playLoop.setImageResource(R.drawable.icon_play_nomal);
            }

            dataList.clear();
            // A null paragraph list leaves the adapter with an empty list.
            if (detailData.audio_paragraphs != null) {
                dataList.addAll(detailData.audio_paragraphs);
            }
            adapter.setNewData(dataList);

            // The stop icon is shown while audio is playing, the start icon otherwise.
            if (AudioPlayer.getInstance().getMediaPlayer() != null && AudioPlayer.getInstance().getMediaPlayer().isPlaying()) {
                articlePlay.setImageResource(R.drawable.icon_play_stop);
            } else {
                articlePlay.setImageResource(R.drawable.icon_play_start);
            }
        } else {
            // Different article: controls stay locked and the mode is reset to ORDER. Any playing
            // audio is stopped before the presenter loads the new details; finishData is the view
            // callback that takes them.
            isPrepared = false;
            isLoop = false;
            AudioPlayer.getInstance().setSectionPlayMode(AudioPlayer.PlayMode.ORDER);
            if (AudioPlayer.getInstance().getMediaPlayer() != null) {
                AudioPlayer.getInstance().getMediaPlayer().stop();
            }
            presenter.getPlayDetail();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onStop unregisters, so coming back needs a new registration; the check avoids
        // registering twice on first start, which EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe
    public void onAudioPlaying(AudioPlayingEvent event) {
        // Events are ignored while paused, so the highlight and time stay where they were.
        if (!AudioPlayer.getInstance().getMediaPlayer().isPlaying()) {
            return;
        }
        // The position is in milliseconds; start_at values are seconds and are multiplied by 1000
        // before comparing.
        int position = event.currentPosition;
        currentIndex = event.currentIndex;

        //百分比进度条
        int percentage = 100 * position / (detailData.radio_time * 1000);
        //设置滚动条
        articleSeek.setProgress(percentage);

        //根据播放进度设置得到播放的文字
        int playPosition = 0;
        // Picks the last paragraph whose start is not after the position, which assumes start_at
        // ascends. Example: starts 0, 5, 12 s and a position of 7000 ms give playPosition 1. A
        // position before every start leaves 0.
        for (int i = 0; i < dataList.size(); i++) {
            if (position >= dataList.get(i).start_at * 1000) {
                playPosition = i;
            }
        }
        tempList = dataList;
        articleCurrentTime.setText(DateUtils.secToTime(position / 1000));


        // Runs once per screen: on the first event at paragraph 0 in order mode, currentIndex
        // drops to -1 so the branch below treats paragraph 0 as new and scrolls to it.
        if (playPosition == 0 && !isLoop && !isInitIndex) {
            currentIndex = -1;
            isInitIndex = true;
        }

        // 根据播放的歌词滚动重选Item或者设置不同颜色的歌词
        if (!isLoop) {
            // 如果当前不是重复播放，
            if (playPosition > currentIndex) {
                // 如果播放的歌词大于当前高亮歌词
                LogUtil.e("asker", "playPosition = " + playPosition + "  currentIndex" + currentIndex);
                // Offset 0 puts the new paragraph at the top edge of the list; the scroll only
                // moves forward, because playPosition must exceed currentIndex.
                linearLayoutManager.scrollToPositionWithOffset(playPosition, 0);
                for (int i = 0; i < dataList.size(); i++) {
                    if (playPosition == i) {
                        dataList.get(i).isPlaying = 1;
                    } else {
                        dataList.get(i).isPlaying = 0;
                    }
                }
                adapter.notifyDataSetChanged();
                currentIndex = playPosition;
                colorIndex = currentIndex;
            } else if (colorIndex != currentIndex) {
                lyricRecyclerview.smoothScrollToPosition(currentIndex);
                for (int i = 0; i < dataList.size(); i++) {
                    if (currentIndex == i) {
                        dataList.get(i).isPlaying = 1;
                    } else {
                        dataList.get(i).isPlaying = 0;
                    }
                }
                adapter.notifyDataSetChanged();
                colorIndex = currentIndex;
            }
        } else {
            // In loop mode the position-based playPosition is not used; the highlight simply
            // follows the event's index.
            if (colorIndex != currentIndex) {
                lyricRecyclerview.smoothScrollToPosition(currentIndex);
                for (int i = 0; i < dataList.size(); i++) {
                    if (currentIndex == i) {
                        dataList.get(i).isPlaying = 1;
                    } else {
                        dataList.get(i).isPlaying = 0;
                    }
                }
                adapter.notifyDataSetChanged();
                colorIndex = currentIndex;
            }
        }
        // Written back even when reset to -1, so AudioPlayer and the screen agree on the
        // paragraph.
        AudioPlayer.getInstance().setCurrentIndex(currentIndex);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Paired with the registration in loadViewLayout or onResume; progress events are only
        // handled while visible.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean getSwipeBackEnable() {
        return false;
    }

    @OnClick({R.id.article_heart, R.id.article_play, R.id.article_play_down, R.id.icon_back, R.id.icon_share, R.id.play_loop, R.id.article_play_up})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.article_heart:
                // Needs loaded data, because finishCollectArticle toggles detailData.is_collected.
                if (detailData == null) {
                    return;
                }
                presenter.collectArticle();
                break;
            case R.id.article_play:
                // Needs both a player and a prepared source; it toggles pause/resume and swaps the
                // icon to match.
                if (AudioPlayer.getInstance().getMediaPlayer() == null) {
                    return;
                }
                if (!isPrepared) {
                    return;
                }
                if (AudioPlayer.getInstance().getMediaPlayer().isPlaying()) {
                    AudioPlayer.getInstance().pause();
                    articlePlay.setImageResource(R.drawable.icon_play_start);
                } else {
                    AudioPlayer.getInstance().resume();
                    articlePlay.setImageResource(R.drawable.icon_play_stop);
                }

                break;
            case R.id.article_play_down:
                if (!isPrepared) {
                    return;
                }

                // Math.max treats -1 as 0. Example with 4 paragraphs: currentIndex 2 moves to 3
                // and seeks to start_at[3]*1000 ms; at 3 the toast is shown. From -1 the index is
                // clamped to 0 and then incremented to 1.
                if (Math.max(currentIndex, 0) < dataList.size() - 1) {
                    if (currentIndex < 0) {
                        currentIndex = 0;
                    }
                    currentIndex += 1;
                    LogUtil.e("asker", "下一曲currentIndex" + currentIndex);
                    // The index is set before seeking so the player's index is already updated
                    // when it jumps.
                    AudioPlayer.getInstance().setCurrentIndex(currentIndex);
                    AudioPlayer.getInstance().seekTo(dataList.get(currentIndex).start_at * 1000);
                } else {
                    showToast(getString(R.string.already_last_one));
                }

                break;
            case R.id.icon_back:
                finish();
                break;
            case R.id.icon_share:
                if (detailData == null) {
                    return;
                }
                // Shares the article's share_url as plain text; the resolveActivity check skips
                // startActivity when no app can take the intent, which would otherwise throw.
                Intent shareIntent = ShareCompat.IntentBuilder.from(this).setType("text/plain").setText(detailData.share_url).setSubject("").getIntent();
                if (shareIntent.resolveActivity(getPackageManager()) != null) {
                    startActivity(shareIntent);
                }
                break;
            case R.id.play_loop:
                if (AudioPlayer.getInstance().getMediaPlayer() == null) {
                    return;
                }
                if (!isPrepared) {
                    return;
                }
                // Toggles between repeating the current paragraph (LOOP) and playing in order
                // (ORDER) on the player, then updates the icon and toast.
                isLoop = !isLoop;
                if (isLoop) {
                    playLoop.setImageResource(R.drawable.icon_play_loop);
                    AudioPlayer.getInstance().setSectionPlayMode(AudioPlayer.PlayMode.LOOP);
                    showToast(getString(R.string.loop_current));
                } else {
                    playLoop.setImageResource(R.drawable.icon_play_nomal);
                    AudioPlayer.getInstance().setSectionPlayMode(AudioPlayer.PlayMode.ORDER);
                    showToast(getString(R.string.loop_cancel));
                }
                break;
            case R.id.article_play_up:
                if (!isPrepared) {
                    return;
                }
                // Only moves back from index 1 or higher; at 0 or -1 the first-one toast is shown
                // instead.
                if (currentIndex > 0) {
                    currentIndex -= 1;
                    LogUtil.e("asker", "上一曲currentIndex" + currentIndex);
                    AudioPlayer.getInstance().setCurrentIndex(currentIndex);
                    AudioPlayer.getInstance().seekTo(dataList.get(currentIndex).start_at * 1000);
                } else {
                    showToast(getString(R.string.already_first_one));
                }
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void initRefPush() {

    }


    @Override
    public String getArticleId() {
        return articleId;
    }

    @Override
    public void finishCollectArticle(IsOk isOk) {
        // The toggle is decided from the local is_collected value, not from the IsOk argument.
        if (detailData.is_collected == 0) {
            showToast(getString(R.string.collect_success));
            detailData.is_collected = 1;
            articleHeart.setImageResource(R.drawable.ic_heart_blue);
        } else {
            showToast(getString(R.string.cancel_collect_success));
            detailData.is_collected = 0;
            articleHeart.setImageResource(R.drawable.icon_heart_s);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the receiver registration in loadViewLayout.
        unregisterReceiver(basePlayReceiver);
    }

    @Override
    public void onMenuClick(CharSequence text, String title) {
        if (!TextUtils.isEmpty(text)) {
            if (TextUtils.equals(title, getString(R.string.phonetic_notation))) {
                pinying(text.toString());
            } else if (TextUtils.equals(title, getString(R.string.translate))) {
                translate(text.toString());
            }
        }
    }

    /**
     * The request is asynchronous; on success the result is shown in a dialog fragment tagged
     * "ww".
     */
    private void translate(String sentence) {
        HttpData.getInstance().translateWord(sentence, new BaseObserver<TranslateData>(context) {
            @Override
            public void onSuccess(TranslateData translateData) {
                TranslateWordFragment.newInstance(translateData).show(getSupportFragmentManager(), "ww");
            }
        });
    }

    /**
     * Same flow as translate, but fetches pinyin for the selected text and shows it in
     * PinyinWordFragment.
     */
    private void pinying(String sentence) {

        HttpData.getInstance().pinying(sentence, new BaseObserver<PinyinData>(context) {
            @Override
            public void onSuccess(PinyinData pinyinData) {
                PinyinWordFragment.newInstance(pinyinData).show(getSupportFragmentManager(), "ww");
            }
        });
    }

    /**
     * Repeats the highlight logic of onAudioPlaying, but reads the position from AudioPlayer
     * itself. It has no progress bar, time text or isInitIndex reset, and it uses a plain
     * scrollToPosition for forward moves.
     */
    public class HighlightThread extends Thread {

        public HighlightThread(String threadName) {
            super(threadName);
        }

        @Override
        public void run() {
            int position = AudioPlayer.getInstance().getCurrentPosition();
            // The message is tagged MSG_WHAT and carries the millisecond position in arg1.
            Message message = Message.obtain();
            message.what = MSG_WHAT;
            message.arg1 = position;
            int playPosition = 0;
            // Same search as in onAudioPlaying: the last paragraph whose start_at*1000 does not
            // exceed the position.
            for (int i = 0; i < dataList.size(); i++) {
                if (position >= dataList.get(i).start_at * 1000) {
                    playPosition = i;
                }
            }
            tempList = dataList;
            if (!isLoop) {
                // As in onAudioPlaying, the highlight only advances when the found paragraph is
                // past currentIndex; otherwise it is redrawn on currentIndex if colorIndex is
                // stale.
                if (playPosition > currentIndex) {

                    linearLayoutManager.scrollToPosition(playPosition);
                    for (int i = 0; i < dataList.size(); i++) {
                        if (playPosition == i) {
                            dataList.get(i).isPlaying = 1;
                        } else {
                            dataList.get(i).isPlaying = 0;
                        }
                    }
                    adapter.notifyDataSetChanged();
                    currentIndex = playPosition;
                    colorIndex = currentIndex;
                } else if (colorIndex != currentIndex) {
                    lyricRecyclerview.smoothScrollToPosition(currentIndex);
                    for (int i = 0; i < dataList.size(); i++) {
                        if (currentIndex == i) {
                            dataList.get(i).isPlaying = 1;
                        } else {
                            dataList.get(i).isPlaying = 0;
                        }
                    }
                    adapter.notifyDataSetChanged();
                    colorIndex = currentIndex;
                }
            } else {
                if (colorIndex != currentIndex) {
                    lyricRecyclerview.smoothScrollToPosition(currentIndex);
                    for (int i = 0; i < dataList.size(); i++) {
                        if (currentIndex == i) {
                            dataList.get(i).isPlaying = 1;
                        } else {
                            dataList.get(i).isPlaying = 0;
                        }
                    }
                    adapter.notifyDataSetChanged();
                    colorIndex = currentIndex;
                }
            }
        }
    }

}
