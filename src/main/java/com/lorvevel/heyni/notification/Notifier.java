/*
 * Keeps the playback notification of a PlayerService in the status bar. A single instance is set
 * up once with init, and then showPlay and showPause rebuild the notification for the current
 * PlayDetailData. While playing, the service runs in the foreground; on pause it leaves the
 * foreground and the notification is re-posted under the same id. Each build creates a custom
 * layout whose play/pause icon is chosen by guessing whether the system notification text is dark,
 * by comparing a default notification's text colour against black.
 */
package com.lorvevel.heyni.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.lorvevel.heyni.R;
import com.lorvevel.heyni.main.sounds.play.PlayDetailActivity;
import com.lorvevel.heyni.main.sounds.play.PlayDetailData;
import com.lorvevel.heyni.utils.LogUtil;
import com.lorvevel.heyni.utils.play.PlayerService;

import java.util.ArrayList;
import java.util.List;

public class Notifier {
    private PlayerService playService;
    private NotificationManager notificationManager;
    /**
     * Shared by startForeground and notify, so the pause notification replaces the playing one
     * instead of adding a second entry.
     */
    private static final int NOTIFICATION_ID = 0x111;
    /**
     * Used both to create the channel on Android 8+ and to build every notification, so the two
     * must match.
     */
    private final String CHANNEL_ID = "com.lorvevel.heyni";

    /**
     * Name of the channel shown in the system settings on Android 8+.
     */
    final String CHANNEL_NAME = "channel_name_1";

    private Notifier() {
    }

    /**
     * The holder class is initialised on first access, so the instance is created lazily and JVM
     * class initialisation makes that thread-safe.
     */
    public static Notifier get() {
        return SingletonHolder.instance;
    }

    /**
     * 初始化
     */
    public void init(PlayerService playService) {
        // Must run before showPlay, showPause or cancelAll, which all dereference playService or
        // notificationManager.
        this.playService = playService;
        notificationManager = (NotificationManager) playService.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * 单例对象实例
     */
    private static class SingletonHolder {
        private static Notifier instance = new Notifier();
    }

    /**
     * 显示播放状态的通知
     */
    public void showPlay(PlayDetailData data) {
        // A null data only logs and returns, leaving whatever notification is already shown
        // unchanged.
        if (data == null) {
            LogUtil.e("asker", "111111111111");
            return;
        }
        // Posts the notification and promotes the service to the foreground in one call, using the
        // service itself as the context.
        playService.startForeground(NOTIFICATION_ID, buildNotification(playService, data, true));
    }

    /**
     * 显示暂停状态的通知
     */
    public void showPause(PlayDetailData data) {
        if (data == null) {
            LogUtil.e("asker", "22222222222222");
            return;
        }
        // 退出前台状态，保留通知
        playService.stopForeground(false);
        // Built only after leaving the foreground; notify under the same id then updates the
        // retained notification to the paused icon.
        Notification notification = buildNotification(playService, data, false);
        notificationManager.notify(NOTIFICATION_ID, notification);
    }

    /**
     * 取消通知
     */
    public void cancelAll() {
        // Removes every notification this app posted through the manager, not only the playback
        // one.
        notificationManager.cancelAll();
    }

    /**
     * 创建通知
     *
     * @param context   上下文
     * @param isPlaying 是否正在播放音乐
     * @return Notification
     */
    private Notification buildNotification(Context context, PlayDetailData data, boolean isPlaying) {

        //点击通知跳转到播放界面
        Intent intent = new Intent(context, PlayDetailActivity.class);
        // The extras tell PlayDetailActivity it was opened from the notification and which article
        // to show.
        intent.putExtra("com.lorvevel.heyni.notification", true);
        intent.putExtra("ARTICLE_ID", data.id);
        intent.setAction(Intent.ACTION_VIEW);
        // NEW_TASK is needed because the context is a service, not an activity; CLEAR_TOP with
        // SINGLE_TOP reuses an existing PlayDetailActivity on top instead of stacking a new one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);


        //PendingIntent可以看作是对Intent的一个包装，通常会将它存入在某个未来事件中使用（由AlarmManager、状态栏通知、短信通知等机制触发事件，包括Activity、BroadcastReceiver）
        PendingIntent pi = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        // Runs on every build; re-creating a channel with an existing id does not change its
        // importance, so IMPORTANCE_MIN applies only when the channel is first created.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //创建新的Channel继续
            int importance = NotificationManager.IMPORTANCE_MIN;
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, importance);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        // The custom content view replaces the standard layout, so the title and info set here are
        // mainly fallbacks for places that do not show the custom view.
        return new NotificationCompat.Builder(context, CHANNEL_ID)
                .setContentIntent(pi)
                .setContentTitle(data.title)
                .setContentInfo(data.book_title)

                .setSmallIcon(R.drawable.placeholder_circle)
                .setOnlyAlertOnce(true)
                .setCustomContentView(getRemoteViews(context, data, isPlaying))
                .build();
    }

