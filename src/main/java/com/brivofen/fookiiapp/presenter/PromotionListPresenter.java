/*
 * Loads the promotion goods list one page at a time for a PromotionListView. loadMode records
 * whether the request came from initView (0), onRefresh (1) or onLoadMore (2). The shared callback
 * in loadPromotions uses it to choose the error handling and the show method, so the mode must be
 * set before each request. pageOffset moves by CommonHelper.PAGE_SIZE and is reset to 0 on
 * refresh.
 */
package com.brivofen.fookiiapp.presenter;

import android.content.Context;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.common.CommonHelper;
import com.brivofen.fookiiapp.entity.PromotionEntity;
import com.brivofen.fookiiapp.service.PromotionApi;
import com.brivofen.fookiiapp.service.PromotionApiImpl;
import com.brivofen.fookiiapp.api.LoginApi;
import com.brivofen.fookiiapp.view.PromotionListView;
import com.support.http.callback.ResponseResultCallBack;
import com.support.http.callback.entity.ResponseEntity;
import com.utils.tools.ListUtils;
import com.utils.tools.SharedpreferencesUtil;

import java.util.ArrayList;

import okhttp3.Call;

public class PromotionListPresenter {
    private PromotionApi promotionService;
    private PromotionListView view;
    /**
     * Offset of the next page to request. onLoadMore advances it before sending, and a failed load
     * more steps it back, so the same page is asked for again next time.
     */
    private int pageOffset = 0;
    private int loadMode;

    public PromotionListPresenter(PromotionListView view) {
        this.view = view;
        promotionService = new PromotionApiImpl();
    }

    /**
     * First load. pageOffset is not reset here, so it starts from whatever value it already holds
     * (0 on a new presenter).
     */
    public void initView(Context context) {
        loadMode = 0;
        view.showLoadingView();
        loadPromotions(context);
    }

    private void loadPromotions(Context context) {
        String accessToken = LoginApi.getAccessToken();
        String corpId = SharedpreferencesUtil.getCorpRowId();

        promotionService.getPromotionGoodsList(context, accessToken, corpId, pageOffset, new ResponseResultCallBack() {

            @Override
            public void onError(Call call, Exception ex) {
                view.dissLoadingView();
                // A cancelled call only hides the loading view, with no toast and no mode-specific
                // handling.
                if (!call.isCanceled()) {
                    view.showToast(CommonHelper.getStr(R.string.net_error_msg));

                    if (loadMode == 0) {//第一次加载
                        view.showErrorView(R.drawable.no_net_error);
                    } else if (loadMode == 1) {//下拉刷新
                        view.stopRefresh();
                    } else if (loadMode == 2) {//加载更多
                        pageOffset -= CommonHelper.PAGE_SIZE;
                        view.stopLoadMore();
                    }
                }
            }

            @Override
            public void onResponse(ResponseEntity response) {
                view.dissLoadingView();
                ArrayList<PromotionEntity> list = null;
                // An unsuccessful or null response is handled as an empty list rather than as an
                // error.
                if (response != null && response.isSuccess()) {
                    list = response.getEntitys(PromotionEntity.class);
                }
                int rowSize = ListUtils.getSize(list);
                // Load more stays available only after a full page: if PAGE_SIZE were 20, 20 rows
                // keep it visible and 19 hide it.
                view.setLoadMoreViewVisible(rowSize >= CommonHelper.PAGE_SIZE);
                if (loadMode == 0) {//第一次加载
                    showFirstPage(rowSize, list);
                } else if (loadMode == 1) {//下拉刷新
                    showRefreshedPage(rowSize, list);
                } else if (loadMode == 2) {//加载更多
                    showLoadMorePage(rowSize, list);
                }

            }
        });

    }

    public void onRefresh(Context context) {
        loadMode = 1;
        pageOffset = 0;
        loadPromotions(context);
    }

    public void onLoadMore(Context context) {
        loadMode = 2;
        pageOffset += CommonHelper.PAGE_SIZE;
        loadPromotions(context);
    }

    /**
     * 展示第一页数据(首次加载)
     *
     * @param rowSize
     * @param list
     */
    private void showFirstPage(int rowSize, ArrayList<PromotionEntity> list) {
        // An empty first page shows the no-content view instead of an adapter.
        if (rowSize == 0) {
            view.showErrorView(R.drawable.icon_for_no_content);
        } else {
            view.setAdapter(list);
        }
    }

    /**
     * 展示刷新页面
     *
     * @param rowSize
     * @param list
     */
    private void showRefreshedPage(int rowSize, ArrayList<PromotionEntity> list) {
        view.stopRefresh();

        // An empty refresh result leaves the list already shown untouched; load more behaves the
        // same way.
        if (rowSize != 0) {
            view.updateListView(list);
        }
    }

    /**
     * 展示加载更多页面
     *
     * @param rowSize
     * @param list
     */
    private void showLoadMorePage(int rowSize, ArrayList<PromotionEntity> list) {
        view.stopLoadMore();
        if (rowSize != 0) {
            view.loadMoreView(list);
        }
    }

}
