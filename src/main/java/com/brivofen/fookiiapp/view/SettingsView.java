/*
 * A settings screen with int visibility setters, update text, loading and toast displays, login
 * navigation with or without an Intent, and closing.
 */
package com.brivofen.fookiiapp.view;

import android.content.Intent;

public interface SettingsView {
	void setExitBtnVisible(int visible);
	void setUpdateText(String value);
	void updatePushView(int visible);
	void showLoadingView(String value);
	void hiddenLoadingView();
	void stepToLogin(Intent intent);
	void stepToLogin();
	void stepToSetPassword();
	void showToast(String value,boolean type);
	void finishView();
}
