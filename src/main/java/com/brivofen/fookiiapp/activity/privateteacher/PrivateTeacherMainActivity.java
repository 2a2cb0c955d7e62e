/*
 * Runs the tutor search and list screen and acts as the view for TeacherListPresenter. The
 * presenter does the loading and calls back to display results. setAdapter builds the adapter on
 * the first load, updateListView replaces its contents and loadMoreData appends a page; the last
 * two do nothing until setAdapter has run. User actions go to the presenter: typing, the keyboard
 * search action, category taps, item taps and pull-to-refresh or load-more on the XListView. The
 * presenter answers through the callbacks below, including navigation intents that this activity
 * completes. onStart reloads the list when the stored row_id has changed since the previous start.
 * Because onDestroy unbinds the views, most callbacks check for null first.
 */
package com.brivofen.fookiiapp.activity.privateteacher;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnItemClick;
import butterknife.OnTextChanged;

import com.baidu.mobstat.StatService;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.base.BaseActivity;
import com.brivofen.fookiiapp.activity.houseinfo.HouseInfoActivity;
import com.brivofen.fookiiapp.adapter.PrivateTeacherAdapter;
import com.brivofen.fookiiapp.view.FamilyEducationView;
import com.brivofen.fookiiapp.api.LoginApi;
import com.brivofen.fookiiapp.common.CommonHelper;
import com.brivofen.fookiiapp.presenter.TeacherListPresenter;
import com.brivofen.fookiiapp.entity.FamilyEducationEntity;
import com.utils.collection.CollectionDao;
import com.utils.tools.SharedpreferencesUtil;
import com.utils.tools.StringUtils;
import com.view.CustomToast;
import com.view.LoadingProgressLayout;
import com.widget.XListView;

import java.util.ArrayList;

/**
 * 家教的首页面
 *
 */
