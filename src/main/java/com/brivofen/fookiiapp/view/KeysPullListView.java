/*
 * A KeysEntity list screen contract with three list-receiving methods, a boolean load-more toggle,
 * stop calls for refresh and load-more, loading and network-error displays, and toasts.
 */
package com.brivofen.fookiiapp.view;

import com.brivofen.fookiiapp.entity.KeysEntity;

import java.util.ArrayList;

public interface KeysPullListView {
	void loadMoreViewForListView(ArrayList<KeysEntity> list);
	void refreshListView(ArrayList<KeysEntity> list);
	void setAdapter(ArrayList<KeysEntity> list);
	void setPullLoadVisible(boolean type);
	void showLoadingView();
	void showNetErrorView();
	void dissLoadingView();
	void dissLoadingView(String value);
	void stopLoadMore();
	void stopRefresh();
	void showToast(String value);
}
