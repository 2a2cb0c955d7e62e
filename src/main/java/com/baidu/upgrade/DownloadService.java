/*
 * Downloads the update package through the Baidu SDK while showing a progress notification, and
 * installs the package when the download completes. onStartCommand builds the notification and
 * starts the download with an UpdateDownloadCallback bound to this service's handler; the callback
 * turns SDK events into messages, and the handler either moves the progress bar or cancels the
 * notification and installs. Notification id 1 is shared by the first post, each progress update
 * and the final cancel.
 */
package com.baidu.upgrade;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.view.View;
import android.widget.RemoteViews;

import com.baidu.autoupdatesdk.AppUpdateInfo;
import com.baidu.autoupdatesdk.BDAutoUpdateSDK;
import com.brivofen.fookiiapp.R;

public class DownloadService extends Service {

    private RemoteViews views = null;
    private NotificationManager nfm = null;
    Notification ntf;

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Intents lacking the "apkInfo" extra, such as a null intent, do nothing beyond the
        // default return.
        if (intent != null && intent.hasExtra("apkInfo")) {
            showNotification();
            AppUpdateInfo updateInfo = intent.getParcelableExtra("apkInfo");
            if (updateInfo != null) {
                BDAutoUpdateSDK.cpUpdateDownload(getApplicationContext(), updateInfo, new UpdateDownloadCallback(handler));
            }
            return super.onStartCommand(intent, flags, startId);
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * The handler is created while the service is constructed on the main thread, so callback
     * messages are processed there. Only loading and finish messages are acted on; start, failed
     * and stop fall to the default branch.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case UpdateDownloadCallback.DOWNLOAD_LOADING:
                    // msg.obj holds the boxed percent from onPercent, drawn against the bar
                    // maximum of 100, so 45 shows as a 45% bar; views and ntf were set by
                    // showNotification before the download began.
                    int current = (int) msg.obj;
                    views.setProgressBar(R.id.notification_progress_bar, 100, current, false);
                    views.setTextViewText(R.id.notification_progress_progress_text, current + "%");
                    // Re-posting ntf under the same id updates the existing notification with the
                    // changed RemoteViews.
                    nfm.notify(1, ntf);
                    break;
                case UpdateDownloadCallback.DOWNLOAD_FINISH:
                    nfm.cancel(1);
                    //安装
                    String filePath = (String) msg.obj;
                    BDAutoUpdateSDK.cpUpdateInstall(DownloadService.this.getApplicationContext(), filePath);
                    break;
                default:
                    break;
            }
        }
    };

    private void showNotification() {
        nfm = (NotificationManager) this
                .getSystemService(android.content.Context.NOTIFICATION_SERVICE);

        // 更新提示layout
        views = new RemoteViews(this.getPackageName(),
                R.layout.notification_progress_layout);
        views.setImageViewResource(R.id.notification_progress_icon,
                R.drawable.fookii_log_2);
        views.setProgressBar(R.id.notification_progress_bar, 100, 0, false);
        views.setTextViewText(R.id.notification_progress_progress_text, "0%");

        // 版本更新通知
        String versionName = getResources().getString(R.string.app_name)
                + "正在更新";
        views.setTextViewText(R.id.notification_progress_title_text,
                versionName);
        views.setTextColor(R.id.notification_progress_title_text, Color.parseColor("#000000"));
        views.setViewVisibility(R.id.notification_progress_bar, View.VISIBLE);

        ntf = new Notification.Builder(getApplicationContext())
                .setContent(views)
                .setContentTitle("")
                .setContentText("")
                .setSmallIcon(R.drawable.fookii_log_2)
                .setAutoCancel(true)
                .setLargeIcon(BitmapFactory.decodeResource(this.getResources(),
                        R.drawable.fookii_log_2)).build();
        // Plain assignment replaces the flags the builder set, including auto-cancel, leaving only
        // no-clear so the progress notification cannot be swiped away.
        ntf.flags = Notification.FLAG_NO_CLEAR;
        nfm.notify(1, ntf);
    }
}
