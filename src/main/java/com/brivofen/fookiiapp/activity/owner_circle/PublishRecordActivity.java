/*
 * Shows the user's own owner-circle posts in a paged list with pull-to-refresh, load-more and
 * multi-select deletion. initData reads the session and community ids, then loadRecordList
 * requests a page at offset. The callback replaces or appends rows depending on loadType, which is
 * set before each request. The right text button switches between edit and delete; in delete mode
 * the click goes to actionForVisitor. The doCommonAccount override confirms, sends the selected
 * ids and reloads from offset 0 once the server reports success.
 */
package com.brivofen.fookiiapp.activity.owner_circle;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.baidu.mobstat.StatService;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.base.VisitorBaseActivity;
import com.brivofen.fookiiapp.adapter.MyPublishAdapter;
import com.brivofen.fookiiapp.api.LoginApi;
import com.brivofen.fookiiapp.api.OwnerCircleApi;
import com.brivofen.fookiiapp.api.HomeDataApi;
import com.brivofen.fookiiapp.common.CommonHelper;
import com.brivofen.fookiiapp.entity.MyPublishEntity;
import com.support.http.callback.HttpResultCallBack;
import com.support.http.callback.entity.HttpResultEntity;
import com.utils.collection.CollectionDao;
import com.utils.tools.ListUtils;
import com.view.CustomToast;
import com.view.LoadingProgressLayout;
import com.view.PubAlert;
import com.widget.XListView;

import java.util.ArrayList;

import okhttp3.Call;

/**
 * 业主圈发布记录界面
 */
