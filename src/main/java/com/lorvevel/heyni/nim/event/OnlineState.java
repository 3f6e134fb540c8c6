/*
 * Holds an online status snapshot: the account's own online state code, an int for its other
 * online clients, and the device network state. Each is fixed at construction and exposed only
 * through getters. The int constructor converts raw codes through the lookups on NetStateCode and
 * OnlineStateCode, while the other constructor takes the enum values directly.
 */
package com.lorvevel.heyni.nim.event;

public class OnlineState {
    // 自己的在线状态
    private OnlineStateCode onlineState;
    // 自己其它端的在线端列表
    private int onlineClient;
    // 设备的网络状态 (网络状态、同步状态、KICK)
    private NetStateCode netState;

    /**
     *
     * @param netStateCode {@link NetStateCode}
     * @param onlineStateCode {@link OnlineStateCode}
     */
    public OnlineState (int onlineClient, int netStateCode, int onlineStateCode) {
        this.onlineClient = onlineClient;
        this.netState = NetStateCode.getNetStateCode(netStateCode);
        this.onlineState = OnlineStateCode.getOnlineStateCode(onlineStateCode);
    }

    public OnlineState (int onlineClient, NetStateCode netStateCode, OnlineStateCode onlineStateCode) {
        this.onlineClient = onlineClient;
        this.netState = netStateCode;
        this.onlineState = onlineStateCode;
    }


    public OnlineStateCode getOnlineState() {
        return onlineState;
    }

    public int getOnlineClient() {
        return onlineClient;
    }

    public NetStateCode getNetState() {
        return netState;
    }
}
