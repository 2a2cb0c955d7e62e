/*
 * Carries the server's version-check answer: a version string, the must flag, content text and a
 * download URL, read only through getters. It implements Parcelable so it can travel inside an
 * Intent or Bundle.
 */
package com.baidu.upgrade;

import android.os.Parcel;
import android.os.Parcelable;

public class ApkInfo implements Parcelable {

    private String version;
    // 1:必须更新
    private int must;
    private String content;
    private String url;

    public String getUrl() {
        return url;
    }

    public String getContent() {
        return content;
    }

    public int getMust() {
        return must;
    }

    public String getVersion() {
        return version;
    }

    public ApkInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(version);
        dest.writeInt(must);
        dest.writeString(content);
        dest.writeString(url);
    }

    public static final Creator<ApkInfo> CREATOR = new Creator<ApkInfo>() {
        @Override
        public ApkInfo createFromParcel(Parcel in) {
            return new ApkInfo(in);
        }

        @Override
        public ApkInfo[] newArray(int size) {
            return new ApkInfo[size];
        }
    };

    /**
     * Reads the fields in exactly the order writeToParcel writes them; changing one order without
     * the other shifts every later value into the wrong field.
     */
    protected ApkInfo(Parcel in) {
        version = in.readString();
        must = in.readInt();
        content = in.readString();
        url = in.readString();
    }
}
