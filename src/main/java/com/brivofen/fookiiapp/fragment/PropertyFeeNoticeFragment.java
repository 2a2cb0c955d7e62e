/*
 * Loads the property-fee notices for the current house once and lists them; tapping a notice opens
 * a detail screen for its row id. The first onCreateView inflates and binds the view, sets
 * viewCreated and calls lazyLoad, which fetches only while userVisible is true and no list has
 * loaded. The network callback either installs an adapter and sets dataLoaded, or shows an error
 * or empty view and leaves dataLoaded false, so a later lazyLoad fetches again. onResume and
 * onPause report page start and end to StatService and CollectionDao.
 */
package com.brivofen.fookiiapp.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnItemClick;

import com.baidu.mobstat.StatService;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.SystemNoticeDetailActivity;
import com.brivofen.fookiiapp.activity.base.LazyFragment;
import com.brivofen.fookiiapp.adapter.PropertyFeeMessageAdapter;
import com.brivofen.fookiiapp.api.HomeDataApi;
import com.brivofen.fookiiapp.api.LoginApi;
import com.brivofen.fookiiapp.api.PropertyFeeApi;
import com.brivofen.fookiiapp.entity.PropertyFeeMessageEntity;
import com.support.http.callback.HttpResultCallBack;
import com.support.http.callback.entity.HttpResultEntity;
import com.utils.collection.CollectionDao;
import com.utils.tools.ListUtils;
import com.view.CustomToast;
import com.view.LoadingProgressLayout;

import java.util.ArrayList;

import okhttp3.Call;

public class PropertyFeeNoticeFragment extends LazyFragment {


    @Bind(R.id.property_message_listview)
    ListView mListView;
    @Bind(R.id.propety_message_loadinglayout)
    LoadingProgressLayout loadingProgressLayout;
    private boolean viewCreated;
    private View rootView;

    /**
     * Set only after a non-empty list has been shown; it stops lazyLoad from fetching again.
     */
    private boolean dataLoaded;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    public static PropertyFeeNoticeFragment getInstance(int position) {
        PropertyFeeNoticeFragment propertyMsg = new PropertyFeeNoticeFragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        propertyMsg.setArguments(args);
        return propertyMsg;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflation, binding and the first lazyLoad happen only once per instance; later calls
        // reuse the same view.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.property_message, null);
            ButterKnife.bind(this, rootView);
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
        StatService.onPageStart(getActivity(), "缴物业费消息列表");
        // onPause passes the same key, so each resume has a matching pause.
        CollectionDao.onResume(24);
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(getActivity(), "缴物业费消息列表");
        CollectionDao.onPause(24);
    }

    @Override
    protected void lazyLoad() {
        // Shows the loading view before the request so the callback can replace it with the list,
        // an error or the no-content image.
        if (viewCreated && userVisible && !dataLoaded) {
            loadingProgressLayout.showLoadingView();
            loadNotices();
        }
    }

    private void loadNotices() {
        String corpId = HomeDataApi.getCorpId();
        String houseId = HomeDataApi.getHouseId();
        String accessToken = LoginApi.getAccessToken();
        String appId = HomeDataApi.getAppId();
        new PropertyFeeApi(new HttpResultCallBack() {
            @Override
            public void onError(Call call, Exception e) {
                // A cancelled call produces neither the toast nor the error view.
                if (!call.isCanceled()) {
                    CustomToast.showToast(getActivity(), R.string.net_error_msg, false);
                    loadingProgressLayout.showErrorView(R.drawable.no_net_error);
                }
            }

            @Override
            public void onResponse(HttpResultEntity data) {
                ArrayList<PropertyFeeMessageEntity> entities = null;
                // A null response or a false state leaves entities null, which takes the
                // no-content branch below.
                if (data != null && data.state) {
                    entities = data.getEntitys(PropertyFeeMessageEntity.class);
                }
                // A null or empty list, or a missing list view, shows the no-content image and
                // leaves dataLoaded false.
                if (!ListUtils.isEmpty(entities) && mListView != null) {
                    mListView.setAdapter(new PropertyFeeMessageAdapter(getActivity(), entities));
                    dataLoaded = true;
                    loadingProgressLayout.dissLoadingView();
                }else {
                    loadingProgressLayout.showErrorView(R.drawable.icon_for_no_content);
                }
            }
        }).getPropertyFeeNotice(getActivity(),accessToken,corpId,appId,houseId);
    }

    @OnItemClick(R.id.property_message_listview)
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The row id comes from the entity the adapter returns for the clicked position.
        PropertyFeeMessageEntity entity = (PropertyFeeMessageEntity) adapterView.getItemAtPosition(i);
        openNoticeDetail(entity.getRow_id());
    }

    /**
     * Passes the row id and a fixed title to the detail activity under the extras "rowId" and
     * "title".
     */
    private void openNoticeDetail(String row_id) {
        Intent intent = new Intent(getActivity(), SystemNoticeDetailActivity.class);
        intent.putExtra("rowId",row_id);
        intent.putExtra("title","缴费消息详细");
        startActivity(intent);
    }
}
