package com.lorvevel.heyni.nim.event;

/**
 * The device's connection state, as sent in an online-state event: connected, syncing, or
 * kicked off by a login elsewhere.
 */
public enum NetStateCode {
    Normal(0), Syncing(1), Kicked(2);

    private final int value;

    NetStateCode(int value) {
        this.value = value;
    }

    /**
     * Null for an unknown code.
     */
    public static NetStateCode getNetStateCode(int value) {
        for (NetStateCode code : values()) {
            if (code.value == value) {
                return code;
            }
        }
        return null;
    }
}
