/*
 * A house detail screen contract: each setter receives one display String, a list of image Strings
 * or an Integer list, alongside loading, no-data and network-error states and a call step that
 * uses an Intent built by the caller.
 */
package com.brivofen.fookiiapp.view;

import android.content.Intent;

import java.util.ArrayList;

public interface HouseDetailView {
	void sethouseTel(String value);
	void setBannerVisible(int visible);
	void setHouseImg(ArrayList<String> list);
	void setHouseDetailDetailName(String value);
	void setHouseDetailDetailAllName(String value);
	void sethousexiaoquName(String value);
	void sethousexiaoquAddress(String value);
	void showHousetype(String value);
	void showHousehuxing(String value);
	void showHousemianji(String value);
	void showHouseloucen(String value);
	void sethousewuyexia(String value);
	void setHousedescrebe(String value);
	void setHousesheshi(ArrayList<Integer> list);
	void showHouseprise(String value);
	void showNoNetErrorView();
	void showNoDataView(String value);
	void showLoadingView();
	void dissLoadView();
	/**
	 * Takes an int instead of a String, unlike the toast methods of most sibling views.
	 */
	void showToast(int value);
	
	void stepToCallPhone(Intent intent);
	
	/**
	 * Returns the phone value, the counterpart of sethouseTel.
	 */
	String gethouseTel();
}