public class PublishRecordActivity extends VisitorBaseActivity implements
		XListView.IXListViewListener {
	@Bind(R.id.pub_rgt_txt_center_title)
	TextView title; // 标题
	@Bind(R.id.pub_rgt_txt_right_txt)
	TextView rightTv; // 编辑
	@Bind(R.id.publish_record_listview)
	XListView mListView; // 发布记录列表
	@Bind(R.id.publish_record_loading_layout)
	LoadingProgressLayout loadingProgressLayout;
	private String corpId = "";
	private String communityId = "";
	private String accessToken;
	private String appId;
	private Dialog dialog;
	/**
	 * Every path that calls loadRecordList sets this first, and the callbacks read it to choose
	 * between the full-screen error view, stopRefresh and stopLoadMore.
	 */
	private int loadType; // 0 代表初次加载，1代表刷新，2代表加载更多
	private MyPublishAdapter adapter;
	/**
	 * This is the item offset of the requested page: it is reset to 0 on refresh, advanced by
	 * PAGE_SIZE on load more, and rolled back when a load more fails. If PAGE_SIZE were 10, two
	 * load-mores request 10 and 20, and a failed third goes from 30 back to 20.
	 */
	private int offset; // 偏移量

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.publish_record_layout);
	}

	@Override
	protected void findView() {
		// Binding finds views by id, so it only works once the layout from onCreate has been set.
		ButterKnife.bind(this);
	}

	@Override
	protected void initData() {
		communityId = HomeDataApi.getCommunityId();
		corpId = HomeDataApi.getCorpId();
		accessToken = LoginApi.getAccessToken();
		appId = HomeDataApi.getAppId();
		title.setText(R.string.publish_record_text);
		rightTv.setText(R.string.publish_edit_text);
		// The edit button stays hidden until showRecordList receives a non-empty page.
		rightTv.setVisibility(View.INVISIBLE);
		loadingProgressLayout.showLoadingView();
		loadType = 0;
		// With loadType 0, a failure or an empty result shows the full-screen error view instead
		// of resetting the list header or footer.
		loadRecordList();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// 运营统计
		StatService.onPageStart(PublishRecordActivity.this, "业主商圈发布记录页");
		// The same value goes to onPause, so the start and end calls pair up.
		CollectionDao.onResume(19);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// 运营统计
		StatService.onPageEnd(PublishRecordActivity.this, "业主商圈发布记录页");
		CollectionDao.onPause(19);
	}

	/**
	 * 查询我发布的相关记录
	 */
	private void loadRecordList() {
		new OwnerCircleApi().getRecordListForPublish(this, accessToken, appId, 
				corpId, communityId, offset, new HttpResultCallBack() {

					@Override
					public void onError(Call call, Exception e) {
						// Canceled requests return without touching any views.
						if (call.isCanceled()) {
							return;
						}
						CustomToast.showToast(getApplicationContext(),
								R.string.net_error_msg, false);
						rightTv.setVisibility(View.INVISIBLE);
						if (loadType == 0) {
							loadingProgressLayout
									.showErrorView(R.drawable.no_net_error);
						} else if(loadType == 1){
							mListView.stopRefresh();
						} else{
							// This undoes the advance made in onLoadMore, so the next load more
							// asks for the same page again.
							offset -= CommonHelper.PAGE_SIZE;
							mListView.stopLoadMore();
						}
					}

					@Override
					public void onResponse(HttpResultEntity entity) {
						// Both success and a server-reported failure go through
						// handleRecordResult.
						handleRecordResult(entity);
					}
				});
	}
	
	/**
	 * 删除我的历史记录
	 */
	private void deleteRecord(String deleteStr){
		new OwnerCircleApi().deletePublishRecord(this, accessToken, appId, deleteStr, 
				new HttpResultCallBack() {
					
					@Override
					public void onError(Call call, Exception e) {
						if (call.isCanceled()) {
							return;
						}
						// The loading view being dismissed was shown by the confirm listener in
						// doCommonAccount.
						loadingProgressLayout.dissLoadingView();
						CustomToast.showToast(getApplicationContext(),
								R.string.net_error_msg, false);
					}
					
					@Override
					public void onResponse(HttpResultEntity entity) {
						loadingProgressLayout.dissLoadingView();
						if(entity != null && entity.state){
							CustomToast.showToast(getApplicationContext(),
									"删除成功", true);
							// After a delete succeeds, the first page is reloaded as an initial
							// load, with the loading view covering the list.
							loadType = 0;
							offset = 0;
							loadingProgressLayout.showLoadingView();
							loadRecordList();
						} else {
							CustomToast.showToast(getApplicationContext(),
									"删除失败", false);
						}
					}
				});
	}
	
	/**
	 * 处理返回的结果
	 * 
	 * @param result
	 */
	private void handleRecordResult(HttpResultEntity result) {
		if (result != null && result.state) {
			ArrayList<MyPublishEntity> tempArrayList = result
					.getEntitys(MyPublishEntity.class);
			int showDatasSize = ListUtils.getSize(tempArrayList);
			// Load more stays enabled only if a full page came back; a shorter page is treated as
			// the last one.
			mListView.setPullLoadEnable(showDatasSize>=CommonHelper.PAGE_SIZE);
			// Initial load and refresh replace the adapter; load more appends to it.
			if (loadType == 0 || loadType == 1) {
				showRecordList(tempArrayList);
			} else {
				appendRecordList(tempArrayList);
			}
		} else {
			if (loadType == 0) {
				rightTv.setVisibility(View.INVISIBLE);
				loadingProgressLayout
						.showErrorView(R.drawable.icon_for_no_content);
			} else if(loadType == 1){
				// 刷新
				mListView.stopRefresh();
			} else {
				// 加载更多
				mListView.stopLoadMore();
			}
		}
	}

	@Override
	protected void setListener() {
		mListView.setXListViewListener(this);
	}

	@Override
	public void onRefresh() {
		loadType = 1;
		offset = 0 ;
		loadRecordList();
	}

	@Override
	public void onLoadMore() {
		loadType = 2;
		offset += CommonHelper.PAGE_SIZE;
		loadRecordList();
	}

	/**
	 * 显示列表数据
	 * @param resultList
	 * 				新数据
	 */
	private void showRecordList(ArrayList<MyPublishEntity> resultList) {
		// A new adapter is built on every first-page load, which drops the old adapter's edit mode
		// and selections.
		if (!ListUtils.isEmpty(resultList)) {
			rightTv.setVisibility(View.VISIBLE);
			// rightTxtBtnClick compares against this literal to know it is in edit mode.
			rightTv.setText("编辑");
			adapter = new MyPublishAdapter(this, resultList);
			mListView.setAdapter(adapter);
			loadingProgressLayout.dissLoadingView();
			mListView.stopRefresh();
		} else {
			rightTv.setVisibility(View.INVISIBLE);
			loadingProgressLayout
					.showErrorView(R.drawable.icon_for_no_content);
			mListView.stopRefresh();
		}
	}

	/**
	 * 追加列表数据
	 * 
	 * @param resultList
	 *            新数据
	 */
	private void appendRecordList(ArrayList<MyPublishEntity> resultList) {
		// Rows are appended only if an adapter exists, but the footer is reset in every case.
		if (!ListUtils.isEmpty(resultList) && null != adapter) {
			adapter.addData(resultList);
		}
		mListView.stopLoadMore();
	}

	@OnItemClick(R.id.publish_record_listview)
	void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The tapped entity is handed to the detail screen with flag "publish".
		MyPublishEntity temp = (MyPublishEntity) parent
				.getItemAtPosition(position+1);
		Intent intent = new Intent(getBaseContext(),
				OwnerCircleDetailActivity.class);
		intent.putExtra("flag", "publish");
		intent.putExtra("entity", temp);
		startActivity(intent);
	}

	@OnClick(R.id.pub_rgt_txt_left_layout)
	void comebackBtnClick() {
		finish();
	}

	@OnClick(R.id.pub_rgt_txt_right_txt)
	void rightTxtBtnClick() {
		// The mode is read from the button's text, so it depends on the shown text equalling these
		// literals.
		String text = rightTv.getText().toString().trim();
		if (text.equals("编辑")) {
			if (adapter != null) {
				adapter.setEdit(true);
				adapter.notifyDataSetChanged();
				rightTv.setText(R.string.delete);
			}
		} else if (text.equals("删除")) {
			actionForVisitor(this);
		}
	}
	
	/**
	 * 拼接所有要删除的id
	 * @param selectList
	 * @return
	 */
	private String joinRecordIds(ArrayList<MyPublishEntity> selectList){
		// isFirst suppresses the comma before the first id, so ids 5, 8, 9 give "5,8,9" and an
		// empty list gives "".
		boolean isFirst = false;
		int selectNums = ListUtils.getSize(selectList);
		StringBuffer stringBuffer = new StringBuffer();
		for (int i = 0; i < selectNums; i++) {
			if(!isFirst){
				isFirst = true;
			} else{
				stringBuffer.append(",");
			}
			stringBuffer.append(selectList.get(i).sq_id);
		}
		return stringBuffer.toString();
	}
	
	@Override
	public void doCommonAccount() {
		if (adapter != null) {
			final ArrayList<MyPublishEntity> selectList = adapter.getSelectList();
			int selectNums = ListUtils.getSize(selectList);
			// With nothing selected, the dialog's listener leaves edit mode: the adapter stops
			// editing and the button goes back to the edit text.
			if (selectNums == 0) {
				View.OnClickListener listener = new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (dialog != null) {
							dialog.dismiss();
						}
						rightTv.setText(R.string.publish_edit_text);
						adapter.setEdit(false);
						adapter.notifyDataSetChanged();
					}
				};
				dialog = PubAlert.showExitAlert(this, "提示", "您还未选择要删除的记录，是否继续选择记录？", "取消",
						"继续", listener);
			} else {
				View.OnClickListener listener = new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (dialog != null) {
							dialog.dismiss();
						}
						// 进行删除
						loadType = 0;
						loadingProgressLayout.showLoadingView();
						if (adapter != null) {
							// The ids come from the selection captured when the dialog opened; the
							// rows are then removed locally before the server replies. A
							// successful reply reloads the whole list.
							String deleteStrings = joinRecordIds(selectList);
							deleteRecord(deleteStrings);
							adapter.deleteSelect(); // 删除数据
						}
						if (rightTv != null) {
							rightTv.setText(R.string.publish_edit_text);
						}
					}
				};
				dialog = PubAlert.showExitAlert(this, "提示", "确定删除选中记录？", "确定", "取消",
						listener);
			}
		}
	}
}
