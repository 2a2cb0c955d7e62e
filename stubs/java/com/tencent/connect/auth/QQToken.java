// Stand-in for the QQ open SDK's QQToken (com.tencent.connect.auth), which no registry serves: the app
// id that QQ's chat (WPA) is opened for. Nobody signs in here, so it holds no access token.
package com.tencent.connect.auth;

public class QQToken {
    private final String appId;

    public QQToken(String appId) {
        this.appId = appId;
    }

    public String getAppId() {
        return appId;
    }
}
