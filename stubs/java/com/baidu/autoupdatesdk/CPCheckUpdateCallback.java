// Stand-in for Baidu's update SDK (com.baidu.autoupdatesdk), which no registry serves: the answer of
// an update check.
package com.baidu.autoupdatesdk;

public interface CPCheckUpdateCallback {

    /** Both are null when no update is available. */
    void onCheckUpdateCallback(AppUpdateInfo info, AppUpdateInfoForInstall infoForInstall);
}
