/*
 * Downloads an update package from the url extra, shows progress in a custom notification and
 * launches the installer when done. onHandleIntent builds the notification, then runs downFile
 * synchronously on the IntentService worker thread. The copy loop reports progress through handler
 * messages, which run on the thread that created the service, so notification updates happen
 * outside the copy loop. Fields such as downloadPercent, notification and downloadView are written
 * by the worker and read by the handler.
 */
package com.lorvevel.heyni.service;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.lorvevel.heyni.R;
import com.lorvevel.heyni.constant.Constant;
import com.lorvevel.heyni.utils.LogUtil;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class UpdateService extends IntentService {

    /**
     * Handler message codes: TYPE_INSTALL carries the downloaded File, TYPE_UPDATE refreshes
     * progress from downloadPercent, and TYPE_CANCEL carries a failure text and removes the
     * notification.
     */
    public static final int TYPE_INSTALL = 2;
    public static final int TYPE_UPDATE = 3;
    public static final int TYPE_CANCEL = 4;
    private static final String TAG = LogUtil.makeLogTag(UpdateService.class);

    private Context context;
    private String url;
    private Notification notification;
    private RemoteViews downloadView;
    private NotificationManager notificationManager;

    private File tempFile = null;
    /**
     * When true, the copy loop stops and the partial file is deleted instead of installed.
     */
    private boolean cancelUpdate = false;
    /**
     * Last progress percent published to the notification, 0 to 100; reset to 0 after a finished
     * download.
     */
    private int downloadPercent = 0;
    /**
     * Fixed id, so each notify replaces the same notification rather than stacking new ones.
     */
    private int notificationId = 1234;
    public UpdateService() {
        super(TAG);

    }

    @Override
    protected void onHandleIntent(Intent intent) {
        context = this;
        url = intent.getStringExtra("url");
        // Without a url nothing is shown and the service just finishes this intent.
        if(TextUtils.isEmpty(url))
            return;
        notificationManager = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
        notification = new Notification();
        notification.icon = android.R.drawable.stat_sys_download;
        notification.tickerText = String.format("%s%s", getString(R.string.app_name), getString(R.string.update));
        notification.when = System.currentTimeMillis();
        notification.defaults = Notification.DEFAULT_LIGHTS;
        downloadView = new RemoteViews(getPackageName(), R.layout.view_update);
        notification.contentView = downloadView;
        notificationManager.notify(notificationId, notification);
        handler.sendEmptyMessage(TYPE_UPDATE);
        downFile(url);
    }

    private void downFile(final String url) {
        // The Runnable is invoked with run(), not on a new Thread, so the download blocks this
        // worker thread until it completes, which keeps the IntentService alive for that time.
        new Runnable() {
            @Override
            public void run() {
                try {
                    HttpClient client = new DefaultHttpClient();
                    HttpGet get = new HttpGet(url);
                    HttpResponse response = client.execute(get);
                    HttpEntity entity = response.getEntity();
                    // Content length can be -1 when the server omits it; the progress computed
                    // below is then negative, and no progress update is sent.
                    long length = entity.getContentLength();
                    InputStream is = entity.getContent();
                    FileOutputStream fileOutputStream = null;
                    if (is != null) {
                        File rootFile = new File(Constant.SDCARD_PATH);
                        if (!rootFile.exists() && !rootFile.isDirectory()) {
                            rootFile.mkdir();
                        }
                        // The file name is the text after the last slash, e.g. a/b/app.apk gives
                        // app.apk; any query string stays in the name.
                        tempFile = new File(Constant.SDCARD_PATH, url.substring(url.lastIndexOf("/") + 1));

                        // An older file with the same name is replaced, not appended to.
                        if (tempFile.exists()) {

                            tempFile.delete();
                        }

                        tempFile.createNewFile();
                        // 以读出流作为参数创建一个带有缓冲的输入流
                        BufferedInputStream bis = new BufferedInputStream(is);

                        fileOutputStream = new FileOutputStream(tempFile);
                        // 已写入流作为参数创建一个带有缓冲的输出流
                        BufferedOutputStream bos = new BufferedOutputStream(fileOutputStream);
                        byte[] buf = new byte[1024];
                        long readSize = 0;
                        int len = 0;
                        while ((len = bis.read(buf)) != -1) {
                            if(cancelUpdate) break;
                            bos.write(buf, 0, len);
                            readSize += len;
                            // Percent of bytes read: with length 2,000,000 and 20,480 bytes read,
                            // 20480/2000000*100 = 1.024, truncated to 1.
                            int progress = (int)((double)readSize / (double)length * 100);
                            // Publishes only when the percent rises by at least one point, so the
                            // notification is rebuilt at most about 100 times.
                            if(progress - downloadPercent >= 1) {
                                downloadPercent = progress;
                                handler.sendEmptyMessage(TYPE_UPDATE);
                            }
                        }
                        // 最后将缓存的输出流写出
                        bos.flush();
                        bos.close();
                        fileOutputStream.flush();
                        fileOutputStream.close();
                        is.close();
                        bis.close();
                    }
                    // A finished download is handed to the handler for install; a cancelled one
                    // has its partial file deleted.
                    if(!cancelUpdate) {
                        Message message = new Message();
                        message.obj = tempFile;
                        message.what = TYPE_INSTALL;
                       handler.sendMessage(message);
                    } else {
                        tempFile.delete();
                    }
                }catch(ClientProtocolException e) {
                    Message message = new Message();
                    message.obj = "更新失败";
                    message.what = TYPE_CANCEL;
                    handler.sendMessage(message);
                }  catch(IOException e) {
                    Message message = new Message();
                    message.obj = "更新失败";
                    message.what = TYPE_CANCEL;
                    handler.sendMessage(message);
                } catch(Exception e) {
                    Message message = new Message();
                    message.obj = "更新失败";
                    message.what = TYPE_CANCEL;
                    handler.sendMessage(message);
                }
            }
        }.run();
    }

    /**
     * Created with the no-argument constructor, so it binds to the looper of the thread that
     * constructs the service.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case TYPE_UPDATE:
                    downloadView.setTextViewText(R.id.update_tvProcess, "已下载" + downloadPercent + "%");
                    downloadView.setProgressBar(R.id.update_pbDownload, 100, downloadPercent, false);
                    notification.contentView = downloadView;
                    notificationManager.notify(notificationId, notification);
                    break;
                case TYPE_INSTALL:
                    // Reset so a later run starts from 0%; stopSelf ends the service once the
                    // installer has been started.
                    downloadPercent = 0;
                    notificationManager.cancel(notificationId);
                    install((File)msg.obj, context);
                    stopSelf();
                    break;
                case TYPE_CANCEL:
                    notificationManager.cancel(notificationId);
                    break;
            }
        }
    };

    /**
     * 安装应用
     *
     * @param file
     *            应用文件
     * @param context
     */
    private void install(File file, Context context) {
        // Opens the package in the system installer as a new task, since the context is a service,
        // not an activity.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);
        // A file:// Uri handed to another app fails from API 24 on; the manifest's FileProvider
        // (external storage) serves the package and the installer gets read access to it.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file),
                "application/vnd.android.package-archive");
        context.startActivity(intent);
    }
}
