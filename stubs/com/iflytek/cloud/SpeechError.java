// Stand-in for the iFlytek speech SDK error (com.iflytek.cloud.SpeechError); used only as a type.
package com.iflytek.cloud;

public class SpeechError {
}
