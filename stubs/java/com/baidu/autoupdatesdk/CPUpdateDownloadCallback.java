// Stand-in for Baidu's update SDK (com.baidu.autoupdatesdk), which no registry serves: the progress of
// an update download.
package com.baidu.autoupdatesdk;

public interface CPUpdateDownloadCallback {

    void onStart();

    void onPercent(int percent, long rate, long contentTotal);

    void onDownloadComplete(String filePath);

    void onFail(Throwable t, String strResponse);

    void onStop();
}
