// Stand-in for the iFlytek cloud text-to-speech synthesizer (com.iflytek.cloud.SpeechSynthesizer): hands the text to
// Android's TextToSpeech (once its engine is bound) and reports the engine's progress to the SDK listener on the main looper.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class SpeechSynthesizer {

    private final Map<String, String> params = new HashMap<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final TextToSpeech tts;
    private boolean ready, speaking;
    private String pending;
    private SynthesizerListener listener;

    private SpeechSynthesizer(Context context) {
        tts = new TextToSpeech(context, status -> {
            ready = status == TextToSpeech.SUCCESS;
            if (ready && pending != null) speak();
        });
        // Only onSpeakBegin and onCompleted are ever reported; the SDK also reports buffer and
        // speak progress.
        tts.setOnUtteranceProgressListener(new UtteranceProgressListener() {
            @Override
            public void onStart(String id) {
                handler.post(() -> {
                    if (speaking) listener.onSpeakBegin();
                });
            }

            @Override
            public void onDone(String id) {
                handler.post(() -> end(null));
            }

            @Override
            public void onError(String id) {
                handler.post(() -> end(new SpeechError()));
            }
        });
    }

    /**
     * The InitListener is never called, unlike the SDK, which reports its init code to it.
     */
    public static SpeechSynthesizer createSynthesizer(Context context, InitListener listener) {
        return new SpeechSynthesizer(context);
    }

    public boolean setParameter(String key, String value) {
        params.put(key, value);
        return true;
    }

    public int startSpeaking(String text, final SynthesizerListener listener) {
        stopSpeaking();
        this.listener = listener;
        pending = text;
        speaking = true;
        if (ready) speak();
        return 0;
    }

    /** Speaks the pending text in Chinese, at the SDK's speed (50 is normal) and volume (0 to 100). */
    private void speak() {
        tts.setLanguage(Locale.CHINESE);
        // Only speed and volume are applied here; a voice name or engine type set earlier is
        // stored but unused.
        tts.setSpeechRate(Integer.parseInt(params.getOrDefault(SpeechConstant.SPEED, "50")) / 50f);
        Bundle volume = new Bundle();
        volume.putFloat(TextToSpeech.Engine.KEY_PARAM_VOLUME, Integer.parseInt(params.getOrDefault(SpeechConstant.VOLUME, "100")) / 100f);
        tts.speak(pending, TextToSpeech.QUEUE_FLUSH, volume, "speech");
        pending = null;
    }

    private void end(SpeechError error) {
        if (!speaking) return;
        speaking = false;
        listener.onCompleted(error);
    }

    public void stopSpeaking() {
        speaking = false;
        pending = null;
        handler.removeCallbacksAndMessages(null);
        tts.stop();
    }

    public boolean isSpeaking() {
        return speaking;
    }
}
