/*
 * Fetches the property fees already paid for the current house and shows them as a list of
 * per-year entries. The first onCreateView inflates and binds the view, turns off both pull
 * gestures, sets viewCreated and calls lazyLoad. lazyLoad fetches only while userVisible is true
 * and dataLoaded is false, so a failed or empty result lets a later call fetch again. onResume and
 * onPause report to CollectionDao under one shared key.
 */
package com.brivofen.fookiiapp.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.base.LazyFragment;
import com.brivofen.fookiiapp.adapter.PropertyPaidYearAdapter;
import com.brivofen.fookiiapp.api.HomeDataApi;
import com.brivofen.fookiiapp.api.LoginApi;
import com.brivofen.fookiiapp.api.PropertyFeeApi;
import com.brivofen.fookiiapp.entity.PropertyFeePaidEntity;
import com.brivofen.fookiiapp.entity.PropertyPaidYearEntity;
import com.support.http.callback.PropertyFeePaidCallback;
import com.utils.collection.CollectionDao;
import com.utils.tools.ListUtils;
import com.view.CustomToast;
import com.view.LoadingProgressLayout;
import com.widget.XListView;

import java.util.ArrayList;

import okhttp3.Call;

public class PropertyFeePaidFragment extends LazyFragment {


    @Bind(R.id.refresh_listview)
    XListView mListView;
    private boolean viewCreated;
    private View rootView;
    private boolean dataLoaded;
    /**
     * Found with findViewById rather than bound by ButterKnife, so the binder's unbind leaves it
     * set.
     */
    LoadingProgressLayout loadingLayout;


    public static PropertyFeePaidFragment getInstance(int position) {
        PropertyFeePaidFragment propertyMsg = new PropertyFeePaidFragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        propertyMsg.setArguments(args);
        return propertyMsg;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.ziizaa_refresh_listview_layout, null);
            loadingLayout = (LoadingProgressLayout) rootView.findViewById(R.id.property_info_loading_progress_view);
            ButterKnife.bind(this, rootView);
            // Both pull gestures are turned off, so the list is filled only by loadPaidList.
            mListView.setPullLoadEnable(false);
            mListView.setPullRefreshEnable(false);
            // A null divider with zero height removes the separator lines between rows.
            mListView.setDivider(null);
            mListView.setDividerHeight(0);
            viewCreated = true;
            lazyLoad();
        }
        // Detaches the cached view from any earlier container, because Android rejects adding a
        // view that already has a parent.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }



    @Override
    public void onResume() {
        super.onResume();
        // onPause passes the same key, so each resume has a matching pause.
        CollectionDao.onResume(23);
    }

    @Override
    public void onPause() {
        super.onPause();
        CollectionDao.onPause(23);
    }

    private void loadPaidList() {
        String accessToken = LoginApi.getAccessToken();
        String appId = HomeDataApi.getAppId();
        String houserId = HomeDataApi.getHouseId();
        String corpId = HomeDataApi.getCorpId();
        new PropertyFeeApi(new PropertyFeePaidCallback() {
            @Override
            public void onError(Call call, Exception e) {
                // A cancelled call produces neither the toast nor the error view.
                if (!call.isCanceled()) {
                    CustomToast.showToast(getActivity(), R.string.net_error_msg, false);
                    loadingLayout.showErrorView(R.drawable.no_net_error);

                }
            }

            @Override
            public void onResponse(PropertyFeePaidEntity propertyFeePaidEntity) {
                ArrayList<PropertyPaidYearEntity> amounts = null;
                // A null response leaves amounts null, which takes the no-content branch below.
                if (propertyFeePaidEntity != null) {
                    amounts = propertyFeePaidEntity.amount;
                }
                // Only a non-empty list marks the data as loaded; otherwise the no-content image
                // is shown and lazyLoad can fetch again.
                if (!ListUtils.isEmpty(amounts) && mListView != null) {
                    PropertyPaidYearAdapter adapter = new PropertyPaidYearAdapter(getActivity(), amounts);
                    mListView.setAdapter(adapter);
                    dataLoaded = true;
                    loadingLayout.dissLoadingView();
                }else {
                    loadingLayout.showErrorView(R.drawable.icon_for_no_content);
                }
            }
        }).getPropertyFeePaidList(getActivity(),accessToken,appId,houserId,corpId);
    }

    @Override
    protected void lazyLoad() {
        if (viewCreated && userVisible && !dataLoaded) {
            // Shows the loading view first so the callback can replace it with the list or an
            // error image.
            loadingLayout.showLoadingView();
            loadPaidList();
        }
    }

}
