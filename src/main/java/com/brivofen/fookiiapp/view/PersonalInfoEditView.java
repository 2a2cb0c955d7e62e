/*
 * A profile editing screen contract: five fields, each with a matching setter and getter, loading
 * and toast displays, and navigation by Class and Bundle.
 */
package com.brivofen.fookiiapp.view;

import android.os.Bundle;

import com.view.CircularImage;

public interface PersonalInfoEditView {
	void setNeakName(String value);
	void setSex(String value);
	void setBirthday(String value);
	void setProfession(String value);
	void setHobby(String value);
	void showLoadingView(String value);
	void hiddenLoadingView();
	void showToast(boolean type , String value);
	void stepToNext(Class clz ,Bundle bundle);
	
	String getNeakName();
	String getSex();
	String getBirthday();
	String getProfession();
	String getHobby();
	
	/**
	 * Returns the widget itself, not a value.
	 */
	CircularImage getOwnerImg();
}
