// Stand-in for Tencent XG push (com.tencent.android.tpush), which no registry serves: the callback
// that a notification arriving from the push channel is handed to before it is shown.
package com.tencent.android.tpush;

public interface XGPushNotifactionCallback {

    void handleNotify(XGNotifaction notifaction);
}
