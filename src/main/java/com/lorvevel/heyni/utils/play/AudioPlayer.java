package com.lorvevel.heyni.utils.play;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import com.lorvevel.heyni.application.GApplication;
import com.lorvevel.heyni.entity.event.AudioPlayingEvent;
import com.lorvevel.heyni.main.sounds.play.PlayDetailData;
import com.lorvevel.heyni.notification.Notifier;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.util.List;

/**
 * The app's one audio player: it plays an article's audio and keeps the index of the paragraph
 * being played. While playing it posts an AudioPlayingEvent on EventBus every PROGRESS_INTERVAL
 * ms, it sends a BasePlayReceiver.ACTION broadcast at each state change, and it keeps the
 * PlayerService notification in step.
 */
public class AudioPlayer implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener,
        MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnErrorListener {

    /**
     * As play mode: LOOP starts the article over when it ends, ORDER stops there. As section play
     * mode: LOOP repeats the current paragraph, ORDER goes on to the next one.
     */
    public enum PlayMode {
        LOOP, ORDER
    }

    private static final int PROGRESS_INTERVAL = 500;
    private static AudioPlayer instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private ManagedMediaPlayer mediaPlayer;
    private PlayDetailData articleData;
    private List<PlayDetailData.AudioParagraphsBean> queue;
    private int currentIndex;
    private PlayMode playMode = PlayMode.ORDER;
    private PlayMode sectionPlayMode = PlayMode.ORDER;

    private final Runnable progress = new Runnable() {
        @Override
        public void run() {
            if (getStatus() != ManagedMediaPlayer.Status.STARTED) {
                return;
            }
            int position = mediaPlayer.getCurrentPosition();
            PlayDetailData.AudioParagraphsBean paragraph = getParagraph(currentIndex);
            // A looped paragraph jumps back to its start once its end (end_at, seconds) is passed.
            if (sectionPlayMode == PlayMode.LOOP && paragraph != null
                    && paragraph.end_at > paragraph.start_at && position >= paragraph.end_at * 1000) {
                position = paragraph.start_at * 1000;
                mediaPlayer.seekTo(position);
            }
            AudioPlayingEvent event = new AudioPlayingEvent();
            event.currentPosition = position;
            event.currentIndex = currentIndex;
            EventBus.getDefault().post(event);
            handler.postDelayed(this, PROGRESS_INTERVAL);
        }
    };

    private AudioPlayer() {
    }

    public static AudioPlayer getInstance() {
        if (instance == null) {
            instance = new AudioPlayer();
        }
        return instance;
    }

    /**
     * Null until the first source is set.
     */
    public ManagedMediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    public ManagedMediaPlayer.Status getStatus() {
        return mediaPlayer == null ? ManagedMediaPlayer.Status.IDLE : mediaPlayer.getStatus();
    }

    /**
     * The article the notification shows.
     */
    public void setArticleData(PlayDetailData articleData) {
        this.articleData = articleData;
    }

    /**
     * Loads the audio at url and starts it, once prepared, at the paragraph at index.
     */
    public void setQueueAndIndex(List<PlayDetailData.AudioParagraphsBean> queue, int index, String url) {
        this.queue = queue;
        currentIndex = index;
        if (mediaPlayer == null) {
            mediaPlayer = new ManagedMediaPlayer();
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setOnCompletionListener(this);
            mediaPlayer.setOnBufferingUpdateListener(this);
            mediaPlayer.setOnErrorListener(this);
        }
        mediaPlayer.reset();
        try {
            mediaPlayer.setDataSource(url);
        } catch (IOException e) {
            onError(mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
            return;
        }
        Intent intent = intent(BasePlayReceiver.INIT_SOURCE);
        intent.putExtra(BasePlayReceiver.EXTRA_PARAGRAPH, getParagraph(index));
        send(intent);
        mediaPlayer.prepareAsync();
    }

    public void setPlayMode(PlayMode playMode) {
        this.playMode = playMode;
    }

    public PlayMode getSectionPlayMode() {
        return sectionPlayMode;
    }

    public void setSectionPlayMode(PlayMode sectionPlayMode) {
        this.sectionPlayMode = sectionPlayMode;
    }

    /**
     * The paragraph being played; a looped section repeats this one.
     */
    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    public void seekTo(int ms) {
        if (mediaPlayer != null) {
            mediaPlayer.seekTo(ms);
        }
    }

    public int getCurrentPosition() {
        return mediaPlayer == null ? 0 : mediaPlayer.getCurrentPosition();
    }

    public void pause() {
        if (getStatus() == ManagedMediaPlayer.Status.STARTED) {
            mediaPlayer.pause();
            onPlayStatus();
        }
    }

    /**
     * Plays on after a pause, or from the start after the end.
     */
    public void resume() {
        ManagedMediaPlayer.Status status = getStatus();
        if (status == ManagedMediaPlayer.Status.PAUSED || status == ManagedMediaPlayer.Status.COMPLETED) {
            start();
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        send(intent(BasePlayReceiver.PREPARED));
        PlayDetailData.AudioParagraphsBean paragraph = getParagraph(currentIndex);
        if (paragraph != null && paragraph.start_at > 0) {
            mp.seekTo(paragraph.start_at * 1000);
        }
        start();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        send(intent(BasePlayReceiver.COMPLETION));
        PlayDetailData.AudioParagraphsBean paragraph = getParagraph(currentIndex);
        if (sectionPlayMode == PlayMode.LOOP && paragraph != null) {
            mp.seekTo(paragraph.start_at * 1000);
            start();
        } else if (playMode == PlayMode.LOOP) {
            currentIndex = 0;
            mp.seekTo(0);
            start();
        } else {
            onPlayStatus();
        }
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        Intent intent = intent(BasePlayReceiver.BUFFERING);
        intent.putExtra(BasePlayReceiver.EXTRA_ARG1, percent);
        send(intent);
    }

    /**
     * The player is reset (status IDLE), so a new source can be set.
     */
    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        mediaPlayer.reset();
        Intent intent = intent(BasePlayReceiver.ERROR);
        intent.putExtra(BasePlayReceiver.EXTRA_ARG1, what);
        intent.putExtra(BasePlayReceiver.EXTRA_ARG2, extra);
        send(intent);
        onPlayStatus();
        return true;
    }

    /**
     * Shows the playing or paused notification, once PlayerService runs.
     */
    void updateNotification() {
        if (PlayerService.running) {
            if (getStatus() == ManagedMediaPlayer.Status.STARTED) {
                Notifier.get().showPlay(articleData);
            } else {
                Notifier.get().showPause(articleData);
            }
        }
    }

    private void start() {
        mediaPlayer.start();
        onPlayStatus();
        handler.removeCallbacks(progress);
        handler.post(progress);
    }

    private void onPlayStatus() {
        send(intent(BasePlayReceiver.PLAY_STATUS));
        updateNotification();
    }

    private PlayDetailData.AudioParagraphsBean getParagraph(int index) {
        return queue != null && index >= 0 && index < queue.size() ? queue.get(index) : null;
    }

    private Intent intent(int type) {
        return new Intent(BasePlayReceiver.ACTION).putExtra(BasePlayReceiver.EXTRA_TYPE, type);
    }

    private void send(Intent intent) {
        Context context = GApplication.getInstance();
        context.sendBroadcast(intent.setPackage(context.getPackageName()));
    }
}
