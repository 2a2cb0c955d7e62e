/*
 * Sets up process-wide services when the application starts: it stores the application context in
 * a static field for other classes, installs the crash handler, registers a push-notification
 * callback, configures the image gallery, records the entry time and starts location updates. The
 * push callback chooses where a tapped notification leads, depending on whether the app is in the
 * foreground. MultiDex is installed in attachBaseContext, which runs before onCreate.
 */
package com.brivofen.fookiiapp.common;

import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.multidex.MultiDex;

import com.andriodpn.PushRouter;
import com.baidu.BaiDuLocationListener;
import com.baidu.BaiduLocation;
import com.brivofen.fookiiapp.entity.PushEntity;
import com.support.eventbus.EventBus;
import com.support.galleryfinal.CoreConfig;
import com.support.galleryfinal.FunctionConfig;
import com.support.galleryfinal.GalleryFinal;
import com.tencent.android.tpush.XGNotifaction;
import com.tencent.android.tpush.XGPushManager;
import com.tencent.android.tpush.XGPushNotifactionCallback;
import com.utils.photo.GlideImageLoader;
import com.utils.photo.GlidePauseOnScrollListener;
import com.utils.tools.ApkUtils;
import com.utils.tools.SharedpreferencesUtil;

import java.util.ArrayList;

public class App extends Application {

    /**
     * Set in onCreate and read through getContext. It is null until onCreate has run.
     */
    private static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        // Must be assigned first, because the crash handler and the push callback below both read
        // appContext.
        appContext = getApplicationContext();
        CrashHandler.getInstance().init(appContext);

        setupPushCallback();
        initConfig();
        enterApplicationTime();
        BaiduLocation.init(appContext);
        BaiduLocation.start(new BaiDuLocationListener());
    }


    public void initConfig() {
        GlideImageLoader photoImageLoader = new GlideImageLoader();
        GlidePauseOnScrollListener galleryListener = new GlidePauseOnScrollListener(false, true);

        ArrayList<String> selected = new ArrayList<>();
        // An empty selection list is passed, so the gallery config starts with nothing selected.
        FunctionConfig functionConfig = new FunctionConfig.Builder().setSelected(selected).build();
        // GlideImageLoader does the image loading, the pause-on-scroll listener is attached, and
        // gallery animations are turned off.
        CoreConfig coreConfig = new CoreConfig.Builder(this, photoImageLoader)
                .setFunctionConfig(functionConfig)
                .setPauseOnScrollListener(galleryListener)
                .setNoAnimcation(true)
                .build();
        GalleryFinal.init(coreConfig);
    }


    private void setupPushCallback() {
        XGPushManager.setNotifactionCallback(new XGPushNotifactionCallback() {
            @Override
            public void handleNotify(XGNotifaction notifaction) {
                // The notification's custom content is parsed into a type and a row id. The type
                // later picks the screen class through PushRouter.getPushClass.
                PushEntity entity = PushRouter.getResultForXGCustomInfo(notifaction.getCustomContent());
                String type = entity.type;
                String rowId = entity.rowId;

                // In the background the app is relaunched through its launcher intent, with type
                // and row id wrapped in a bundle under push_bundle, so the starting activity has
                // to unpack them. In the foreground the target screen is opened directly with only
                // the row id.
                if (!ApkUtils.isRunningForeground(appContext)) {

                    Intent launchIntent = getPackageManager().getLaunchIntentForPackage(App.this.getPackageName());
                    launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                    Bundle bundle = new Bundle();
                    bundle.putString("push_row_id", rowId);
                    bundle.putString("push_type", type);
                    launchIntent.putExtra("push_bundle", bundle);
                    // A per-notification request code gives each background notification its own
                    // PendingIntent, so each keeps its own extras.
                    notifaction.getNotifaction().contentIntent = PendingIntent.getActivity(appContext,
                            (int) System.currentTimeMillis(), launchIntent, PendingIntent.FLAG_UPDATE_CURRENT);

                } else {    //当前应用在前台，发送event执行当前页面数据刷新
                    // The event carries true under the tag update_notice_info, so subscribers must
                    // listen on that exact tag.
                    EventBus.getDefault().post(true, "update_notice_info");

                    Intent activityIntent = new Intent(appContext, PushRouter.getPushClass(type));
                    activityIntent.putExtra("push_row_id", rowId);

                    notifaction.getNotifaction().contentIntent = PendingIntent.getActivity(appContext, 0,
                            activityIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                }
                // Runs in both branches, after the content intent has been replaced.
                notifaction.doNotify();
            }
        });
    }

    //设置进入应用时间
    private void enterApplicationTime() {
        // Stored in whole seconds as a string: 5,999 ms becomes "5".
        SharedpreferencesUtil.putString("enterTime", "" + System.currentTimeMillis() / 1000);
    }


    @Override
    protected void attachBaseContext(Context base) {
        // MultiDex has to be installed here, before onCreate, so that classes in secondary dex
        // files can be loaded by the setup code.
        super.attachBaseContext(base);
        // 分包配置
        MultiDex.install(App.this);
    }

    public static Context getContext() {
        return appContext;
    }
}
