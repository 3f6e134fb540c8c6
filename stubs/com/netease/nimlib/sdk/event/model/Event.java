// Stand-in for the NetEase IM SDK subscribed event (com.netease.nimlib.sdk.event.model.Event).
package com.netease.nimlib.sdk.event.model;

/**
 * Only type, publisher and time are held; the SDK's Event also carries a value and config.
 */
public class Event {
    private final int eventType;
    private final String publisherAccount;
    private final long publishTime;

    public Event(int eventType, String publisherAccount, long publishTime) {
        this.eventType = eventType;
        this.publisherAccount = publisherAccount;
        this.publishTime = publishTime;
    }

    public int getEventType() {
        return eventType;
    }

    public String getPublisherAccount() {
        return publisherAccount;
    }

    public long getPublishTime() {
        return publishTime;
    }
}
