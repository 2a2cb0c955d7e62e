/*
 * Lists service information entries for the current corp and community, fetched page by page
 * through CommunityInfoApi into a pull-to-refresh list. The first load, a pull-down and a
 * load-more all go through loadList. The shared loadMode field tells the single callback whether
 * to replace the list, append to it, or undo the offset on failure. Tapping an entry opens
 * PropertyInfoDetailActivity with the entry's service id and the action from the arguments.
 */
package com.brivofen.fookiiapp.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnItemClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.mobstat.StatService;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.PropertyInfoDetailActivity;
import com.brivofen.fookiiapp.adapter.ConvenientAdapter;
import com.brivofen.fookiiapp.api.CommunityInfoApi;
import com.brivofen.fookiiapp.api.HomeDataApi;
import com.brivofen.fookiiapp.api.LoginApi;
import com.brivofen.fookiiapp.common.CommonHelper;
import com.brivofen.fookiiapp.entity.ConvenientEntity;
import com.support.http.callback.HttpResultCallBack;
import com.support.http.callback.entity.HttpResultEntity;
import com.utils.collection.CollectionDao;
import com.utils.tools.ListUtils;
import com.view.LoadingProgressLayout;
import com.widget.XListView;

import java.util.ArrayList;

import okhttp3.Call;

public class ServiceInfoFragment extends Fragment implements XListView.IXListViewListener{

	@Bind(R.id.refresh_listview)
	XListView mListView;
	
	LoadingProgressLayout loadingLayout;//空页面
	
	private String corpId;
	private String communityId;
	private String accessToken;
	private ConvenientAdapter adapter;
	/**
	 * Start index for the next request. It moves by CommonHelper.PAGE_SIZE on each load-more and
	 * moves back if that load fails.
	 */
	private int offset = 0;
	private int loadMode = 0;//0.初始化 1.下拉刷新 2.上拉加载更多
	private int action;
	
	/**
	 * action is kept in the arguments, so a fragment the system recreates has it too, and is passed
	 * unchanged to the detail screen.
	 */
	public static ServiceInfoFragment getInstance(int actionType){
		ServiceInfoFragment fragment = new ServiceInfoFragment();
		Bundle args = new Bundle();
		args.putInt("action", actionType);
		fragment.setArguments(args);
		return fragment;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Arguments and session values are read once per fragment instance, and every later
		// refresh reuses them.
		action = getArguments().getInt("action");
		corpId = HomeDataApi.getCorpId();
		communityId = HomeDataApi.getCommunityId();
		accessToken = LoginApi.getAccessToken();
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		View view = inflater.inflate(R.layout.ziizaa_refresh_listview_layout, null);
		loadingLayout = (LoadingProgressLayout) view.findViewById(R.id.property_info_loading_progress_view);
		ButterKnife.bind(this, view);
		if(mListView != null)
			mListView.setXListViewListener(this);
		loadingLayout.showLoadingView();
		loadMode = 0;
		offset = 0;
        loadList();
		return view;
	}
	
	/**
	 * 加载列表数据
	 */
	private void loadList() {
		
		CommunityInfoApi api = new CommunityInfoApi();
		api.getServiceInfoList(getActivity(),accessToken,corpId,communityId, offset, new HttpResultCallBack() {
			
			@Override
			public void onError(Call call, Exception exception) {

				// The null check skips updates once the list view is gone. On failure a pull only
				// stops the header. A load-more also steps offset back one page, for example from
				// PAGE_SIZE to 0, so the next attempt asks for the same page.
				if(!call.isCanceled() && mListView != null){
					if(loadMode == 0) 
						loadingLayout.showErrorView(R.drawable.no_net_error);
					else if(loadMode==1) {
						mListView.stopRefresh();
					} 
					else {
						offset -= CommonHelper.PAGE_SIZE;
						mListView.stopLoadMore();
					}
				}
			}

			@Override
			public void onResponse(HttpResultEntity entity) {

				ArrayList<ConvenientEntity> list = null;
				// A false state or a null entity leaves list null and size 0. An initial or pull
				// load then shows the no-content view, and a load-more adds nothing.
				if (entity != null && entity.state) {
					
					JSONObject jsonObject = JSON.parseObject(entity.data);
					list = (ArrayList<ConvenientEntity>) JSON.parseArray(jsonObject.getString("list"),ConvenientEntity.class);
				
				}
				int size = ListUtils.getSize(list);
				if(mListView != null){
					// Load-more stays enabled only while a response fills a whole page; a shorter
					// page is taken as the end.
					mListView.setPullLoadEnable(size >= CommonHelper.PAGE_SIZE);
					
					if(loadMode == 2)
						appendList(list,size);
					else 
						showList(list,size);
				}
			}
		});
		
	}
	
	@OnItemClick(R.id.refresh_listview)
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		
		// The entry is read one row past the clicked position, and its service id goes to
		// openDetail together with action.
		ConvenientEntity entity = (ConvenientEntity) parent.getItemAtPosition(position + 1);
		
		openDetail(action, entity.getService_id());
		
	}
	
	
	private void openDetail(int action, String rowId) {
		
		Intent intent = new Intent(getActivity(), PropertyInfoDetailActivity.class);
		intent.putExtra("rowId", rowId);
		intent.putExtra("action", action);
		startActivity(intent);
		
	}
	
	@Override
	public void onRefresh() {
		loadMode = 1;
		offset = 0;
		loadList();
	}

	@Override
	public void onLoadMore() {
		loadMode = 2;
		offset += CommonHelper.PAGE_SIZE;
		loadList();
	}
	
	private void showList(ArrayList<ConvenientEntity> list,int size){
		
		if(size != 0){
			// A new adapter replaces the old one, so a refresh drops pages loaded before it.
			// appendList needs this adapter to exist.
			adapter = new ConvenientAdapter(getActivity(), list);
			mListView.setAdapter(adapter);
			loadingLayout.dissLoadingView();
		}else {
			loadingLayout.showErrorView(R.drawable.icon_for_no_content);
		}
		
		mListView.stopRefresh();
	}
	
	private void appendList(ArrayList<ConvenientEntity> list,int size){
		if(size != 0 && adapter != null){
			adapter.loadMoreData(list);
		}
		mListView.stopLoadMore();
	}
	
	@Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Visibility, not the lifecycle, drives the page start and end statistics, which use the
        // same page name and id 31 on both sides.
        if(isVisibleToUser){
        	StatService.onPageStart(getActivity(), "服务信息列表");
        	CollectionDao.onResume(31);
        }else{
        	StatService.onPageEnd(getActivity(), "服务信息列表");
        	CollectionDao.onPause(31);
        }
    }

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Releases the ButterKnife bindings and nulls mListView.
		ButterKnife.unbind(this);
	}
	
}
