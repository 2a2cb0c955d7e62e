/*
 * A password-change screen contract: it shows messages and loading state, closes itself, and
 * returns the old, new and confirmation password text.
 */
package com.brivofen.fookiiapp.view;

import android.widget.ImageView;

public interface ChangePasswordView {
	void setDeleteImgVisible(ImageView view, int visible);
	void showToast(boolean type , String value);
	void showLoadingView(String value);
	void hiddenLoadingView();
	void finishView();
	
	String getOldPass();
	String getNewPass();
	String getConfirmPass();
}
