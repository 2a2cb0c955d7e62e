/*
 * Reads the installed app's versionName from the PackageManager and never returns null.
 */
package com.baidu.upgrade;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 当前安装版本
 */
public class AppUpdate {

    /**
     * 安装包的 versionName; 取不到时返回 ""
     */
    public static String getVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            // A package may declare no versionName; that null also becomes "".
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
