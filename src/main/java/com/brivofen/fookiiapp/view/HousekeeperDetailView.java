/*
 * A housekeeper profile screen contract: its setters mostly take a single display String,
 * alongside loading, no-data and network-error states, a call step that uses an Intent built by
 * the caller, and a phone getter.
 */
package com.brivofen.fookiiapp.view;

import android.content.Intent;

public interface HousekeeperDetailView {
	void setHousekeeperDetailName(String value);
	void setHousekeeperGenderidage(String value);
	void setHousekeeperSubject(String value);
	void setHousekeeperImg(String value);
	void setHousekeeperDetailBottomName(String value);
	void setHousekeeperTel(String value);
	/**
	 * The only setter here that takes an int as well as its String.
	 */
	void sethousekeeperDetailVerify(int data,String value);
	void setHousekeeperZhujaiTime(String value);
	void setHousekeeperNativeplace(String value);  
	void setHousekeeperServiceCity(String value);
	void setHousekeeperServicezone(String value);
	void setHousekeeperAddress(String value);
	void setHousekeeperDescribe(String value);
	void showLoadingView();
	void dissLoadView();
	void showNoDataView(String value);
	void stepToCallPhone(Intent intent);
	void showToast(int value);
	void showNoNetErrorView();
	
	String getHousekeeperTel();
}
