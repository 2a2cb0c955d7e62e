/*
 * Lets the user write a repair or complaint text, attach up to five uploaded pictures and submit
 * them. addPhotoLayoutClick opens PhotoTool, whose callback appends each accepted picture's local
 * path to imagePaths and its upload result to fileEntities, and refreshImageViews rebuilds the
 * thumbnail row from imagePaths. removeImage deletes the same index from both lists.
 * doCommonAccount, reached through actionForVisitor from the commit button, validates the input,
 * merges fileEntities into JSON and calls submitRepair. Success posts the repair-list refresh
 * event and closes the screen, while onResume and onPause report page timing.
 */
package com.brivofen.fookiiapp.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.base.VisitorBaseActivity;
import com.brivofen.fookiiapp.activity.login.LoginByPasswordActivity;
import com.brivofen.fookiiapp.api.LoginApi;
import com.brivofen.fookiiapp.api.RepairApi;
import com.brivofen.fookiiapp.common.CommonHelper;
import com.brivofen.fookiiapp.entity.FileEntity;
import com.support.eventbus.EventBus;
import com.support.http.callback.HttpResultCallBack;
import com.support.http.callback.entity.HttpResultEntity;
import com.utils.collection.CollectionDao;
import com.utils.imageloader.ImageLoader;
import com.utils.photo.IUploadFilecallBack;
import com.utils.photo.PhotoTool;
import com.utils.tools.FileUtils;
import com.utils.tools.IntentUtil;
import com.utils.tools.ListUtils;
import com.utils.tools.LogUtils;
import com.utils.tools.StringUtils;
import com.view.CustomToast;
import com.widget.BigImageViewPager;

import java.io.File;
import java.util.ArrayList;

import okhttp3.Call;

/**
 * 在线报修提交
 *
 */
public class OnlineRepairCommitActivity extends VisitorBaseActivity{
	@Bind(R.id.pub_rgt_img_center_title)
	TextView titleText;					//标题
	@Bind(R.id.online_repair_commit_button)
	Button commitBtn;					//提交按钮
	@Bind(R.id.online_repair_commit_edit)
	EditText contentEdit;				//提交内容
	@Bind(R.id.online_repair_commit_img_layout)
	LinearLayout imageLayout;			//图片布局
	@Bind(R.id.online_repair_commit_add_photo_image)
	ImageView addPicImage;				//添加图片按钮
	
