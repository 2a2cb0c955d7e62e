// Stand-in for Baidu's update SDK (com.baidu.autoupdatesdk), which no registry serves, and for its
// update server. The server holds the package last published for this app (publish(), what the
// app's developer uploads there). A check offers it when its versionCode is above the installed
// one, or, once it is downloaded, offers the downloaded file for install; a download copies it into
// the app's cache, reporting its progress. Check answers arrive on the main thread, as the SDK's do.
package com.baidu.autoupdatesdk;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class BDAutoUpdateSDK {

    private static volatile AppUpdateInfo published;
    private static volatile File publishedApk;

    /** The update server gets a new package of the app, replacing the one before; a null apk withdraws it. */
    public static void publish(int versionCode, String changeLog, File apk) {
        published = apk == null ? null : new AppUpdateInfo(changeLog, versionCode);
        publishedApk = apk;
    }

    public static void cpUpdateCheck(final Context context, final CPCheckUpdateCallback callback) {
        final AppUpdateInfo offer = published;
        final boolean newer = offer != null && offer.getAppVersionCode() > installedVersionCode(context);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                File downloaded = newer ? downloadedFile(context, offer) : null;
                if (downloaded != null && downloaded.exists()) {
                    callback.onCheckUpdateCallback(null, new AppUpdateInfoForInstall(downloaded.getAbsolutePath()));
                } else {
                    callback.onCheckUpdateCallback(newer ? offer : null, null);
                }
            }
        });
    }

    public static void cpUpdateDownload(final Context context, final AppUpdateInfo info, final CPUpdateDownloadCallback callback) {
        final File apk = publishedApk;
        final AppUpdateInfo offer = published;
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (apk == null || offer == null || offer.getAppVersionCode() != info.getAppVersionCode()) {
                    callback.onFail(new IllegalStateException("the update server holds no such package"), null);
                    return;
                }
                File target = downloadedFile(context, info);
                callback.onStart();
                long total = apk.length();
                long done = 0;
                try (InputStream in = new FileInputStream(apk); OutputStream out = new FileOutputStream(target)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                        done += n;
                        callback.onPercent((int) (done * 100 / Math.max(1, total)), done, total);
                    }
                } catch (IOException e) {
                    callback.onFail(e, null);
                    return;
                }
                callback.onDownloadComplete(target.getAbsolutePath());
            }
        }).start();
    }

    /** Hands the downloaded package to the system installer. */
    public static void cpUpdateInstall(Context context, String installPath) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(new File(installPath)), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private static File downloadedFile(Context context, AppUpdateInfo info) {
        File dir = new File(context.getCacheDir(), "bdautoupdate");
        dir.mkdirs();
        return new File(dir, context.getPackageName() + "-" + info.getAppVersionCode() + ".apk");
    }

    private static long installedVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
