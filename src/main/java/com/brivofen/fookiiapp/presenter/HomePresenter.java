/*
 * Sets up the home tab host, registers the push token and handles the back key with an exit
 * confirmation. buildTabs fills the tab fragment list from two AccessControl values and addTab
 * hands it to the view. updateTabs rebuilds the same list in place and lets the view refresh.
 * exitApp, reached only from the exit dialog, saves the exit time, sends collected data, sets the
 * update flag that initView consumes again, and may switch Bluetooth off before closing all
 * activities.
 */
package com.brivofen.fookiiapp.presenter;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;

import com.andriodpn.PushRouter;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.common.CommonHelper;
import com.brivofen.fookiiapp.fragment.MikigooHomePageFragment;
import com.brivofen.fookiiapp.fragment.PersonCenterFragment;
import com.brivofen.fookiiapp.fragment.PropertyHomepageFragment;
import com.brivofen.fookiiapp.api.AccessControl;
import com.brivofen.fookiiapp.api.LoginApi;
import com.brivofen.fookiiapp.view.TabHostView;
import com.support.ble.BluetoothScanner;
import com.support.ble.DoorOpenController;
import com.utils.collection.CollectionDao;
import com.utils.tools.ActivityManager;
import com.utils.tools.SharedpreferencesUtil;
import com.view.PubAlert;

import java.util.ArrayList;

public class HomePresenter {

    /**
     * Reused across rebuilds: buildTabs clears and refills the same list instead of replacing it.
     */
    private ArrayList<Fragment> fragments;
    private TabHostView view;
    /**
     * Kept so exitApp can dismiss the dialog whose button called it.
     */
    private Dialog exitDialog;

    public HomePresenter(TabHostView view) {
        this.view = view;
    }

    public void initView() {
        boolean visible = AccessControl.getMikigooVisible();
        buildTabs(visible);
        // buildTabs runs first so the fragment list exists before the tab host is initialized.
        view.initTabHost();
        registerPushToken();
        // Once per start of the app: exitApp sets the flag again.
        if (SharedpreferencesUtil.getBooleanForDefaultTure("updateFlag")) {
            SharedpreferencesUtil.putBoolean("updateFlag", false);
            view.checkUpdate();
        }
    }

    private void registerPushToken() {
        String accessToken = LoginApi.getAccessToken();
        PushRouter pr = new PushRouter();
        pr.registerToken(accessToken);
    }

    public void addTab() {
        // Existing tabs are removed first, so repeated calls replace the tabs rather than append
        // to them.
        if (view.getTabCount() != 0)
            view.removeAllTabs();
        view.addTab(fragments);
    }

    private void buildTabs(boolean visible) {
        if (fragments == null) {
            fragments = new ArrayList<>();
        } else {
            fragments.clear();
        }
        // Always two or three tabs: property home first, personal center last, and the middle tab
        // only when it is visible or the user lacks access; e.g. visible false with access true
        // gives two tabs.
        fragments.add(new PropertyHomepageFragment());
        boolean hasAccess = AccessControl.hasAccess();
        if (visible || !hasAccess)
            fragments.add(new MikigooHomePageFragment());
        fragments.add(new PersonCenterFragment());
    }

    public void updateTabs(boolean visible) {
        buildTabs(visible);
        view.updateTabs();
    }

    public void dispatchKeyEvent(final Activity activity, KeyEvent keyEvent) {
        // Only the first down event of the back key opens the dialog; repeats from holding the key
        // and the up event are ignored.
        if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_DOWN && keyEvent.getRepeatCount() == 0) {
            String tipTitle = "";
            String tipContent = "确定退出" + CommonHelper.getStr(R.string.app_name) + "?";
            String btnText1 = "退出";
            String btnText2 = "取消";
            exitDialog = PubAlert.showExitDialog(activity, tipTitle, tipContent, btnText1, btnText2, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    exitApp(activity);
                }
            });
        }
    }

    private void exitApp(Activity activity) {
        if (exitDialog != null) {
            exitDialog.dismiss();
        }
        // Exit time is stored in whole seconds as text, e.g. 12345 ms gives "12".
        SharedpreferencesUtil.putString("exitTime", System.currentTimeMillis() / 1000 + "");
        CollectionDao.sendCollectionToService();
        // Sets the flag again so the next initView runs the update check.
        SharedpreferencesUtil.putBoolean("updateFlag", true);
        // Bluetooth is only touched on devices that support it.
        if (BluetoothScanner.isSupportBluetooth(activity)) {
            if (!BluetoothScanner.getBlueth().isBluethOnForPrev()) { // 之前蓝牙没开的情况下，关闭蓝牙
                BluetoothScanner.getBlueth().closeBluetooth();
                DoorOpenController.stopBleService(activity);
            }
        }
        ActivityManager.getActivityManager().appExit();

    }
}
