/*
 * Declares a paginated housekeeper list screen: full-list and more-loaded updates, stop controls
 * for paging, visibility toggles, category labels, status displays, and two navigation steps with
 * Intents built by the caller.
 */
package com.brivofen.fookiiapp.view;

import android.content.Intent;

import com.brivofen.fookiiapp.entity.HouseKeeperEntity;

import java.util.ArrayList;

public interface HousekeeperListView {
	void setLoadMoreView(boolean type);
	void stopLoadMore();
	void stopRefresh();
	void loadMoreData(ArrayList<HouseKeeperEntity> list);
	void updateListView(ArrayList<HouseKeeperEntity> list);
	
	void setDelImgVisible(int visible);
	void setCategoryVisible(int visible);
	/**
	 * Service, gender and age labels each have their own setter.
	 */
	void setCategoryServiceTxt(String value);
	void setCategoryGenderTxt(String value);
	void setCategoryAgeTxt(String value);
	void setAdapter(ArrayList<HouseKeeperEntity> list);
	void setListViewVisible(int visible);

	void showNoNetView();
	void showLoadingView();
	void dissLoadingView();
	void showToast(String value);
	void failedLoadData();
	
	void stepToDetail(Intent intent);
	void stepToMyHouseInfo(Intent intent);
	
	/**
	 * The only value the view returns.
	 */
	String getKeyword();
}
