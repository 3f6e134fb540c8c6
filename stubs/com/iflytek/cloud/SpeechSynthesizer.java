// Stand-in for the iFlytek cloud text-to-speech synthesizer (com.iflytek.cloud.SpeechSynthesizer): plays no sound;
// startSpeaking reports onSpeakBegin, then onCompleted(null), on the main looper.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class SpeechSynthesizer {

    private final Map<String, String> params = new HashMap<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean speaking;

    private SpeechSynthesizer() {
    }

    public static SpeechSynthesizer createSynthesizer(Context context, InitListener listener) {
        return new SpeechSynthesizer();
    }

    public boolean setParameter(String key, String value) {
        params.put(key, value);
        return true;
    }

    public int startSpeaking(String text, final SynthesizerListener listener) {
        stopSpeaking();
        speaking = true;
        handler.post(listener::onSpeakBegin);
        handler.post(() -> {
            speaking = false;
            listener.onCompleted(null);
        });
        return 0;
    }

    public void stopSpeaking() {
        speaking = false;
        handler.removeCallbacksAndMessages(null);
    }

    public boolean isSpeaking() {
        return speaking;
    }
}
