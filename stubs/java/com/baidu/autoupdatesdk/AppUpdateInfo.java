// Stand-in for Baidu's update SDK (com.baidu.autoupdatesdk), which no registry serves: an update that
// the update server offers (BDAutoUpdateSDK.publish), with its change log and version code.
package com.baidu.autoupdatesdk;

import android.os.Parcel;
import android.os.Parcelable;

public class AppUpdateInfo implements Parcelable {
    private final String appChangeLog;
    private final int appVersionCode;

    AppUpdateInfo(String appChangeLog, int appVersionCode) {
        this.appChangeLog = appChangeLog;
        this.appVersionCode = appVersionCode;
    }

    public String getAppChangeLog() {
        return appChangeLog;
    }

    public int getAppVersionCode() {
        return appVersionCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(appChangeLog);
        dest.writeInt(appVersionCode);
    }

    public static final Creator<AppUpdateInfo> CREATOR = new Creator<AppUpdateInfo>() {
        @Override
        public AppUpdateInfo createFromParcel(Parcel source) {
            return new AppUpdateInfo(source.readString(), source.readInt());
        }

        @Override
        public AppUpdateInfo[] newArray(int size) {
            return new AppUpdateInfo[size];
        }
    };
}
