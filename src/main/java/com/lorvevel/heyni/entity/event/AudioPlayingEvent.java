/*
 * Mutable holder of two public int fields, a current position and index.
 */
package com.lorvevel.heyni.entity.event;

/**
 * 播放音频
 */
public class AudioPlayingEvent {
    public int currentPosition;
    public int currentIndex;
}
