/*
 * Shows one property notice or one service entry as HTML in a web view. On each start it reads
 * rowId, action and, as a fallback, push_row_id from the launching intent, sets the title and
 * requests the matching detail through CommunityInfoApi. The callbacks replace the loading layout
 * with the content or an error view. For notices, showContent also posts event-bus messages about
 * read state. The web view is set up in initData, before any response reaches showContent.
 */
package com.brivofen.fookiiapp.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.base.BaseActivity;
import com.brivofen.fookiiapp.api.CommunityInfoApi;
import com.brivofen.fookiiapp.api.HomeDataApi;
import com.brivofen.fookiiapp.api.LoginApi;
import com.brivofen.fookiiapp.entity.ConvenientEntity;
import com.brivofen.fookiiapp.entity.NoticeEntity;
import com.support.eventbus.EventBus;
import com.support.http.callback.HttpResultCallBack;
import com.support.http.callback.PropertyInfoDetailCallback;
import com.support.http.callback.entity.HttpResultEntity;
import com.support.http.callback.entity.NoticeDetailEntity;
import com.utils.collection.CollectionDao;
import com.utils.tools.StringUtils;
import com.view.CustomToast;
import com.view.LoadingProgressLayout;

import okhttp3.Call;

/**
 * 物业信息详细信息
 *
 */
public class PropertyInfoDetailActivity extends BaseActivity {
	@Bind(R.id.property_info_detail_webview)WebView mWebView;
	@Bind(R.id.property_info_detail_loading_layout) LoadingProgressLayout loadingProgressLayout;
    @Bind(R.id.pub_rgt_img_center_title)TextView titleTxt;
    private String rowId;
    private static final int NOTICE_ACTION = 0;
    private static final int SERVICE_ACTION = 1;
    /**
     * Either NOTICE_ACTION or SERVICE_ACTION; it is NOTICE_ACTION when the intent carries no
     * "action" extra.
     */
    private int action;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ziizaa_property_info_detail_layout);
	}

	@Override
	protected void findView() {
        // Binding needs the layout set in onCreate to be in place; onStart and the network
        // callbacks use the fields it fills.
        ButterKnife.bind(this);
	}

	@Override
	protected void initData() {
        setupWebView();
    }

	@Override
	protected void setListener() {
	}

    @Override
    protected void onStart() {
        super.onStart();
        // This runs on every start, including a return from the background, so the loading view is
        // shown and the detail is requested again each time.
        loadingProgressLayout.showLoadingView();
        String accessToken = LoginApi.getAccessToken();
        String corpId = HomeDataApi.getCorpId();
        String communityId = HomeDataApi.getCommunityId();
        rowId = getIntent().getStringExtra("rowId");
        action = getIntent().getIntExtra("action",NOTICE_ACTION);

        // Example: rowId "12" with action 1 sets the title "服务信息" and loads service info. An
        // action other than 0 or 1 sets no title and loads nothing.
        if (!StringUtils.isEmpty(rowId)){
            if (action == NOTICE_ACTION){
                titleTxt.setText("小区公告");
                loadNotice(accessToken,corpId,communityId,rowId);
            }else if (action == SERVICE_ACTION){
                titleTxt.setText("服务信息");
                loadServiceInfo(corpId,rowId);
            }
        }else {
            // With no rowId, only a notice passed in through push_row_id is loaded. If that is
            // also empty, or action is not NOTICE_ACTION, no request is made and the loading view
            // stays up.
            String push_row_id = getIntent().getStringExtra("push_row_id");
            if (!StringUtils.isEmpty(push_row_id) && action == NOTICE_ACTION){
                action = NOTICE_ACTION;
                rowId= push_row_id;
                titleTxt.setText("小区公告");
                loadNotice(accessToken,corpId,communityId,rowId);
            }
        }
    }

    private void loadNotice(String accessToken, String corpId, String communityId, String rowId){
        CommunityInfoApi api = new CommunityInfoApi();
      api.getPropertyInfoDetail(this,accessToken,corpId,communityId,rowId, new PropertyInfoDetailCallback() {
          @Override
          public void onError(Call call, Exception e) {
              // A canceled call shows no error view and no toast.
              if (!call.isCanceled()){
                  loadingProgressLayout.showErrorView(R.drawable.no_net_error);
                  CustomToast.showToast(getApplicationContext(),R.string.net_error_msg,false);
              }
          }
          @Override
          public void onResponse(NoticeDetailEntity responseBean) {
              loadingProgressLayout.dissLoadingView();
              // A null response and a response without a notice both lead to the no-content error
              // view.
              NoticeEntity noticeEntity = null;
              if (responseBean!=null)noticeEntity = responseBean.notice;
              if (noticeEntity!=null){
                  showContent(noticeEntity.content, true);
              }else {
                  loadingProgressLayout.showErrorView(R.drawable.icon_for_no_content);
              }
          }
      });
    }
    private void loadServiceInfo(String corpId,String rowId){
        CommunityInfoApi api = new CommunityInfoApi();
        api.getPropertyServiceDetail(this,corpId,rowId, new HttpResultCallBack() {
            @Override
            public void onError(Call call, Exception e) {
                if (!call.isCanceled()){
                    loadingProgressLayout.showErrorView(R.drawable.no_net_error);
                    CustomToast.showToast(getApplicationContext(),R.string.net_error_msg,false);
                }
            }
            @Override
            public void onResponse( HttpResultEntity statusEntity) {
                loadingProgressLayout.dissLoadingView();
                // If statusEntity itself is null, the loading view is dismissed and neither
                // content nor an error view is shown.
                if (statusEntity!=null) {
                    ConvenientEntity convenientEntity = statusEntity.getEntity(ConvenientEntity.class);
                    if (convenientEntity!=null) {
                        String content = convenientEntity.getContent();
                        showContent(content, false);
                    } else {
                        loadingProgressLayout.showErrorView(R.drawable.icon_for_no_content);
                    }
                }
            }
        });
    }

    private void setupWebView() {
        // JavaScript is enabled so that scripts in the HTML content can run. Wide viewport with
        // overview mode scales the page to the screen width.
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
    }

    /**
     * 返回按钮点击事件
     *
     *
     */
    @OnClick(R.id.pub_rgt_img_left_layout)
    public void comebackOnClick(View view) {
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page name here must match the one passed to onPageEnd in onPause so the statistics
        // calls pair up. The same value 32 is passed to CollectionDao in both methods.
        StatService.onPageStart(getApplicationContext(), "物业信息详细");
        CollectionDao.onResume(32);
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(getApplicationContext(), "物业信息详细");
        CollectionDao.onPause(32);
    }

    private void showContent(String content, boolean isNotice){
        // The text is loaded as UTF-8 HTML with a null base URL, so relative links in it resolve
        // against about:blank.
        mWebView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
        if (isNotice) {
            String isReadedFlag = getIntent().getStringExtra("isRead");
            // Only a notice opened with isRead equal to "0" posts its rowId on
            // "property_update_notice". Every notice shown posts true on "update_notice_info".
            if (!StringUtils.isEmpty(isReadedFlag) && isReadedFlag.equals("0")) {
                EventBus.getDefault().post(rowId, "property_update_notice");
            }
            EventBus.getDefault().post(true, "update_notice_info");
        }
    }
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

}
