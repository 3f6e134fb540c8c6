// Stand-in for the iFlytek speech SDK initialiser (com.iflytek.cloud.SpeechUtility); nothing is contacted.
package com.iflytek.cloud;

import android.content.Context;

public class SpeechUtility {

    private SpeechUtility() {
    }

    public static SpeechUtility createUtility(Context context, String params) {
        return new SpeechUtility();
    }
}
