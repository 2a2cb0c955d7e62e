/*
 * Shows the text of a scanned result passed in the "param" extra. When that text starts with http,
 * it also hands the text to the system as an ACTION_VIEW intent so another app can open the link.
 * An empty extra shows the no-content error view instead. The back layout finishes the activity,
 * and onResume and onPause bracket the page for StatService page timing.
 */
package com.brivofen.fookiiapp.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.base.BaseActivity;
import com.utils.tools.StringUtils;
import com.view.LoadingProgressLayout;

public class ScanResultActivity extends BaseActivity {
    @Bind(R.id.pub_rgt_img_left_layout) RelativeLayout comebackLayout;
    @Bind(R.id.pub_rgt_img_center_title) TextView titleText;
    @Bind(R.id.person_scan_result_msg) TextView contentTv;
    @Bind(R.id.scaner_detail_loading_layout) LoadingProgressLayout loadingProgressLayout;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.person_scaner_detail_layout);
    }

    @Override protected void findView() {
        ButterKnife.bind(this);
    }

    /**
     * This relies on findView having bound the views first. The loading view is shown and then
     * replaced at once by either the error view or the content, because no work runs in between.
     */
    @Override protected void initData() {
        titleText.setText(R.string.scan_result_text);
        String result = getIntent().getStringExtra("param");
        loadingProgressLayout.showLoadingView();
        if(StringUtils.isEmpty(result)){
            loadingProgressLayout.showErrorView(R.drawable.icon_for_no_content);
        }else{
            loadingProgressLayout.dissLoadingView();
            boolean isHttpUrl=result.startsWith("http")||result.startsWith("https");
            if(isHttpUrl){
                // The text is set before launching the intent, so it is still shown when the user
                // comes back to this screen.
                contentTv.setText(result);
                Uri uri=Uri.parse(result);
                Intent intent=new Intent(Intent.ACTION_VIEW,uri);
                startActivity(intent);
            }else{
                contentTv.setText(result);
            }
        }
    }

    @OnClick(R.id.pub_rgt_img_left_layout) void clickComebackBtn(){
        finish();
    }

    @Override protected void setListener() {

    }

    @Override protected void onResume() {
        super.onResume();
        // onPause passes the same page name, so StatService can pair the start and end of the
        // page.
        StatService.onPageStart(this, "二维码扫描结果页");
    }

    @Override protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "二维码扫描结果页");
    }
}
