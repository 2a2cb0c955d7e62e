/*
 * Declares a list screen for FamilyEducationEntity items. setAdapter, updateListView and
 * loadMoreData each take an ArrayList of entries, and stopRefresh and stopLoadMore end the two
 * loading states. setLoadMoreView takes a boolean, and two navigation calls take a caller-built
 * Intent.
 */
package com.brivofen.fookiiapp.view;

import android.content.Intent;

import com.brivofen.fookiiapp.entity.FamilyEducationEntity;

import java.util.ArrayList;

public interface FamilyEducationView {
    public void stepToDetail(Intent intent);

    public void stepToMyHouseInfo(Intent intent);

    /**
     * The keyword comes back as a String read from the screen, so callers fetch it when needed
     * instead of holding their own copy.
     */
    public String getKeyword();

    public void showToast(String msg);

    public void stopRefresh();

    public void stopLoadMore();

    public void setListViewVisible(int visible);

    public void setDelImgVisible(int visible);

    public void setCategoryVisible(int visible);

    public void setAdapter(ArrayList<FamilyEducationEntity> data);

    public void updateListView(ArrayList<FamilyEducationEntity> data);

    public void loadMoreData(ArrayList<FamilyEducationEntity> data);

    public void setCategoryTxt(String str);

    public void setLoadMoreView(boolean isMoreData);

    public void failedLoadData();

    public void showNoNetView();

    public void showLoadingView();

    public void dissLoadingView();
}
