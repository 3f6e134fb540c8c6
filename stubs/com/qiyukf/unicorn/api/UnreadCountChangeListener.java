// Stand-in for the Qiyu customer-service unread-count listener (com.qiyukf.unicorn.api.UnreadCountChangeListener).
package com.qiyukf.unicorn.api;

public interface UnreadCountChangeListener {
    void onUnreadCountChange(int count);
}
