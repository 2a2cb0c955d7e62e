/*
 * Static, stateless helpers for sharing. getShareItems builds the menu entries as Bundles holding
 * a drawable id under "imageId" and a string id under "textId". setClipBoard writes a link to the
 * system clipboard and confirms with a toast. The two methods do not depend on each other.
 */
package com.tencent;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import com.brivofen.fookiiapp.R;
import com.view.CustomToast;

import java.util.ArrayList;

/**
 * 分享
 *
 */
public class PersonalShare {

    /**
     * 分享菜单项：图标和文字资源id
     */
    public static ArrayList<Bundle> getShareItems() {

        // List order fixes positions: index 0 is the WeChat friend entry and index 1 is Moments,
        // matching the first two cases handled in AppShareListener.
        ArrayList<Bundle> myShareItems = new ArrayList<Bundle>();

        Bundle share2Fri = new Bundle();
        share2Fri.putInt("imageId", R.drawable.icon_wechat_friend);
        share2Fri.putInt("textId", R.string.wetchat_friend);
        myShareItems.add(share2Fri);

        Bundle share2Comment = new Bundle();
        share2Comment.putInt("imageId", R.drawable.icon_wechat_comment);
        share2Comment.putInt("textId", R.string.wechatMoments);
        myShareItems.add(share2Comment);

        return myShareItems;
    }

    /**
     * 复制链接到剪贴板并提示
     */
    @SuppressLint({"NewApi"})
    public static void setClipBoard(String value, Activity myactivity) {
        int currentApiVersion = android.os.Build.VERSION.SDK_INT;

        String toastTxt = myactivity.getResources().getString(R.string.app_name) + "下载链接复制成功!";
        // android.content.ClipboardManager exists only from Honeycomb (API 11). Older devices get
        // the android.text version instead, and the NewApi lint suppression covers the newer
        // branch.
        if (currentApiVersion >= Build.VERSION_CODES.HONEYCOMB) {
            // 复制内容到剪贴板
            ClipboardManager clip = (ClipboardManager) myactivity.getSystemService(Context.CLIPBOARD_SERVICE);

            // The trimmed value is stored as a URI clip labeled "URI", not as plain text. A null
            // value throws on trim.
            ClipData clipData = ClipData.newUri(myactivity.getContentResolver(), "URI", Uri.parse(value.trim()));
            clip.setPrimaryClip(clipData);

        } else {
            // 得到剪贴板管理器
            android.text.ClipboardManager cmb = (android.text.ClipboardManager) myactivity.getSystemService(Context.CLIPBOARD_SERVICE);

            cmb.setText(value.trim());

        }
        // Runs after either branch, so the confirmation appears whichever clipboard API was used.
        CustomToast.showToast(myactivity, toastTxt, true);
    }
}
