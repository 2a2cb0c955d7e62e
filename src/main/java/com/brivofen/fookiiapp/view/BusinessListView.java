/*
 * Declares the screen operations for a paginated BusinessEntity list: list and paging updates,
 * visibility toggles, category text, status and error displays, and navigation that receives
 * Intents built by the caller.
 */
package com.brivofen.fookiiapp.view;

import android.content.Intent;

import com.brivofen.fookiiapp.entity.BusinessEntity;

import java.util.ArrayList;

public interface BusinessListView {
	void setLoadMoreView(boolean type);
	void stopLoadMore();
	void stopRefresh();
	void loadMoreData(ArrayList<BusinessEntity> list);
	void updateListView(ArrayList<BusinessEntity> list);
	
	void setDelImgVisible(int visible);
	void setCategoryVisible(int visible);
	void setCategoryTxt(String value);
	void setAdapter(ArrayList<BusinessEntity> list);
	void setListViewVisible(int visible);
	void setBannerVisible(int visible);
	void showNoNetView();
	void showLoadingView();
	void dissLoadingView();
	void showToast(String value);
	void failedLoadData();
	
	void stepToDetail(Intent intent);
	void stepToWeb(Intent intent);
	
	/**
	 * The only value the view hands back to its caller.
	 */
	String getKeyword();
}
