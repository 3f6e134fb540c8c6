package com.lorvevel.heyni.nim.event;

/**
 * The user's own online state, as sent in an online-state event.
 */
public enum OnlineStateCode {
    Online(0), Busy(1), Offline(2);

    private final int value;

    OnlineStateCode(int value) {
        this.value = value;
    }

    /**
     * Null for an unknown code.
     */
    public static OnlineStateCode getOnlineStateCode(int value) {
        for (OnlineStateCode code : values()) {
            if (code.value == value) {
                return code;
            }
        }
        return null;
    }
}
