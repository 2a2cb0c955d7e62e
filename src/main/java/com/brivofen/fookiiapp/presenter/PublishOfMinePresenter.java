/*
 * Drives the screen listing the user's own published records: it fetches that list, deletes a
 * record and toggles a record's visibility, passing each network result to the PublishListView.
 * The loadMode field is shared between the first load and pull-to-refresh, so the fetch callback
 * knows whether to dismiss the full-screen loading view or only stop the refresh indicator. Delete
 * and visibility changes check the access token first and send the user to login when it is empty;
 * the list fetch does not check it. Both changes show a loading dialog, close it on any result
 * that was not cancelled, and ask the view to update its list on success.
 */
package com.brivofen.fookiiapp.presenter;

import android.content.Context;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.api.LoginApi;
import com.brivofen.fookiiapp.common.CommonHelper;
import com.brivofen.fookiiapp.entity.PublishOfMineListEntity;
import com.brivofen.fookiiapp.service.HouseKeeperRepository;
import com.brivofen.fookiiapp.service.PublishApi;
import com.brivofen.fookiiapp.view.PublishListView;
import com.support.http.callback.ResponseResultCallBack;
import com.support.http.callback.entity.ResponseEntity;
import com.utils.tools.ListUtils;
import com.utils.tools.StringUtils;

import java.util.ArrayList;

import okhttp3.Call;

//发布管理
public class PublishOfMinePresenter {
    PublishListView view;
    PublishApi model;
    /**
     * Read inside the fetch callback when the response arrives, not when the request starts, so a
     * later change of mode affects how an earlier in-flight response is shown.
     */
    private int loadMode = 0; // 0 正常加载  1 下拉刷新

    public PublishOfMinePresenter(PublishListView view) {
        this.view = view;
        model = new HouseKeeperRepository();
    }

    public void initView(Context context) {
        loadMode = 0;
        view.showLoadingView();
        getPublishRecordList(context);
    }

    /**
     * 下拉刷新
     *
     * @param context
     */
    public void onRefresh(Context context) {
        loadMode = 1;
        getPublishRecordList(context);
    }

    /**
     * In refresh mode an empty or failed result only stops the refresh indicator and leaves the
     * old list on screen; in normal mode it replaces the screen with the no-content image.
     */
    public void getPublishRecordList(Context context) {
        String accessToken = LoginApi.getAccessToken();
        model.getPublishListOfMine(context, accessToken, new ResponseResultCallBack() {
            @Override
            public void onError(Call call, Exception e) {
                // A cancelled call changes nothing on screen, so the loading view or refresh
                // indicator stays as it was.
                if (!call.isCanceled()) {
                    if (loadMode == 0) {
                        view.showErrorView(R.drawable.no_net_error);
                    } else {
                        view.stopRefresh();
                    }
                    view.showToast(CommonHelper.getStr(R.string.net_error_msg));
                }
            }

            @Override
            public void onResponse(ResponseEntity response) {
                ArrayList<PublishOfMineListEntity> result = null;
                // A null or unsuccessful response leaves result null, which ListUtils.isEmpty
                // treats the same as an empty list.
                if (response != null && response.isSuccess()) {
                    result = response.getEntitys(PublishOfMineListEntity.class);
                }
                if (ListUtils.isEmpty(result)) {
                    if (loadMode == 1) {
                        view.stopRefresh();
                    } else {
                        view.showErrorView(R.drawable.icon_for_no_content);
                    }
                } else {
                    view.setAdapter(result);
                    if (loadMode == 0) {
                        view.dissMissLoadingView();
                    } else {
                        view.stopRefresh();
                    }
                }
            }
        });
    }

    public void deletePublishOfMine(Context context, int position, PublishOfMineListEntity entity) {
        String accessToken = LoginApi.getAccessToken();
        if (StringUtils.isEmpty(accessToken)) {
            view.stepToLogin();
        } else {
            // The numeric type is sent as text by string concatenation, e.g. 3 becomes "3".
            String type = entity.type + "";
            String recordId = entity.id;
            view.showLoadingDialog();
            model.deletePublishOfMine(context, accessToken, type, recordId, new ResponseResultCallBack() {
                @Override
                public void onError(Call call, Exception e) {
                    if (!call.isCanceled()) {
                        view.showToast(CommonHelper.getStr(R.string.net_error_msg));
                        view.dissDialog();
                    }
                }

                @Override
                public void onResponse(ResponseEntity response) {
                    view.dissDialog();
                    if (response != null && response.isSuccess()) {
                        // Resets to normal mode so the next fetch result dismisses the loading
                        // view instead of stopping a refresh.
                        loadMode = 0;
                        view.updateListView();
                        view.showToast(response.msg);
                    } else {
                        view.showToast("很抱歉，您要操作的记录不存在或无权操作");
                    }
                }
            });
        }
    }


    public void setPublishOfMineVisible(Context context, PublishOfMineListEntity entity) {
        String accessToken = LoginApi.getAccessToken();
        if (StringUtils.isEmpty(accessToken)) {
            view.stepToLogin();
        } else {
            String type = entity.type + "";
            String recordId = entity.id;
            view.showLoadingDialog();
            // Stays empty when no rule below matches, e.g. type 1 with state 2 sends "". For type
            // 3, state 1 maps to "2" and any other state maps to "1".
            String state = "";
            int originState = entity.state;
            if (entity.type == 3) {
                state = (originState == 1) ? "2" : "1";
            }
            // Runs after the type-3 rule and overrides it: type 3 with state 4 first gets "1",
            // then becomes "2".
            if (originState == 4) {
                state = "2";
            } else if (originState == 5) {
                state = "1";
            }
            model.setPublishOfMineVisible(context, accessToken, type, recordId, state, new ResponseResultCallBack() {
                @Override
                public void onError(Call call, Exception e) {
                    if (!call.isCanceled()) {
                        view.showToast(CommonHelper.getStr(R.string.net_error_msg));
                        view.dissDialog();
                    }
                }

                @Override
                public void onResponse(ResponseEntity response) {
                    // The dialog is closed before the result is checked, so it closes on both
                    // success and failure.
                    view.dissDialog();
                    if (response != null && response.isSuccess()) {
                        view.updateListView();
                        view.showToast(response.msg);
                    } else {
                        view.showToast("设置失败!");
                    }
                }
            });
        }
    }
}
