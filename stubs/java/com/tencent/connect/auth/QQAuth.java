// Stand-in for the QQ open SDK's QQAuth (com.tencent.connect.auth), which no registry serves: the
// sign-in handle of an app id, giving the token that QQ's chat (WPA) is opened with.
package com.tencent.connect.auth;

import android.content.Context;

public class QQAuth {
    private final QQToken qqToken;

    private QQAuth(String appId) {
        qqToken = new QQToken(appId);
    }

    public static QQAuth createInstance(String appId, Context context) {
        return new QQAuth(appId);
    }

    public QQToken getQQToken() {
        return qqToken;
    }
}
