// Stand-in for the iFlytek speech SDK error (com.iflytek.cloud.SpeechError): what SpeechSynthesizer reports when speech fails.
package com.iflytek.cloud;

public class SpeechError {
}
