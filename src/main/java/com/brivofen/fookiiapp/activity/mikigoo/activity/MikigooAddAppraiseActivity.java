/*
 * Lets the user rate one product from an order and submit a written review. initData reads the
 * product and the order id from the launching intent and shows the product image and name. The
 * rating bar listener keeps the chosen rating as a string. The submit button shows the loading
 * view and posts the session, order, grade, product id and text. On success the keyboard is
 * hidden, the activity finishes and the server's message is shown as a toast. On failure the
 * server's error message is shown.
 */
package com.brivofen.fookiiapp.activity.mikigoo.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.base.BaseActivity;
import com.brivofen.fookiiapp.api.LoginApi;
import com.brivofen.fookiiapp.common.CommonHelper;
import com.brivofen.fookiiapp.config.ServerHosts;
import com.brivofen.fookiiapp.entity.GoodsEntity;
import com.support.http.HttpUtils;
import com.support.http.callback.HttpResultCallBack;
import com.support.http.callback.entity.HttpResultEntity;
import com.support.http.utils.ApiParams;
import com.utils.imageloader.ImageLoader;
import com.view.CustomToast;
import com.view.LoadingProgressLayout;

import okhttp3.Call;

/**
 * 美国馆---添加评价信息界面
 */
public class MikigooAddAppraiseActivity extends BaseActivity {
	@Bind (R.id.pub_rgt_img_center_title)  TextView titleTxt;
	@Bind (R.id.ratingBar1) RatingBar ratingBar;
	@Bind (R.id.content) EditText contentText;
	@Bind (R.id.goods_img) ImageView goodsImg;
	@Bind (R.id.goods_name) TextView goodsName;
	@Bind (R.id.add_appraise_loading_layout) LoadingProgressLayout loadingProgressLayout;
	/**
	 * Holds the rating in the form sent to the server. It starts at "5.0", so a user who never
	 * touches the bar submits five.
	 */
	private String grade = "5.0";
	/**
	 * Both are filled in initData and read in submitAppraise, so initData has to run before a
	 * submit.
	 */
	private String goodsPid;
	private String orderId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.add_appraise_layout);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Only these two fields are cleared here; the other bound views keep their references.
		goodsImg = null;
		ratingBar = null;
	}

	@Override
	protected void findView() {
		ButterKnife.bind(this);
		// The listener is set right after bind because ratingBar is null until then.
		ratingBar
				.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
					@Override
					public void onRatingChanged(RatingBar ratingBar, float rating,
												boolean fromUser) {
						// For example, a rating of 3.5f is stored as "3.5".
						grade = String.valueOf(rating);
					}
				});
	}

	@Override
	protected void setListener() {
	}

	@Override
	protected void initData() {
		titleTxt.setText("商品评价");
		Intent intent = getIntent();
		// The intent must carry a GoodsEntity under "goods_entity". Without it, entity is null and
		// reading pid on the next line throws.
		GoodsEntity entity = (GoodsEntity) intent.getParcelableExtra("goods_entity");
		goodsPid = entity.pid;
		// If "order_id" is missing, this is null and is posted as is.
		orderId = intent.getStringExtra("order_id");
		String imgUrl = entity.product_img;
		ImageLoader.getImageLoader().showNetImage(imgUrl, goodsImg);
		goodsName.setText(entity.product_name);
	}

	@OnClick (R.id.pub_rgt_img_left_layout)
	void comebackClick() {
		// The keyboard is hidden before finishing so it does not stay open over the previous
		// screen.
		InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE); 
		imm.hideSoftInputFromWindow(contentText.getWindowToken(), 0);
		finish();
	}

	@OnClick (R.id.appraise_button)
	void appraiseBtnClick() {
		// A fast second tap returns here, before the loading view is shown or a request is sent.
		if(CommonHelper.isFastDoubleClick()){
			return;
		}
		// The text is sent unchecked, so an empty review can be submitted.
		String content = contentText.getText().toString();
		loadingProgressLayout.showLoadingView();
		submitAppraise(content);
	}

	/**
	 * 提交评价
	 */
	private void submitAppraise(String content) {
		// The server field names are fixed here. grade carries the latest rating string, or "5.0"
		// by default.
		ApiParams params = new ApiParams().
				append("session_id", LoginApi.getAccessToken()).
				append("order_id", orderId).
				append("grade", grade).
				append("pid", goodsPid).
				append("msg", content);
		HttpUtils.post(this, ServerHosts.addProductEvaluateUrl, params, new HttpResultCallBack() {
			@Override
			public void onError(Call call, Exception e) {
				// On a cancelled call the loading view is neither hidden nor replaced.
				if(!call.isCanceled()){
					CustomToast.showToast(getApplicationContext(), R.string.net_error_msg, false);
					loadingProgressLayout.showErrorView(R.drawable.no_net_error);
				}
			}

			@Override
			public void onResponse(HttpResultEntity result) {
				// The loading view is hidden before the result is checked, so a null result just
				// leaves the form visible.
				loadingProgressLayout.dissLoadingView();
				if(result!=null){
					String msg;
					if(result.state){
						 // On success, the server's data string becomes the toast text.
						 msg = result.data;
						InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE); 
						imm.hideSoftInputFromWindow(contentText.getWindowToken(), 0);
						finish();
					}else{
						msg = result.errMsg;
					}
					// The application context is used so the toast can still show after finish has
					// been called on the success path.
					CustomToast.showToast(getApplicationContext(), msg, false);
				}
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		// This label must match the one in onPause, so the stats service can pair the start and
		// end of the visit.
		StatService.onPageStart(this, "美国生活馆增加评论页");
	}

	@Override
	protected void onPause() {
		super.onPause();
		StatService.onPageEnd(this, "美国生活馆增加评论页");
	}

}
