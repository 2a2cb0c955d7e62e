/*
 * Shows one repair record passed in the launching intent, and lets a signed-in user submit a star
 * rating and a text appraisal for it. initData needs the views bound in findView, then reads the
 * "entity" parcelable and fills the company name, logo, time, HTML content and picture grid.
 * Tapping commit goes through actionForVisitor; the doCommonAccount override checks the token,
 * rating and text before submitAppraise sends them. A successful reply posts the repair-list
 * refresh event and closes the screen. The progressDialog field is shared between doCommonAccount,
 * which opens it, and the request callback, which dismisses it.
 */
package com.brivofen.fookiiapp.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.base.VisitorBaseActivity;
import com.brivofen.fookiiapp.activity.login.LoginByPasswordActivity;
import com.brivofen.fookiiapp.adapter.ImageGridAdapter;
import com.brivofen.fookiiapp.api.LoginApi;
import com.brivofen.fookiiapp.api.RepairApi;
import com.brivofen.fookiiapp.common.CommonHelper;
import com.brivofen.fookiiapp.entity.RepairEntity;
import com.support.eventbus.EventBus;
import com.support.http.callback.HttpResultCallBack;
import com.support.http.callback.entity.HttpResultEntity;
import com.utils.imageloader.ImageLoader;
import com.utils.tools.IntentUtil;
import com.utils.tools.ListUtils;
import com.utils.tools.StringUtils;
import com.view.CircularImage;
import com.view.CustomToast;
import com.view.InitGridView;
import com.widget.BigImageViewPager;

import java.util.ArrayList;

import okhttp3.Call;

/**
 * 在线报修评价
 *
 */
public class OnlineRepairAppraiseActivity extends VisitorBaseActivity{
	@Bind(R.id.pub_rgt_txt_center_title)
	TextView titleText;					//标题
	@Bind(R.id.pub_rgt_txt_right_txt)
	TextView commitBtn;					//提交
	@Bind(R.id.online_repair_appraise_company_image)
	CircularImage corpLogoImg;			//物业Logo
	@Bind(R.id.online_repair_appraise_company_name)
	TextView corpNameTxt;				//物业名称
	@Bind(R.id.online_repair_appraise_time_txt)
	TextView timeTxt;					//时间
	@Bind(R.id.online_repair_appraise_content)
	TextView contentTxt;				//内容
	@Bind(R.id.online_repair_appraise_pic_layout)
	InitGridView gridView;				//图片
	@Bind(R.id.online_repair_appraise_ratingbar)
	RatingBar appaiseRatingBar;			//评分
	@Bind(R.id.online_repair_appraise_edit)
	EditText appraiseEdit;				//服务评价
	
