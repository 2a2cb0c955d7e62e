// Stand-in for Baidu's update SDK (com.baidu.autoupdatesdk), which no registry serves: an update
// package already downloaded and waiting to be installed. None is ever downloaded here.
package com.baidu.autoupdatesdk;

public class AppUpdateInfoForInstall {
    private final String installPath;

    private AppUpdateInfoForInstall(String installPath) {
        this.installPath = installPath;
    }

    public String getInstallPath() {
        return installPath;
    }
}
