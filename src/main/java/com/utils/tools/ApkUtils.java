/*
 * Answers whether this app is in front by looking up its own process, by package name, among the
 * running processes the system reports.
 */
package com.utils.tools;

import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;

import java.util.List;

public class ApkUtils {

    /**
     * Whether this app's process is the one the user sees.
     */
    public static boolean isRunningForeground(Context context) {
        android.app.ActivityManager am = (android.app.ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes != null) {
            for (RunningAppProcessInfo process : processes) {
                if (process.processName.equals(context.getPackageName())) {
                    // The first process with the package name decides; a null list or no match
                    // gives false.
                    return process.importance == RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
                }
            }
        }
        return false;
    }
}
