/*
 * Declares a paged promotion list. setAdapter, updateListView and loadMoreView each take an
 * ArrayList of PromotionEntity, with refresh, load-more and toast controls.
 */
package com.brivofen.fookiiapp.view;

import com.brivofen.fookiiapp.entity.PromotionEntity;

import java.util.ArrayList;

public interface PromotionListView {
    public void showLoadingView();

    public void showToast(String msg);

    public void dissLoadingView();

    public void stopRefresh();

    public void stopLoadMore();

    public void setAdapter(ArrayList<PromotionEntity> data);

    public void updateListView(ArrayList<PromotionEntity> data);

    public void loadMoreView(ArrayList<PromotionEntity> data);

    public void setLoadMoreViewVisible(boolean isLoadMore);

    /**
     * 设置各种不同情况处理的界面
     */
    public void showErrorView(int which);
}
