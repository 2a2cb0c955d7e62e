/*
 * Shows one system notice fetched from the server. initData takes the notice id from the intent,
 * shows the loading view and asks UserInfoApi for the detail. The callback then fills in the
 * title, the plain-text body and the date. When the intent carries push_row_id, or isRead is "1",
 * it posts an update_notice_info event, which the notice list subscribes to in order to reload. A
 * network error or a null response switches the loading layout to an error view.
 */
package com.brivofen.fookiiapp.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.base.BaseActivity;
import com.brivofen.fookiiapp.api.LoginApi;
import com.brivofen.fookiiapp.api.UserInfoApi;
import com.brivofen.fookiiapp.entity.SystemNoticeEntity;
import com.support.eventbus.EventBus;
import com.support.http.callback.HttpResultCallBack;
import com.support.http.callback.entity.HttpResultEntity;
import com.utils.tools.DateTimeUtil;
import com.utils.tools.StringUtils;
import com.view.LoadingProgressLayout;

import okhttp3.Call;

/**
 * 系统通知详情页
 */
public class SystemNoticeDetailActivity extends BaseActivity {

    @Bind(R.id.pub_rgt_img_center_title)
    TextView titleTxt;
    @Bind(R.id.zj_system_notice_detail_txt)
    TextView textView;
    @Bind(R.id.zj_system_notice_detail_title)
    TextView noticeTitleTxt;
    @Bind(R.id.zj_system_notice_detail_time_txt)
    TextView timeTxt;
    @Bind(R.id.system_notice_detail_loading_layout)
    LoadingProgressLayout loadingProgressLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.system_notice_detail_layout);
    }

    @Override
    protected void findView() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        titleTxt.setText("消息详情");
        loadingProgressLayout.showLoadingView();
        String accessToken = LoginApi.getAccessToken();
        // push_row_id is read only when rowId is empty or missing. Whatever results is sent to
        // loadNoticeDetail unchecked.
        String row_id = getIntent().getStringExtra("rowId");
        if (StringUtils.isEmpty(row_id)) {
            row_id = getIntent().getStringExtra("push_row_id");
        }
        loadNoticeDetail(accessToken, row_id);
    }

    @Override
    protected void setListener() {

    }

    @OnClick(R.id.pub_rgt_img_left_layout)
    public void comebackOnClick(View view) {
        finish();

    }

    private void loadNoticeDetail(String accessToken, String row_id) {
        new UserInfoApi(new HttpResultCallBack() {

            @Override
            public void onError(Call call, Exception e) {
                // A cancelled call is ignored and leaves the loading view as it is.
                if (!call.isCanceled()) {
                    loadingProgressLayout.showErrorView(R.drawable.no_net_error);
                }
            }

            @Override
            public void onResponse(final HttpResultEntity httpResultEntity) {
                // A response whose state is false still dismisses the loading view, so the detail
                // views stay empty instead of showing an error.
                if (httpResultEntity != null) {
                    if (httpResultEntity.state) {
                        // 获取数据
                        SystemNoticeEntity systemNoticeEntity = (SystemNoticeEntity) httpResultEntity.getEntity(SystemNoticeEntity.class);
                        // Html.fromHtml turns markup into styled text and toString keeps only the
                        // characters. For example, "<b>Hi</b> &amp; bye" is shown as "Hi & bye".
                        String content = Html.fromHtml(StringUtils.getNoEmpty(systemNoticeEntity.content)).toString();
                        textView.setText(content);
                        // 设置标题等信息
                        noticeTitleTxt.setText(systemNoticeEntity.title);
                        String post_time = systemNoticeEntity.post_time;
                        // post_time must be a decimal integer string for Long.parseLong. An empty
                        // value leaves the time view as laid out.
                        if (!StringUtils.isEmpty(post_time)) {
                            String time = DateTimeUtil.getStrTime(Long.parseLong(post_time), "yyyy-MM-dd");
                            timeTxt.setText(time);
                        }
                        // These extras are read when the response arrives, from the activity's
                        // current intent.
                        String isRead = getIntent().getStringExtra("isRead");
                        String push_row_id = getIntent().getStringExtra("push_row_id");
                        // For example, isRead "0" with no push_row_id posts nothing. isRead.equals
                        // is only reached after the empty check has passed.
                        if (!StringUtils.isEmpty(push_row_id) || (!StringUtils.isEmpty(isRead) && isRead.equals("1"))) {
                            // The boolean payload and the tag match the @Subscribe method in the
                            // list screen, which reloads its notices.
                            EventBus.getDefault().post(true, "update_notice_info");
                        }
                    }
                    loadingProgressLayout.dissLoadingView();
                } else {
                    loadingProgressLayout.showErrorView(R.drawable.icon_for_no_content);
                }

            }
        }).getSystemNoticeDetailInfo(this, accessToken, row_id);
    }

    @OnClick(R.id.pub_rgt_img_left_layout)
    void comebackClick() {
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // onPause uses the same page name with the application context, so the start and end calls
        // pair up.
        StatService.onPageStart(getApplicationContext(), "系统消息详细");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(getApplicationContext(), "系统消息详细");
    }
}
