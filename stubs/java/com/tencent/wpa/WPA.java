// Stand-in for the QQ open SDK's WPA (com.tencent.wpa), which no registry serves: opens a QQ chat with
// a service number through the QQ app's chat link.
package com.tencent.wpa;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.tencent.connect.auth.QQToken;

public class WPA {
    private final Activity activity;
    private final QQToken qqToken;

    public WPA(Activity activity, QQToken qqToken) {
        this.activity = activity;
        this.qqToken = qqToken;
    }

    public void startWPAConversation(String uin, String sigt) {
        Uri chat = Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + Uri.encode(uin)
                + "&appid=" + Uri.encode(qqToken.getAppId()) + "&sigt=" + Uri.encode(sigt));
        activity.startActivity(new Intent(Intent.ACTION_VIEW, chat));
    }
}