	/**
	 * Index-parallel with fileEntities: the same index refers to the same picture in both lists.
	 */
	private ArrayList<String> imagePaths = new ArrayList<String>();
	private ArrayList<FileEntity> fileEntities = new ArrayList<FileEntity>();
	private ProgressDialog progressDialog;
	/**
	 * Set from each PhotoTool callback; while true, doCommonAccount refuses to submit.
	 */
	private boolean uploading = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.online_repair_commit_layout);
	}

	@Override
	protected void findView() {
		ButterKnife.bind(this);
	}

	@Override
	protected void setListener() {

	}

	@Override
	protected void initData() {
		isBaseActivityTrue = false;	
		// Registered here and unregistered in onDestroy; the two calls must stay paired.
		EventBus.getDefault().register(this);
		
		titleText.setText("投诉报修");
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		LogUtils.e("是否执行了onine的des");
		EventBus.getDefault().unregister(this);
		
		CommonHelper.hintSoftKeyboard(this, contentEdit);
	}
	
	/**
	 * 返回键
	 */
	@OnClick(R.id.pub_rgt_img_left_layout)
	void comebackBtnClick() {
		this.finish();
	}
	/**
	 * 提交
	 */
	@OnClick(R.id.online_repair_commit_button)
	void commitBtnClick() {
		actionForVisitor(this);
	}
	
	/**
	 * 添加图片
	 */
	@OnClick(R.id.online_repair_commit_add_photo_image)
	void addPhotoLayoutClick() {
		// The limit is also enforced by refreshImageViews, which disables the add image at five
		// pictures.
		if(ListUtils.getSize(fileEntities) < 5) {
			new PhotoTool(this, new IUploadFilecallBack() {
				@Override
				public void onUploadFileResult(int state, FileEntity fileEntity, File file) {
					// State 1 marks the upload as running. Only state 0 with an entity state of 2
					// keeps a picture; -2 and -1 show their own messages, while a null entity or
					// any other state is ignored silently.
					uploading = state == 1;
					if(state == 0) {
						if(fileEntity != null) {
							if(fileEntity.state == 2) {
				   				imagePaths.add(file.getAbsolutePath());
								refreshImageViews();
								// Added after the refresh; once this line runs the two lists are
								// the same length again, which removeImage relies on.
								fileEntities.add(fileEntity);
							} else {
								CustomToast.showToast(getApplicationContext(), fileEntity.msg, false);
							}
						}
					} else {
						if(state == -2) CustomToast.showToast(getApplicationContext(), "文件不存在!", false);
			    		else if(state == -1) CustomToast.showToast(getApplicationContext(), "文件上传失败,请重新尝试!", false);
					}
				}
			}).showPhotoAlert(getSupportFragmentManager());
		}
		else CustomToast.showToast(getApplicationContext(), "您不能在上传图片了!", false);
	}
	
	/**
	 * 刷新图片
	 */
	private void refreshImageViews() {
		//先清除布局
        imageLayout.removeAllViews();
        //每张图片的宽度
        int widthAndHeight = CommonHelper.getScreenWidth(getApplicationContext()) / 13 * 2;

		// The row is rebuilt from scratch on every change. Tile width is integer math: a
		// 1080-pixel screen gives 1080 / 13 = 83, times 2 = 166 pixels.
		LayoutInflater inflater = getLayoutInflater();
		View imageView = null;
		//遍历图片列表
		int size = ListUtils.getSize(imagePaths);
		for (int i = 0; i < size; i++) {
			imageView = inflater.inflate(R.layout.upload_image_item, null);
			ImageView image = (ImageView) imageView.findViewById(R.id.upload_img_item_imageview);
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(widthAndHeight, FrameLayout.LayoutParams.MATCH_PARENT);
			params.setMargins(2, 0, 2, 0);
			imageView.setLayoutParams(params);

			//删除按钮
			ImageView deleteImageView = (ImageView) imageView.findViewById(R.id.upload_img_item_imagebutton);
			deleteImageView.setTag(i);

			ImageLoader.getImageLoader().showNetImage(imagePaths.get(i), image);
			//设置监听
			image.setOnClickListener(new ImageActionListener(1, i));
			// Each thumbnail's listeners capture its index at build time. Every removal rebuilds
			// the row, so those indices keep matching the current list positions.
			deleteImageView.setOnClickListener(new ImageActionListener(0, i));

			//加入图片布局
			imageLayout.addView(imageView);
		}

		//达到5张时禁用添加
		if (size >= 5) {
			// At five or more pictures the add image is dimmed and stops taking taps; below five
			// it is restored.
			addPicImage.setClickable(false);
			addPicImage.setAlpha(0.5f);
		} else {
			addPicImage.setClickable(true);
			addPicImage.setAlpha(1f);
		}
	}

	@Override
	public void doCommonAccount() {
		//检测输入内容
		String requestContent = contentEdit.getText().toString().trim();
		// Checks run in order: non-empty text, at most 500 characters (500 passes, 501 is
		// rejected), a login token, the double-click guard, then no upload in progress.
		if (!StringUtils.isEmpty(requestContent)) {
			if (requestContent.length() <= 500) {
				String access_token = LoginApi.getAccessToken();
				if (!TextUtils.isEmpty(access_token)) {
					// Returns without a toast, so a rapid second tap sends no second request.
					if (CommonHelper.isFastDoubleClick())
						return;
					if (uploading) {
						CustomToast.showToast(getApplicationContext(), "图片正在上传,请稍后提交", false);
					} else {
						progressDialog = CommonHelper.showDialog(OnlineRepairCommitActivity.this, "", "正在提交数据...");
						//合并文件json
						String fileJson = FileUtils.appendJsonObject(fileEntities);
						submitRepair(access_token, fileJson, requestContent);
					}
				} else {
					IntentUtil.startActivity(this, LoginByPasswordActivity.class);	//去登录
				}
			} else
				CustomToast.showToast(getApplicationContext(), "您的字数超过了500!", false);
		} else
			CustomToast.showToast(getApplicationContext(), "您还未填写内容!", false);
	}
	
	/**
	 * Action 0 removes the picture at the position and action 1 previews it; any other action
	 * value does nothing.
	 */
	class ImageActionListener implements View.OnClickListener {
		private int action;
		private int position;
		
		public ImageActionListener(int action, int position) {
			this.action = action;
			this.position = position;
		}

		@Override
		public void onClick(View v) {
			if (action == 0) {
				//移除图片
				removeImage(position);
			} else if (action == 1) {
				//预览图片
				previewImage(position, imagePaths);
			}
		}
	}
	
	/**
	 * 移除图片
	 * @param position
	 */
	private void removeImage(int position) {
		// Removes by index from both lists, so they stay parallel only if both are the same size,
		// as the upload callback keeps them.
		imagePaths.remove(position);
		fileEntities.remove(position);
		refreshImageViews();
	}
	
	/**
	 * 预览图片
	 * @param currIndex
	 * @param paths
	 */
	private void previewImage(int currIndex, ArrayList<String> paths) {
		Intent mIntent = new Intent(getApplicationContext(), BigImageViewPager.class);
		// The viewer index is one-based, so position 0 is sent as 1.
		mIntent.putExtra("currIndex", currIndex + 1);
		mIntent.putExtra("imageUrl", paths);
		startActivity(mIntent);
	}
	
	/**
	 * 提交报修
	 * @param access_token
	 * @param imagePath
	 * @param requestContent
	 */
	private void submitRepair(String access_token, String imagePath, String requestContent) {
		RepairApi repairApi = new RepairApi();
		LogUtils.e("img:" + imagePath + "======requestContent:" + requestContent);
		repairApi.commitRepair(OnlineRepairCommitActivity.this, access_token, imagePath, requestContent,
				new HttpResultCallBack() {
					
					@Override
					public void onError(Call call, Exception e) {
						if(progressDialog != null) progressDialog.dismiss();
						// A cancelled call closes the dialog but shows no network error.
						if(!call.isCanceled())
							CustomToast.showToast(OnlineRepairCommitActivity.this.getApplicationContext(), R.string.net_error_msg, false);
					}
					
					@Override
					public void onResponse(HttpResultEntity result) {
						if(progressDialog != null) progressDialog.dismiss();
						if (result != null) {
							if (result.state) {
								// The server's data field is shown directly as the success text.
								CustomToast.showToast(OnlineRepairCommitActivity.this.getApplicationContext(), result.data, true);
								//通知刷新报修列表
								EventBus.getDefault().post(true, "update_online_repair_list");
								OnlineRepairCommitActivity.this.finish();
							} else {
								CustomToast.showToast(OnlineRepairCommitActivity.this.getApplicationContext(), result.errMsg, false);
							}
						} else {
							CustomToast.showToast(OnlineRepairCommitActivity.this.getApplicationContext(), "提交失败!", false);
						}
					}
				});
	}

	@Override
	public void onResume() {
		super.onResume();
		// Starts analytics timing for the page; onPause ends it under the same page name.
		StatService.onPageStart(getApplicationContext(), "添加投诉报修页");
		// The same numeric id is passed to onPause, keeping the two calls matched.
		CollectionDao.onResume(28);
	}

	@Override
	public void onPause() {
		super.onPause();
		StatService.onPageEnd(getApplicationContext(), "添加投诉报修页");
		CollectionDao.onPause(28);
	}

}
