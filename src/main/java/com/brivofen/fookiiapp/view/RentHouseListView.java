/*
 * A paginated RentHouseEntity listing screen: list updates, stop controls for paging, visibility
 * and status displays, and detail navigation with an Intent built by the caller.
 */
package com.brivofen.fookiiapp.view;

import android.content.Intent;

import com.brivofen.fookiiapp.entity.RentHouseEntity;

import java.util.ArrayList;

public interface RentHouseListView {
	void setLoadMoreView(boolean type);
	void stopLoadMore();
	void stopRefresh();
	void loadMoreData(ArrayList<RentHouseEntity> list);
	void updateListView(ArrayList<RentHouseEntity> list);

	void setDelImgVisible(int visible);
	void setAdapter(ArrayList<RentHouseEntity> list);
	void setListViewVisible(int visible);
	void showNoNetView();
	void showLoadingView();
	void dissLoadingView();
	void showToast(String value);
	void failedLoadData();
	
	void stepToDetail(Intent intent);
	
	/**
	 * City name and keyword are the two values the view returns.
	 */
	String getCityname();
	String getKeyword();
}
