// Stand-in for the Qiyu customer-service SDK (com.qiyukf.unicorn.api.Unicorn): opens a local stand-in screen;
// no service messages ever arrive, so the unread count stays 0 and listeners are never called.
package com.qiyukf.unicorn.api;

import android.content.Context;
import android.content.Intent;

import com.qiyukf.unicorn.ui.activity.ServiceMessageActivity;

public class Unicorn {

    public static void openServiceActivity(Context context, String title, ConsultSource source) {
        context.startActivity(new Intent(context, ServiceMessageActivity.class).putExtra(ServiceMessageActivity.EXTRA_TITLE, title));
    }

    public static void addUnreadCountChangeListener(UnreadCountChangeListener listener, boolean add) {
    }
}
