/*
 * Shows a paged list of phone door-opening records as the view for OpenDoorRecordPresenter. The
 * presenter switches the loading layout between loading, empty and network-error states and
 * creates the adapter through setAdapter. It then refreshes or appends pages, stops the list's
 * pull indicators, and turns pull-to-load-more on or off.
 */
package com.brivofen.fookiiapp.activity.personal;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.base.BaseActivity;
import com.brivofen.fookiiapp.adapter.OpenDoorsRecordAdapter;
import com.brivofen.fookiiapp.view.KeysPullListView;
import com.brivofen.fookiiapp.presenter.OpenDoorRecordPresenter;
import com.brivofen.fookiiapp.entity.KeysEntity;
import com.view.CustomToast;
import com.view.LoadingProgressLayout;
import com.widget.XListView;

import java.util.ArrayList;

/**
 * 手机开门记录
 */
public class RecordForOpenDoorsActivity extends BaseActivity implements KeysPullListView {

    @Bind(R.id.pub_rgt_img_center_title) TextView titleText;//标题
    @Bind(R.id.keys_list_loading_layout) LoadingProgressLayout loadingProgressLayout;
    @Bind(R.id.keys_list_listview) XListView mListView;
    private OpenDoorRecordPresenter recordPresenter = new OpenDoorRecordPresenter(this);
    private OpenDoorsRecordAdapter adapter;//适配器
    
	@Override
	protected void setListener() {
		// Gives the bound list to the presenter so it can handle pulls on it. findView must have
		// run first, or mListView is null.
		recordPresenter.setListViewListener(mListView);
	}
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.keys_list_layout);
    }
    
    @Override
    protected void findView() {
        ButterKnife.bind(this);
    }
    
    @Override
    protected void initData() {
    	titleText.setText("手机开门记录");
    	recordPresenter.initRecordListView(getApplicationContext());
    }
    
    @OnClick(R.id.pub_rgt_img_left_layout)
    void finishView(){
        finish();
    }

	@Override
	public void showLoadingView() {
		loadingProgressLayout.showLoadingView();
	}

	@Override
	public void dissLoadingView() {
		loadingProgressLayout.dissLoadingView();
	}

	@Override
	public void dissLoadingView(String noContent) {
		// This overload shows the no-content image in the loading layout.
		loadingProgressLayout.showErrorView(R.drawable.icon_for_no_content);
	} 

	@Override
	public void showNetErrorView() {
		loadingProgressLayout.showErrorView(R.drawable.no_net_error);
	}

	@Override
	public void setAdapter(ArrayList<KeysEntity> keysList) {
		// Each call builds a new adapter over the given list and replaces any earlier one on the
		// list view.
		adapter = new OpenDoorsRecordAdapter(getApplicationContext(), keysList);
		mListView.setAdapter(adapter);
	}

	@Override
	public void setPullLoadVisible(boolean isOK) {
		mListView.setPullLoadEnable(isOK);
	}

	@Override
	public void refreshListView(ArrayList<KeysEntity> keysList) {
		// Until setAdapter has run, refresh and load-more data are dropped, so the presenter must
		// call setAdapter before these two.
		if(adapter != null)adapter.updateListView(keysList);
	}

	@Override
	public void loadMoreViewForListView(ArrayList<KeysEntity> keysList) {
		if(adapter != null)adapter.addMoreListData(keysList);
	}

	@Override
	public void stopRefresh() {
		mListView.stopRefresh();
	}

	@Override
	public void stopLoadMore() {
		mListView.stopLoadMore();
	}
	
	@Override
	public void showToast(String info) {
		// Every message goes to CustomToast with isSuccess set to false.
		CustomToast.showToast(getApplicationContext(), info, false);
	}
}
