// Stand-in for Baidu's update SDK (com.baidu.autoupdatesdk), which no registry serves: an update
// package already downloaded (BDAutoUpdateSDK.cpUpdateDownload) and waiting to be installed.
package com.baidu.autoupdatesdk;

public class AppUpdateInfoForInstall {
    private final String installPath;

    AppUpdateInfoForInstall(String installPath) {
        this.installPath = installPath;
    }

    public String getInstallPath() {
        return installPath;
    }
}
