package com.lorvevel.heyni.utils.play;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lorvevel.heyni.main.sounds.play.PlayDetailData;

/**
 * Receives the broadcasts AudioPlayer sends at its state changes (action ACTION) and hands each to
 * its hook. Register it with an IntentFilter for ACTION.
 */
public abstract class BasePlayReceiver extends BroadcastReceiver {

    public static final String ACTION = "com.lorvevel.heyni.PLAY_STATE";

    static final String EXTRA_TYPE = "type";
    static final String EXTRA_PARAGRAPH = "paragraph";
    static final String EXTRA_ARG1 = "arg1";
    static final String EXTRA_ARG2 = "arg2";

    static final int INIT_SOURCE = 0;
    static final int PREPARED = 1;
    static final int COMPLETION = 2;
    static final int BUFFERING = 3;
    static final int ERROR = 4;
    static final int PLAY_STATUS = 5;

    @Override
    public void onReceive(Context context, Intent intent) {
        switch (intent.getIntExtra(EXTRA_TYPE, -1)) {
            case INIT_SOURCE:
                onInitSource(intent.getParcelableExtra(EXTRA_PARAGRAPH));
                break;
            case PREPARED:
                onPrepared();
                break;
            case COMPLETION:
                onCompletion();
                break;
            case BUFFERING:
                onBufferingUpdate(intent.getIntExtra(EXTRA_ARG1, 0));
                break;
            case ERROR:
                onError(intent.getIntExtra(EXTRA_ARG1, 0), intent.getIntExtra(EXTRA_ARG2, 0));
                break;
            case PLAY_STATUS:
                onPlayStatus();
                break;
        }
    }

    /**
     * A new source is being prepared; the paragraph is the one playback starts at (null without
     * paragraphs).
     */
    protected abstract void onInitSource(PlayDetailData.AudioParagraphsBean paragraphsBean);

    protected abstract void onPrepared();

    protected abstract void onCompletion();

    protected abstract void onBufferingUpdate(int percent);

    protected abstract void onError(int what, int extra);

    /**
     * Playback started, paused or stopped; AudioPlayer.getStatus() tells which.
     */
    protected abstract void onPlayStatus();
}
