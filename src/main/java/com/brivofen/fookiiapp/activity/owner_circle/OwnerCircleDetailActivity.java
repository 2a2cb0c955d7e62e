/*
 * Shows the details of one owner-circle listing, either fetched from the server by id or taken
 * from an object passed in the launching Intent. initData reads the "flag" extra. The value "main"
 * shows a loading view and calls loadDetail, whose callback hands the response to
 * handleDetailResult. The value "publish" fills the views directly through showPublishInfo. Both
 * paths fill the same text views, build the image strip with loadImages and dismiss the loading
 * view; serviceId, set from the Intent, is shared with the lifecycle tracking calls and the report
 * screen.
 */
package com.brivofen.fookiiapp.activity.owner_circle;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.Html;
import android.text.TextUtils.TruncateAt;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.base.BaseActivity;
import com.brivofen.fookiiapp.api.HomeDataApi;
import com.brivofen.fookiiapp.api.LoginApi;
import com.brivofen.fookiiapp.api.OwnerCircleApi;
import com.brivofen.fookiiapp.common.CommonHelper;
import com.brivofen.fookiiapp.entity.MyPublishEntity;
import com.brivofen.fookiiapp.entity.OwnerCircleEntity;
import com.support.http.callback.HttpResultCallBack;
import com.support.http.callback.entity.HttpResultEntity;
import com.utils.collection.CollectionDao;
import com.utils.imageloader.ImageLoader;
import com.utils.tools.ListUtils;
import com.utils.tools.StringUtils;
import com.view.CustomToast;
import com.view.LoadingProgressLayout;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

import okhttp3.Call;

/**
 * 业主商圈详情
* @ClassName: OwnerCircleDetailActivity
 */
public class OwnerCircleDetailActivity extends BaseActivity {

	@Bind(R.id.owner_circle_detail_loading_layout)
	LoadingProgressLayout loadingProgressLayout;
	@Bind(R.id.pub_rgt_txt_center_title)
	TextView titleTv;
	@Bind(R.id.ownercircle_service_time_layout)
	LinearLayout timeLayout;
	@Bind(R.id.ownercircle_service_addimg_layout)
	LinearLayout addImgLayout;
	@Bind(R.id.ownercircle_name_text)
	TextView nameTv;
	@Bind(R.id.ownercircle_tel_text)
	TextView telTv;
	@Bind(R.id.ownercircle_address_text)
	TextView addressTv;
	@Bind(R.id.ownercircle_introduce_content)
	TextView introduceTv;
	@Bind(R.id.ownercircle_service_time)
	TextView serviceTimeTv;
	@Bind(R.id.ownercircle_introduce_img)
	ImageView expandImg;
	@Bind(R.id.ownercircle_jubao_text)
	TextView jubaoTv;
	/**
	 * Filled from the server response in handleDetailResult, then overwritten by clickTelBtn with
	 * the text currently shown in telTv.
	 */
	private String telNumber;
	//为true时下次点击展开介绍
	private boolean expanded = true;
	//展开动画
	private RotateAnimation expandAnimation;  
	//折叠动画   
	private RotateAnimation collapseAnimation; 
	/**
	 * Null until initData sets it, and on the "publish" path set only when the entity extra is
	 * present; onResume and onPause pass it on as is.
	 */
	private String serviceId;