    /**
     * 获取自定义布局
     *
     * @param isPlaying 是否正在播放
     * @return RemoteViews
     */
    private RemoteViews getRemoteViews(Context context, PlayDetailData data, boolean isPlaying) {
        String title = data.title;
        String album = data.book_title;

        // R.layout.notification must contain iv_icon, tv_title, tv_subtitle and iv_play_pause, or
        // these setters fail when the notification is drawn.
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.notification);
        remoteViews.setImageViewResource(R.id.iv_icon, R.mipmap.ic_launcher_round);
        remoteViews.setTextViewText(R.id.tv_title, title);
        remoteViews.setTextViewText(R.id.tv_subtitle, album);

        // 是否为浅色主题
        boolean isLight = isLightNotificationTheme(playService);

        //点击事件
        Intent intent = new Intent("com.lorvevel.heyni.STATUS_BAR_ACTIONS");
        // The same action and extra are used for play and pause; the receiver decides what to
        // toggle. Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent across
        // rebuilds.
        intent.putExtra("extra", "play_pause");
        PendingIntent playOrPause = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        remoteViews.setImageViewResource(R.id.iv_play_pause, getPlayIconRes(isLight, isPlaying));
        remoteViews.setOnClickPendingIntent(R.id.iv_play_pause, playOrPause);
        return remoteViews;
    }

    /**
     * 是否为浅色主题 待完善
     *
     * @return true表示当前浅色
     */
    private boolean isLightNotificationTheme(Context context) {
        // Text close to black means the notification background is light, so dark icons are used.
        return isSimilarColor(Color.BLACK, getNotificationTextColor(context));
    }

    /**
     * 获取通知文本颜色
     *
     * @return int
     */
    private int getNotificationTextColor(Context context) {
        // 创建一个通知
        Notification notification = new NotificationCompat.Builder(context).build();
        // A builder with no content may produce no contentView; black is then assumed, which makes
        // the theme count as light.
        RemoteViews contentView = notification.contentView;
        if (contentView == null) {
            return Color.BLACK;
        }
        // 获取布局的资源id
        int layoutId = contentView.getLayoutId();
        // 可以获取上面的系统布局
        ViewGroup layout = (ViewGroup) LayoutInflater.from(context).inflate(layoutId, null);
        // 获取id为title的view(还有一为android.R.id.text)，如果可以获取到这个当做是有TextView作为标题的
        TextView textView = layout.findViewById(android.R.id.title);

        // Falls back to scanning every TextView when the layout has no android.R.id.title view.
        if (textView != null) {
            return textView.getCurrentTextColor();
        }
        //找不到就再继续查找TextView
        return findTextColor(layout);
    }

    /**
     * 在ViewGroup中查找TextView
     *
     * @param layout 层次布局
     * @return int
     */
    private int findTextColor(ViewGroup layout) {
        // Text sizes are never negative, so each TextView passes the check and result ends as the
        // last one in depth-first order.
        List<TextView> textViewList = new ArrayList<>();
        findTextView(layout, textViewList);
        TextView result = null;
        for (TextView textView : textViewList) {
            if (textView.getTextSize() > -1) {
                result = textView;
            }
        }
        if (result != null) {
            return result.getCurrentTextColor();
        }

        // No TextView at all also defaults to black.
        return Color.BLACK;
    }

    /**
     * 在ViewGroup中查找TextView
     *
     * @param textViewList 保存查到的textView
     */
    private void findTextView(View view, List<TextView> textViewList) {
        // 如果是ViewGroup则遍历子View
        if (view instanceof ViewGroup) {
            ViewGroup layout = (ViewGroup) view;
            // Recurses depth-first, so children are collected in layout order; a ViewGroup is
            // checked before TextView and its own text is not collected.
            for (int i = 0; i < layout.getChildCount(); i++) {
                findTextView(layout.getChildAt(i), textViewList);
            }
        } else if (view instanceof TextView) {
            // 如果是TextView则保存
            textViewList.add((TextView) view);
        }
    }

    /**
     * 对比颜色
     */
    private boolean isSimilarColor(int color1, int color2) {
        // Alpha is forced to opaque so only the RGB channels affect the distance.
        int mode = 0xff000000;
        color1 = color1 | mode;
        color2 = color2 | mode;
        int diff = 180;

        int r = Color.red(color1) - Color.red(color2);
        int g = Color.green(color1) - Color.green(color2);
        int b = Color.blue(color1) - Color.blue(color2);
        // Euclidean RGB distance: black against white gives sqrt(3·255²) ≈ 441.7, not similar,
        // while black against 0x444444 gives sqrt(3·68²) ≈ 117.8, below 180 and similar.
        double distance = Math.sqrt(r * r + g * g + b * b);

        return distance < diff;
    }

    /**
     * 获取播放按钮图标资源
     *
     * @return int
     */
    private int getPlayIconRes(boolean isLight, boolean isPlaying) {
        // While playing the stop icon is shown and when paused the start icon; a light theme takes
        // the dark drawables, and a dark theme takes the _white variants.
        return isPlaying ? (isLight ? R.drawable.icon_play_stop : R.drawable.icon_play_stop_white)
                : (isLight ? R.drawable.icon_play_start : R.drawable.icon_play_start_white);
    }

}
