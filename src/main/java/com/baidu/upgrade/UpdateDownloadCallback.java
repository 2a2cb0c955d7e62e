/*
 * Adapts the Baidu SDK download callbacks into Handler messages, so DownloadService, which owns
 * the handler, handles progress and completion on the handler's thread. Each callback sends one
 * message whose what is one of the five constants below.
 */
package com.baidu.upgrade;

import android.os.Handler;
import android.os.Message;

import com.baidu.autoupdatesdk.CPUpdateDownloadCallback;

public class UpdateDownloadCallback implements CPUpdateDownloadCallback {
    /**
     * DownloadService's handler matches these codes and acts only on DOWNLOAD_LOADING and
     * DOWNLOAD_FINISH.
     */
    public static final int DOWNLOAD_START = 0;
    public static final int DOWNLOAD_FAILED = 1;
    public static final int DOWNLOAD_LOADING = 2;
    public static final int DOWNLOAD_STOP = 3;
    public static final int DOWNLOAD_FINISH = 4;

    Handler handler;

    public UpdateDownloadCallback(Handler handler) {
        this.handler = handler;
    }


    /**
     * 下载完成
     *
     * @param filePath 安装包路径
     */
    @Override
    public void onDownloadComplete(String filePath) {
        Message msg = handler.obtainMessage();
        msg.what = DOWNLOAD_FINISH;
        // The file path travels in msg.obj and is passed unchanged to the install call.
        msg.obj = filePath;
        handler.sendMessage(msg);
    }

    /**
     * 下载失败
     *
     * @param t           失败原因
     * @param strResponse 服务器返回信息
     */
    @Override
    public void onFail(Throwable t, String strResponse) {
        Message msg = handler.obtainMessage();
        msg.what = DOWNLOAD_FAILED;
        // The failure cause rides in obj, while the server text strResponse is not forwarded.
        msg.obj = t;
        handler.sendMessage(msg);
    }

    /**
     * 网络下载百分比回调
     *
     * @param percent      网络下载百分比
     * @param rate         下载整体进度
     * @param contentTotal 安装包总大小
     */
    @Override
    public void onPercent(int percent, long rate, long contentTotal) {
        Message msg = handler.obtainMessage();
        msg.what = DOWNLOAD_LOADING;
        // Only the percent is forwarded, boxed as an Integer; rate and contentTotal are dropped.
        msg.obj = percent;
        handler.sendMessage(msg);
    }

    /**
     * 开始下载新安装包
     */
    @Override
    public void onStart() {
        Message msg = handler.obtainMessage();
        msg.what = DOWNLOAD_START;
        handler.sendMessage(msg);
    }

    /**
     * 下载过程中暂停回调
     */
    @Override
    public void onStop() {
        Message msg = handler.obtainMessage();
        msg.what = DOWNLOAD_STOP;
        handler.sendMessage(msg);
    }
}
