/*
 * Loads the signed-in user's address list into an AddressListView, deletes single addresses and
 * hands the chosen address back to the previous screen. initAddressListConfig stores the Context
 * that every request passes to the PersonalApi model, so it must run before any other call. First
 * load, pull-to-refresh and reloads after an edit all go through getAddressData. The refreshType
 * field tells its callbacks whether a refresh spinner has to be stopped. Deletion keeps the row
 * index in deleteIndex until the server answers, then asks the view to drop that row.
 */
package com.brivofen.fookiiapp.presenter;

import android.content.Context;
import android.view.View;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.adapter.PayAddressAdapter;
import com.brivofen.fookiiapp.common.CommonHelper;
import com.brivofen.fookiiapp.entity.AddressEntity;
import com.brivofen.fookiiapp.service.PersonalApi;
import com.brivofen.fookiiapp.service.PersonalApiImpl;
import com.brivofen.fookiiapp.api.LoginApi;
import com.brivofen.fookiiapp.view.AddressListView;
import com.support.http.callback.ResponseResultCallBack;
import com.support.http.callback.entity.ResponseEntity;
import com.utils.tools.ListUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import okhttp3.Call;

public class AddressListPresenter {

    /**
     * The last address returned by returPrev; it keeps its old value when nothing is selected and
     * the adapter is empty.
     */
    private AddressEntity selectedAddress;
    private Context context;
    private PersonalApi model;
    private AddressListView view;
    /**
     * Row index of the latest delete request, read only when its response arrives, so a newer
     * delete overwrites it.
     */
    private int deleteIndex;
    /**
     * 0 for a plain load behind the loading view, 1 for pull-to-refresh; the callbacks read it
     * when the response arrives, not when the request is sent.
     */
    private int refreshType;

    public AddressListPresenter(AddressListView view) {
        this.view = view;
        model = new PersonalApiImpl();
    }

    public void initAddressListConfig(Context context) {
        this.context = context;
        view.showLoadingView();
        refreshType = 0;
        getAddressData();
    }

    public void onRefresh() {
        refreshType = 1;
        getAddressData();
    }

    public void updateAddressList() {
        refreshType = 0;
        getAddressData();
    }

    public void getAddressData() {
        String accessToken = LoginApi.getAccessToken();
        model.getAddressList(context, accessToken, 0, new ResponseResultCallBack() {
            @Override
            public void onError(Call call, Exception e) {
                // The refresh spinner is stopped on every error of a refresh, canceled or not.
                if (refreshType == 1)
                    view.stopRefresh();
                // A canceled call only closes the loading view; any other failure shows the
                // network error view and hides the create-address button.
                if (!call.isCanceled()) {
                    view.showToast(CommonHelper.getStr(R.string.net_error_msg), false);
                    view.showNetErrorView();
                    view.setCreateAddressBtnVisible(View.GONE);
                } else {
                    view.dissLoadingView(true, "");
                }
            }

            @Override
            public void onResponse(ResponseEntity responseEntity) {
                ArrayList<AddressEntity> addressList = null;
                if (responseEntity != null) {
                    addressList = responseEntity.getEntitys(AddressEntity.class);
                }
                if (refreshType == 1) {
                    view.stopRefresh();
                }
                // A null response and an empty list both end as dissLoadingView(false, ""), so
                // false means there are no addresses to show.
                if (!ListUtils.isEmpty(addressList)) {
                    view.setAdapter(addressList);
                    view.dissLoadingView(true, "");
                } else {
                    view.dissLoadingView(false, "");
                }
            }
        });

    }

    /**
     * Sends the delete for id as text (42 becomes "42") behind a blocking loading view; on a
     * network error the list is left unchanged.
     */
    public void deleteAddressById(int id, int index) {
        deleteIndex = index;
        String accessToken = LoginApi.getAccessToken();
        view.showLoadingView("正在提交数据...");
        model.deleteAddress(context, accessToken, id + "", new ResponseResultCallBack() {
            @Override
            public void onError(Call call, Exception e) {
                view.showToast(CommonHelper.getStr(R.string.net_error_msg), false);
                view.hiddenLoadingView();
            }

            @Override
            public void onResponse(ResponseEntity responseEntity) {
                onDeleteResponse(responseEntity);
            }
        });
    }

    /**
     * Hides the loader first, then shows the server's message with its success flag; only a
     * successful result removes the row at deleteIndex.
     */
    private void onDeleteResponse(ResponseEntity responseEntity) {
        view.hiddenLoadingView();
        if (responseEntity != null) {
            boolean flag = responseEntity.isSuccess();
            String tipInfo = responseEntity.msg;
            view.showToast(tipInfo, flag);
            if (flag) {
                updateList(deleteIndex);
            }
        } else {
            view.showToast("删除失败!", false);
        }
    }

    private void updateList(int position) {
        view.updateListView(position);
    }

    /**
     * 获取addressEntity，返回上一页
     */
    public void returPrev(HashMap<Integer, Boolean> addressStatusMap, PayAddressAdapter addressAdapter) {
        // 获取itemclickListener信息,并返回结果
        Iterator iter = addressStatusMap.entrySet().iterator();
        Integer selectedPosition = 0;
        // Each entry mapped to true overwrites selectedPosition, so with several true entries the
        // last one the iterator visits wins.
        while (iter.hasNext()) {
            Map.Entry entry = (Map.Entry) iter.next();
            Integer key = (Integer) entry.getKey();
            if (addressStatusMap.get(key)) {
                selectedPosition = key;
            }
        }

        // A selected key of 0 looks the same as no selection, and both return adapter item 0; e.g.
        // the maps {0: true} and {} give the same item when the adapter has items.
        if (selectedPosition != 0) {
            selectedAddress = (AddressEntity) addressAdapter.getItem(selectedPosition);
        } else {
            if (addressAdapter.getCount() > 0) {
                selectedAddress = (AddressEntity) addressAdapter.getItem(0);
            }
        }
        view.stepToPrev(selectedAddress);

    }


}