public class PrivateTeacherMainActivity extends BaseActivity implements FamilyEducationView{
	@Bind(R.id.zj_search_rgt_txt_edit)EditText searchEdit;
	@Bind(R.id.zj_search_rgt_txt_delete)ImageView delImg;
	@Bind(R.id.zj_search_right_txt_function)TextView cityText;
	@Bind(R.id.private_teacher_company_list)XListView listView;
	@Bind(R.id.private_teacher_list_loading_layout)LoadingProgressLayout loadingProgressLayout;
	@Bind(R.id.private_teacher_category_text)TextView categoryText;
	@Bind(R.id.private_teacher_category_layout) RelativeLayout categoryLayout;
	@Bind(R.id.private_teacher_frame_layout) FrameLayout frameLayout;
	@Bind(R.id.private_teacher_category_img)ImageView categoryImg;
	private PrivateTeacherAdapter adapter;
	/**
	 * The presenter receives this activity as its view at construction, before the layout is set
	 * or any field is bound.
	 */
	private TeacherListPresenter presenter = new TeacherListPresenter(this);
	/**
	 * Holds the row_id seen at the previous onStart. It starts empty, so the first onStart does
	 * not reload; initData has already started that load.
	 */
	private String lastRowId = "";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.private_teacher_main_layout);
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		// The city label is refreshed from the presenter on every start, so a change made on
		// another screen shows when the user returns.
		cityText.setText(presenter.cityName());
		// Worked case: the first start records "A" without reloading. The user then changes the
		// stored row_id to "B" elsewhere and comes back. The next onStart sees "A" differ from "B"
		// and reloads. A null or empty lastRowId skips the reload.
		if(lastRowId != null && !lastRowId.equals("")){
			if(!StringUtils.isEquals(lastRowId, SharedpreferencesUtil.getString("row_id"))){ //判断当前 id 与之前记录的 id 是否相等
				presenter.inteTeacherView(getApplicationContext());
			}
		}
		lastRowId = SharedpreferencesUtil.getString("row_id");
	}

	@Override
	protected void findView() {
		ButterKnife.bind(this);  
	}

	@Override
	protected void initData() {
		searchEdit.setHint("找家教");
		// The length filter caps the keyword at 11 characters, so getKeyword never returns more
		// than that.
		searchEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
		presenter.inteTeacherView(getApplicationContext());
	}

	@Override
	protected void setListener() {
		// The presenter attaches its own refresh and load-more listener to the list, so paging
		// logic stays in the presenter.
		presenter.setRefreshOrLoadMoreListener(listView);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		StatService.onPageStart(this, "找家教主页");
		// This call is paired with CollectionDao.onPause using the same argument in onPause.
		CollectionDao.onResume(2);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		System.gc();
		StatService.onPageEnd(this, "找家教主页");
		CollectionDao.onPause(2);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// After unbinding, all bound fields are null. The null checks in the callbacks keep a late
		// presenter response from touching a released view.
		ButterKnife.unbind(this);
	}

	@OnClick(R.id.zj_search_rgt_txt_comeback)void comebackClick(){
		// The keyboard is hidden before finishing, so it does not stay open over the previous
		// screen.
		CommonHelper.hintSoftKeyboard(PrivateTeacherMainActivity.this, searchEdit);
		finish();
	}
	
	@OnClick(R.id.zj_search_rgt_txt_delete)void deleteImgClick(){
		// Clearing the text also triggers searchEditWatcher through the text-change listener, so
		// the presenter sees the empty keyword.
		searchEdit.setText("");
	}
	
	@OnClick(R.id.private_teacher_category_text)void categoryClick(){
		presenter.showTypeList(getApplicationContext(), categoryLayout, categoryImg);
	}
	
	@OnItemClick(R.id.private_teacher_company_list) void itemClick(AdapterView<?> parent,View view,int position,long id){
		presenter.clickItem(parent, position);
	}
	
	@OnTextChanged(R.id.zj_search_rgt_txt_edit) void searchEditWatcher(){
		presenter.setSearchEdit();
	}
	
	/**
	 * The keyboard is hidden on every editor action. The presenter decides from actionId and event
	 * whether to search, and returning false leaves the action unconsumed.
	 */
	@OnEditorAction(R.id.zj_search_rgt_txt_edit) boolean searchEditAction(TextView v, int actionId, KeyEvent event){
		CommonHelper.hintSoftKeyboard(PrivateTeacherMainActivity.this, searchEdit);
		presenter.clickSearchBtn(actionId,event);
		return false;
	}
	@OnClick(R.id.zj_search_right_txt_function)void stepToHouseInfo(){
		presenter.stepToMyHouseInfo();
	}

	@Override
	public void setCategoryTxt(String txt) {
		categoryText.setText(txt);
	}

	@Override
	public String getKeyword() {
		// The keyword is trimmed, so input made only of spaces comes back as an empty string.
		return searchEdit.getText().toString().trim();
	}

	@Override
	public void showToast(String msg) {
		CustomToast.showToast(getApplicationContext(), msg, false);
	}

	@Override
	public void stopRefresh() {
		if(listView != null){
			listView.stopRefresh();
		}
	}

	@Override
	public void stopLoadMore() {
		if(listView != null){
			listView.stopLoadMore();
		}
	}

	@Override
	public void setLoadMoreView(boolean flag) {
		if(listView != null){
			listView.setPullLoadEnable(flag);
		}
	}

	@Override
	public void setCategoryVisible(int visibility) {
		if(frameLayout != null){
			frameLayout.setVisibility(visibility);
		}
	}

	@Override
	public void setListViewVisible(int visibility) {
		if(listView != null){
			listView.setVisibility(visibility);
		}
	}

	@Override
	public void failedLoadData() {
		if(loadingProgressLayout != null){
			loadingProgressLayout.showErrorView(R.drawable.icon_for_no_content);
		}
	}

	@Override
	public void showLoadingView() {
		loadingProgressLayout.showLoadingView();
	}

	@Override
	public void dissLoadingView() {
		if(loadingProgressLayout != null){
			loadingProgressLayout.dissLoadingView();
		}
	}

	@Override
	public void stepToDetail(Intent intent) {
		// The presenter supplies the extras, and the target class is set here. The detail screen
		// then reads these extras from getIntent.
		intent.setClass(getApplicationContext(), PrivateTeacherDetailActivity.class);
		startActivity(intent);
	}

	@Override
	public void stepToMyHouseInfo(Intent intent) {
		//游客登入不让其进入
		if(!LoginApi.isVisitor()){
			intent.setClass(getApplicationContext(), HouseInfoActivity.class);
			startActivity(intent);
		}
	}

	@Override
	public void setDelImgVisible(int visibility) {
		delImg.setVisibility(visibility);
	}

	@Override
	public void showNoNetView() {
		if(loadingProgressLayout != null){
			loadingProgressLayout.showErrorView(R.drawable.no_net_error);
		}
	}
	@Override
	public void setAdapter(ArrayList<FamilyEducationEntity> list) {
		// Each call builds a new adapter over the given list, replacing any earlier one. The
		// adapter gets the application context, not the activity.
		adapter = new PrivateTeacherAdapter(getApplicationContext(), list);
		if(listView != null){
			listView.setAdapter(adapter);
		}
	}
	@Override
	public void updateListView(ArrayList<FamilyEducationEntity> list) {
		// A refresh result that arrives before setAdapter has run is dropped, because there is no
		// adapter to update yet.
		if(adapter != null){
			adapter.updateListView(list);
		}
	}
	@Override
	public void loadMoreData(ArrayList<FamilyEducationEntity> list) {
		if(adapter != null){
			adapter.addData(list);
		}
	}
}
