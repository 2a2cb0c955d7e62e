/*
 * A KeysEntity list screen with loading, network-error, dialog and toast displays; dissLoadingView
 * comes in both a no-argument form and a String form.
 */
package com.brivofen.fookiiapp.view;

import com.brivofen.fookiiapp.entity.KeysEntity;

import java.util.ArrayList;

public interface KeysListView {
	void setAdapter(ArrayList<KeysEntity> list);
	void showLoadingView();
	void showNetErrorView();
	void showDialogView();
	void dissLoadingView();
	void dissLoadingView(String value);
	void dismissDialog();
	void showToast(String value,boolean type);
	void stopRefresh();
}
