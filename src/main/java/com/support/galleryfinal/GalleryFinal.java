/*
 * Starts PhotoPickActivity for a gallery pick or a camera shot and keeps the request code and
 * callback in static fields until the activity hands back its result through deliver. Only one
 * pick can be pending: opening another replaces the stored callback, so the first caller never
 * hears back.
 */
package com.support.galleryfinal;

import android.app.Activity;
import android.content.Intent;

import java.util.Collections;
import java.util.List;

/**
 * Entry points of the picture picker: one picture from the device's pictures, or one new photo
 * from the camera. The chosen path comes back to the callback; a cancelled pick calls nothing.
 */
public class GalleryFinal {

    public interface OnPickResultCallback {
        void onPickSuccess(int requestCode, List<String> paths);

        void onPickFailure(int requestCode, String errorMsg);
    }

    private static CoreConfig coreConfig;
    private static int pendingRequestCode;
    private static OnPickResultCallback pendingCallback;

    public static void init(CoreConfig config) {
        coreConfig = config;
    }

    public static CoreConfig getCoreConfig() {
        return coreConfig;
    }

    public static void openGallerySingle(Activity activity, int requestCode, OnPickResultCallback callback) {
        open(activity, false, requestCode, callback);
    }

    public static void openCamera(Activity activity, int requestCode, OnPickResultCallback callback) {
        open(activity, true, requestCode, callback);
    }

    private static void open(Activity activity, boolean camera, int requestCode, OnPickResultCallback callback) {
        pendingRequestCode = requestCode;
        pendingCallback = callback;
        // Started without a request code; PhotoPickActivity reports through deliver instead.
        activity.startActivity(new Intent(activity, PhotoPickActivity.class)
                .putExtra(PhotoPickActivity.EXTRA_CAMERA, camera));
        if (isNoAnimation()) {
            activity.overridePendingTransition(0, 0);
        }
    }

    static boolean isNoAnimation() {
        // Without init, or with the default config, transitions play normally.
        return coreConfig != null && coreConfig.isNoAnimation();
    }

    /** Hands the result of the pick in progress to its callback: a path, or else an error text. */
    static void deliver(String path, String errorMsg) {
        OnPickResultCallback callback = pendingCallback;
        // Cleared before calling, so each pick reaches its callback at most once, even if the
        // callback starts a new pick.
        pendingCallback = null;
        if (callback == null) return;
        if (path != null) {
            callback.onPickSuccess(pendingRequestCode, Collections.singletonList(path));
        } else if (errorMsg != null) {
            callback.onPickFailure(pendingRequestCode, errorMsg);
        }
    }
}
