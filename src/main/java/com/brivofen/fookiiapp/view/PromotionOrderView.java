/*
 * Declares a paged order list of PromotionOrderEntity items with separate refresh and load-more
 * updates. It adds an int-coded error view and a dialog keyed by a position id string.
 */
package com.brivofen.fookiiapp.view;

import com.brivofen.fookiiapp.entity.PromotionOrderEntity;

import java.util.ArrayList;

public interface PromotionOrderView {
    public void showToast(String msg);

    public void showLoadingView();

    public void dissLoadingView();

    public void showErrorView(int which);

    public void stopRefesh();

    public void stopLoadMore();

    public void setLoadMoreVisible(boolean isVisible);

    public void setAdapter(ArrayList<PromotionOrderEntity> data);

    public void updateRefreshView(ArrayList<PromotionOrderEntity> data);

    public void updateLoadMoreView(ArrayList<PromotionOrderEntity> data);

    /**
     * positionId arrives as a String, not an int index.
     */
    public void showDialog(String positionId);

    public void dissDialog();
}
