/*
 * Shows a non-cancelable update prompt with the change log and two buttons, and on confirmation
 * starts DownloadService with the update info. The must flag changes both buttons: cancelling a
 * mandatory update ends the process, and starting its download finishes the current activity. On a
 * network other than Wi-Fi a second confirmation alert appears before the download starts.
 */
package com.baidu.upgrade;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.autoupdatesdk.AppUpdateInfo;
import com.brivofen.fookiiapp.R;
import com.utils.tools.NetUtil;
import com.view.PubAlert;

public class DownLoadDialog {
    /**
     * Action codes given to DownLoadDialogClick select what a button does; onClick's switch
     * handles CANCEL and DOWNLOAD.
     */
    private static final int CANCEL = 0;
    private static final int DOWNLOAD = 1;
    private static final int DOWNLOAD_IN_BACKGROUND = 2;

    private AppUpdateInfo updateInfo;//更新信息
    private boolean must;

    //下载对话框
    private AlertDialog dialog;
    private TextView contentTxt;
    private Activity activity;
    private Dialog alertDialog;

    public DownLoadDialog(Activity context, AppUpdateInfo updateinfo, boolean must) {
        this.activity = context;
        this.updateInfo = updateinfo;
        this.must = must;
    }

    public void showDownLoadDialog() {
        // The window's layout is replaced only after show(), because showing the AlertDialog is
        // what installs its own default layout, which would overwrite an earlier setContentView.
        dialog = new AlertDialog.Builder(activity).create();
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        Window window = dialog.getWindow();
        // 设置对话框居中
        window.setGravity(Gravity.CENTER);

        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Integer arithmetic gives three quarters of the screen width, for example a
        // 1080-pixel-wide screen gives 3240 / 4 = 810.
        int width = (int) (dm.widthPixels * 3 / 4);
        window.setLayout(width,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        window.setContentView(R.layout.ziizaa_update_app_layout);
        contentTxt = (TextView) window.findViewById(R.id.update_app_content_text);
        Button cancel = (Button) window.findViewById(R.id.update_app_cancel_btn);
        Button update = (Button) window.findViewById(R.id.update_app_update_btn);
        cancel.setOnClickListener(new DownLoadDialogClick(DownLoadDialog.CANCEL));
        update.setOnClickListener(new DownLoadDialogClick(DownLoadDialog.DOWNLOAD));
        String text = updateInfo.getAppChangeLog();
        // The change log is rendered as HTML, so tags in it format the text instead of appearing
        // literally.
        contentTxt.setText(Html.fromHtml(text));
    }

    private void downLoadApk() {
        Intent intent = new Intent(activity, DownloadService.class);
        // The key "apkInfo" must match the one DownloadService checks and reads, or the service
        // starts without downloading anything.
        intent.putExtra("apkInfo", updateInfo);
        activity.startService(intent);
        if (must) {
            activity.finish();
        }
    }

    class DownLoadDialogClick implements View.OnClickListener {
        int action;

        public DownLoadDialogClick(int action) {
            this.action = action;
        }

        @Override
        public void onClick(View v) {
            switch (action) {
                case CANCEL:
                    if (dialog != null) {
                        dialog.dismiss();
                        if (must) {
                            // Ending the process here means a declined mandatory update leaves no
                            // part of the app running.
                            System.exit(0);
                        }
                    }
                    break;
                case DOWNLOAD:
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    boolean isWifi = NetUtil.isWifiEnabled(activity);
                    if (isWifi) {
                        downLoadApk();

                    } else {
                        // Off Wi-Fi the download waits for confirmation in this alert; the update
                        // dialog is already dismissed at this point.
                        alertDialog = PubAlert.showExitAlert(activity, "注意", "建议在wifi环境下进行下载，是否继续下载?", "下载", "取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (alertDialog != null) {
                                    alertDialog.dismiss();
                                }
                                downLoadApk();
                            }
                        });
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