	/**
	 * Used by Html.fromHtml to resolve each image source in the introduction: it opens the URL,
	 * decodes the stream into a Drawable and sizes it, returning null on any exception or an
	 * undecodable stream.
	 */
	Html.ImageGetter imageGetter = new Html.ImageGetter() {
		@Override
		public Drawable getDrawable(String url) {
			Drawable drawable = null;
			URL urlStr;
			try {
				urlStr = new URL(url);
				InputStream stream = urlStr.openStream();
				drawable = Drawable.createFromStream(stream, "");
			} catch (Exception e) {
				return drawable;
			}
			if (drawable == null) {
				return null;
			}
			// A Drawable's bounds start empty, so without this it would draw at zero size; the
			// image's own intrinsic pixel size is used instead.
			drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),drawable.getIntrinsicHeight());
			return drawable;
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The StrictMode policies are installed before the layout is inflated, so they also cover
		// the rest of this activity's setup.
		struct();
		setContentView(R.layout.fookiiapp_ownercircle_detail_layout);
	}

	@Override
	protected void findView() {
		// initData dereferences the bound fields, so this bind must have run before it.
		ButterKnife.bind(this);/* Use butteerknife */
	}

	@Override
	protected void initData() {
		// Built before any click can reach clickIntroBtn, which starts these animations directly.
		initAnimations();
		jubaoTv.setVisibility(View.VISIBLE);
		timeLayout.setVisibility(View.VISIBLE);
		// Values other than "main" and "publish" leave the detail views unfilled.
		String flag=getIntent().getStringExtra("flag");
		titleTv.setText("买卖详情");
		if(flag.equals("main")){
			loadingProgressLayout.showLoadingView();
			getIntent().getStringExtra("title");
			serviceId = getIntent().getStringExtra("serviceId");
			loadDetail(serviceId);
		}else if(flag.equals("publish")){
			// The "publish" path hides the report text that was made visible just above.
			jubaoTv.setVisibility(View.GONE);
			MyPublishEntity entity=getIntent().getParcelableExtra("entity");
			if(entity!=null){
				serviceId = entity.sq_id;
				String server_time = entity.server_time;
				serviceTimeTv.setText(StringUtils.getNoEmpty(server_time));
			}
			showPublishInfo(entity);
		}
	}

	/**
	 * Copies a listing passed in the Intent straight into the views with no network call; the
	 * introduction is set as plain text here.
	 */
	private void showPublishInfo(MyPublishEntity entity) {
		timeLayout.setVisibility(View.VISIBLE);
		String intro = entity.intro;
		String tel = entity.tel;
		String address = entity.address;
		String owner_name = entity.owner_name;
		ArrayList<String> imgList = entity.image;
	
		nameTv.setText(StringUtils.getNoEmpty(owner_name));
		telTv.setText(StringUtils.getNoEmpty(tel));
		addressTv.setText(StringUtils.getNoEmpty(address));

		if(!StringUtils.isEmpty(intro)){
			introduceTv.setMovementMethod(ScrollingMovementMethod.getInstance());
			// Each setMovementMethod call replaces the previous one, so link handling is what
			// stays on introduceTv.
			introduceTv.setMovementMethod(LinkMovementMethod.getInstance());
			introduceTv.setText(intro);
		}
		// When ListUtils reports the list empty, the strip is hidden instead of going through
		// loadImages, which would show it.
		if(ListUtils.isEmpty(imgList)){
			addImgLayout.setVisibility(View.GONE);
		}else{
			loadImages(imgList);
		}

		// Dismissed here because this path never reaches handleDetailResult.
		loadingProgressLayout.dissLoadingView();
	}

	private void loadImages(ArrayList<String> imgList) {
		// Old children are removed first, so calling this again replaces the images instead of
		// appending to them.
		addImgLayout.removeAllViews();
		int size = ListUtils.getSize(imgList);
		for(int i = 0; i < size; i++){
			ImageView  imageView = new ImageView(OwnerCircleDetailActivity.this);
			// Each URL gets a full-width view 400dp tall with 10px padding; three URLs yield three
			// such views stacked in addImgLayout.
			LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, CommonHelper.dip2px(getApplicationContext(), 400));
			imageView.setLayoutParams(params);
			imageView.setScaleType(ScaleType.FIT_CENTER);
			imageView.setPadding(10, 10, 10, 10);
			ImageLoader.getImageLoader().showNetImage(imgList.get(i), imageView);
			addImgLayout.addView(imageView);
		}
		// Shown even when size is 0, so an empty list coming from the server path leaves a visible
		// but empty container.
		addImgLayout.setVisibility(View.VISIBLE);
	}


	/**
	 * Sends the listing id with the current access token and app id; success goes to
	 * handleDetailResult, and failure switches the loading layout to its error view.
	 */
	private void loadDetail( String serviceId) {
		String accesstoken = LoginApi.getAccessToken();
		String appId = HomeDataApi.getAppId();
		new OwnerCircleApi().getOwnerCircleDetailInfo(this, accesstoken, appId, serviceId, new HttpResultCallBack() {

			@Override
			public void onError(Call arg0, Exception e) {
				// A cancelled call reports nothing, so cancelling a request leaves the screen
				// unchanged.
				if(!arg0.isCanceled()){
					loadingProgressLayout.showErrorView(R.drawable.no_net_error);
					CustomToast.showToast(getApplicationContext(), R.string.net_error_msg, false);
				}
			}
			@Override
			public void onResponse(HttpResultEntity entity) {
				handleDetailResult(entity);
			}
		});
	}


	/**
	 * Views are filled only when the response is non-null, has state true and parses into an
	 * OwnerCircleEntity; the loading view is dismissed in every case, so a failed response leaves
	 * the layout's default text.
	 */
	private void handleDetailResult(HttpResultEntity entity) {
		if(entity!=null&&entity.state){
			OwnerCircleEntity circleEntity = entity.getEntity(OwnerCircleEntity.class);
			if(circleEntity!=null){

				String owner_name = circleEntity.owner_name;
				String intro = circleEntity.intro;
				String address = circleEntity.address;
				// Kept in a field as well as shown, unlike the other values.
				telNumber = circleEntity.tel;
				String server_time = circleEntity.server_time;
				nameTv.setText(StringUtils.getNoEmpty(owner_name));
				telTv.setText(StringUtils.getNoEmpty(telNumber));
				addressTv.setText(StringUtils.getNoEmpty(address));
				if(!StringUtils.isEmpty(intro)){
					introduceTv.setMovementMethod(ScrollingMovementMethod.getInstance());
					introduceTv.setMovementMethod(LinkMovementMethod.getInstance());
					// Here the introduction is parsed as HTML, with imageGetter resolving embedded
					// images.
					introduceTv.setText(Html.fromHtml(intro, imageGetter, null));
					introduceTv.setVisibility(View.VISIBLE);
				}else{
					introduceTv.setVisibility(View.GONE);
				}
				serviceTimeTv.setText(StringUtils.getNoEmpty(server_time));

				ArrayList<String> imgList = circleEntity.img_list;

				loadImages(imgList);
			}
		}
		loadingProgressLayout.dissLoadingView();
	}
	/**
	 * The thread policy logs disk reads, disk writes and network access on the calling thread; the
	 * VM policy logs leaked SQLite objects and then kills the process, and it applies to the whole
	 * process, so it stays in force after this activity finishes.
	 */
	@SuppressLint("NewApi")
	public static  void struct() {
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().detectDiskReads().detectDiskWrites().detectNetwork().penaltyLog().build();
		StrictMode.setThreadPolicy(policy);
		StrictMode.VmPolicy policy1=new StrictMode.VmPolicy.Builder().detectLeakedSqlLiteObjects().penaltyLog().penaltyDeath().build();
		StrictMode.setVmPolicy(policy1);
	}
	/***
	 * 初始化动画
	 */
	private void initAnimations()
	{
		// Pivots at 0.5f of its own size, so the arrow turns about its centre: 0 to 180 degrees to
		// expand, 180 to 0 to collapse, each over 250 ms.
		expandAnimation = new RotateAnimation(0, 180, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		expandAnimation.setInterpolator(new LinearInterpolator());
		expandAnimation.setDuration(250);
		// fillAfter keeps the final angle once the animation ends, so the arrow stays flipped
		// between clicks.
		expandAnimation.setFillAfter(true);
		collapseAnimation = new RotateAnimation(180, 0, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		collapseAnimation.setInterpolator(new LinearInterpolator());
		collapseAnimation.setDuration(250);
		collapseAnimation.setFillAfter(true);
	}

	@Override
	protected void setListener() {

	}

	@Override
	protected void onResume() {
		super.onResume();
		// The same page label is used in onPause so the start and end events match.
		StatService.onPageStart(this, "业主商圈详情页");
		// CollectionDao gets serviceId with the constant 16 here and again in onPause.
		CollectionDao.onResume(serviceId, 16);
	}

	@Override
	protected void onPause() {
		super.onPause();
		StatService.onPageEnd(this,"业主商圈详情页");
		CollectionDao.onPause(serviceId, 16);
	}
	//返回
	@OnClick(R.id.pub_rgt_txt_left_layout)
	void clickComebackBtn(){
		finish();
	}
	//举报
	@OnClick(R.id.ownercircle_jubao_text)
	void clickJubaoBtn(){
		Intent intent = new Intent(OwnerCircleDetailActivity.this, OwnerCircleJubaoActivity.class);
		intent.putExtra("serviceId", serviceId);
		startActivity(intent);
	}
	//打电话
	@OnClick(R.id.ownercircle_tel_img)
	void clickTelBtn(){
		// Re-read from the displayed text, so the button also works on the "publish" path, where
		// telNumber is never set from the entity.
		telNumber = telTv.getText().toString().trim();
		Intent intent = new Intent();
		// DIAL opens the dialer with the number filled in and does not place the call itself.
		intent.setAction("android.intent.action.DIAL");
		intent.setData(Uri.parse("tel:"+telNumber));
		startActivity(intent);
	}

	/**
	 * expanded starts true, so the first click rotates the arrow to 180 degrees, removes
	 * ellipsizing and lifts the line limit. The next click rotates it back, ellipsizes at the end
	 * and caps the text at two lines; until then the starting limit is whatever the layout sets.
	 */
	@OnClick(R.id.ownercircle_introduce_img)
	void clickIntroBtn(){
		//根据标志位判断介绍内容是否全部展开
		if(expanded)//展开
		{
			expandImg.startAnimation(expandAnimation);
			
			//显示全部文本
			introduceTv.setEllipsize(null);
			introduceTv.setMaxLines(Integer.MAX_VALUE);
			
			//将标志位置为false
			expanded = false;
		}
		else//折叠
		{
			expandImg.startAnimation(collapseAnimation);

			introduceTv.setEllipsize(TruncateAt.END);
			introduceTv.setMaxLines(2);

			//将标志位置为true
			expanded = true;
		}
	}
}
