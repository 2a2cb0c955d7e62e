// Stand-in for Baidu's update SDK (com.baidu.autoupdatesdk), which no registry serves: an update that
// the update server offers. The stand-in server offers none, so no instance is ever made here.
package com.baidu.autoupdatesdk;

import android.os.Parcel;
import android.os.Parcelable;

public class AppUpdateInfo implements Parcelable {
    private final String appChangeLog;

    private AppUpdateInfo(String appChangeLog) {
        this.appChangeLog = appChangeLog;
    }

    public String getAppChangeLog() {
        return appChangeLog;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(appChangeLog);
    }

    public static final Creator<AppUpdateInfo> CREATOR = new Creator<AppUpdateInfo>() {
        @Override
        public AppUpdateInfo createFromParcel(Parcel source) {
            return new AppUpdateInfo(source.readString());
        }

        @Override
        public AppUpdateInfo[] newArray(int size) {
            return new AppUpdateInfo[size];
        }
    };
}