	private ProgressDialog progressDialog;
	/**
	 * Set once in initData from the intent extra; showRepairInfo and doCommonAccount read its
	 * fields directly, so the extra must be present.
	 */
	private RepairEntity repairEntity;
	/**
	 * Stays null when the record has no pictures; picItemClick checks for this before opening the
	 * viewer.
	 */
	private ImageGridAdapter imageAdapter;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.repair_online_appraise_layout);
	}
	
	@Override
	protected void findView() {
		ButterKnife.bind(this);
	}

	@Override
	protected void initData() {
		titleText.setText("服务评价");
		
		commitBtn.setText("提交");
		commitBtn.setVisibility(View.VISIBLE);
		
		Intent intent = getIntent();
		// The key must match the one used by the activity that starts this screen.
		repairEntity = intent.getParcelableExtra("entity");
		showRepairInfo(repairEntity);
	}

	@Override
	protected void setListener() {
		
	}
	
	/**
	 * 展示报修详情
	 * @param entity
	 */
	private void showRepairInfo(RepairEntity entity) {
		String imgJson = StringUtils.getNoEmpty(entity.attachment_pic);
		String avatarUrl = StringUtils.getNoEmpty(entity.avatar);
		//物业名称
		corpNameTxt.setText(StringUtils.getNoEmpty(entity.name));
		//物业Logo
		ImageLoader.getImageLoader().showNetImage(getApplicationContext(), avatarUrl, corpLogoImg, R.drawable.person_center_owner_logo);
		//时间
		timeTxt.setText(StringUtils.getNoEmpty(entity.post_time));
		//内容
		contentTxt.setText(Html.fromHtml(StringUtils.getNoEmpty(entity.content)));
		//图片
		showPictures(imgJson);
	}
	
	private void showPictures(String imgJson) {
		ArrayList<String> imageUrls = RepairApi.getImageUrlsByJson(imgJson);
		int size = ListUtils.getSize(imageUrls);
		// With no URLs the grid is hidden and imageAdapter is left null, so picture taps do
		// nothing.
		if (size == 0) {
			gridView.setVisibility(View.GONE);
		} else {
			imageAdapter = new ImageGridAdapter(getApplicationContext(), imageUrls);
			gridView.setAdapter(imageAdapter);
			gridView.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * 返回键
	 */
	@OnClick(R.id.pub_rgt_txt_left_layout)
	void comebackClick() {
		this.finish();
	}
	/**
	 * 提交
	 */
	@OnClick(R.id.pub_rgt_txt_right_txt)
	void commitClick() {
		// The submit path for a signed-in user is the doCommonAccount override below.
		actionForVisitor(this);
	}
	
	/**
	 * 提交评价
	 * @param access_token
	 * @param row_id
	 * @param content
	 * @param score
	 */
	private void submitAppraise(String access_token, String row_id, String content, String score) {
		RepairApi repairApi = new RepairApi();
		repairApi.commitAppraiseForRepair(this, access_token, row_id, content, score, new HttpResultCallBack() {
			@Override
			public void onError(Call call, Exception e) {
				// A network error only closes the dialog; no message is shown.
				if (progressDialog != null) {
					progressDialog.dismiss();
				}
			}
			
			@Override
			public void onResponse(HttpResultEntity entity) {
				if (progressDialog != null) {
					progressDialog.dismiss();
				}
				if (entity != null && entity.state) {
					String data = "评价失败!";
					boolean state = false;
					if (entity.state) {
						// The success text shown to the user is the "msg" field of the JSON in
						// entity.data.
						JSONObject jsonObject = JSON.parseObject(entity.data);
						data = jsonObject.getString("msg");
						state = true;
						//通知刷新报修列表
						EventBus.getDefault().post(true, "update_online_repair_list");
						// The screen closes before the toast, which uses the application context
						// so it can still appear.
						OnlineRepairAppraiseActivity.this.finish();
					} else {
						data = entity.errMsg;
					}
					
					CustomToast.showToast(OnlineRepairAppraiseActivity.this.getApplicationContext(), data, state);
				} else {
					CustomToast.showToast(OnlineRepairAppraiseActivity.this.getApplicationContext(), "评价失败!", false);
				}
			}
		});
	}
	
	@OnItemClick(R.id.online_repair_appraise_pic_layout)
	void picItemClick(AdapterView<?> parent, View view, int position, long id) {
		//打开大图浏览
		if(imageAdapter != null) {
			Intent photoIntent = new Intent(getApplicationContext(), BigImageViewPager.class);
			// The viewer index is one-based: tapping the first picture (position 0) sends 1.
			photoIntent.putExtra("currIndex", position + 1);
			photoIntent.putExtra("imageUrl", imageAdapter.getImageUrls());
			startActivity(photoIntent);
		}
	}

	@Override
	public void doCommonAccount() {
		String access_token = LoginApi.getAccessToken();
		// An empty token opens the password login screen instead of submitting.
		if(!StringUtils.isEmpty(access_token)) {
			String content = appraiseEdit.getText().toString().trim();
			// The rating is truncated for the check only. A bar value below 1 becomes 0 and is
			// rejected, while the submitted score keeps the float, so 3.5 is sent as "3.5".
			int rating = (int) appaiseRatingBar.getRating();
			if (rating == 0) CustomToast.showToast(getApplicationContext(), "请对服务进行评分", false);
			else if (StringUtils.isEmpty(content)) CustomToast.showToast(getApplicationContext(), "请输入服务评价", false);
			else {
				// The dialog opens before the request and is dismissed in either callback.
				progressDialog = CommonHelper.showDialog(this, "", "提交中...");
				//提交评价
				submitAppraise(access_token, repairEntity.row_id, content, "" + appaiseRatingBar.getRating());
			}
		}
		else IntentUtil.startActivity(this, LoginByPasswordActivity.class);	//去登录
	}
}
