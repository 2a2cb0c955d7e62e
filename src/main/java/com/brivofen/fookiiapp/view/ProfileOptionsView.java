/*
 * An options screen with three init calls and inteTetle, which takes a String; it closes with a
 * result Bundle.
 */
package com.brivofen.fookiiapp.view;

import android.os.Bundle;

public interface ProfileOptionsView {
	void initMenView();
	void initWomenView();
	void initPrivacyView();
	void inteTetle(String value);
	void finishViewForResult(Bundle bundle);

}
