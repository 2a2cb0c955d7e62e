/*
 * Declares a guide screen's toast by resource id and three navigation calls.
 */
package com.brivofen.fookiiapp.view;

import android.content.Intent;

public interface GuideView {
    public void showToast(int id);
    
    public void stepToHomepageView();
    
    public void stepToLogin();

	public void stepToGuideView(Intent intent);
}
