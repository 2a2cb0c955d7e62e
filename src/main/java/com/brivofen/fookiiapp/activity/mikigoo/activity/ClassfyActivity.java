/*
 * Shows the category page for the goods section. findView binds the views, and it has to run
 * before initData, which writes the title, shows the loading view and starts a GET for the
 * category list. The response is parsed by GoodsModelImpl into a map. bindClassfyList then hides
 * the loading view and either puts a ClassfyAdapter on the expandable list or shows a no-content
 * image. The adapter is given this activity, and childClickListener opens the search result page
 * for a chosen category. onResume and onPause mark page start and end for the stats service.
 */
package com.brivofen.fookiiapp.activity.mikigoo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.base.BaseActivity;
import com.brivofen.fookiiapp.activity.mikigoo.adapter.ClassfyAdapter;
import com.brivofen.fookiiapp.activity.mikigoo.model.GoodsModelImpl;
import com.brivofen.fookiiapp.config.ServerHosts;
import com.support.http.HttpUtils;
import com.support.http.callback.HttpResultCallBack;
import com.support.http.callback.entity.HttpResultEntity;
import com.utils.tools.ListUtils;
import com.utils.tools.MapUtils;
import com.view.CustomToast;
import com.view.LoadingProgressLayout;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

/**
 * 美国生活馆-分类页
 */

public class ClassfyActivity extends BaseActivity {

    @Bind(R.id.pub_rgt_img_center_title)
    TextView mTitleTxt;

    @Bind(R.id.ecom_classfy_exlistview)
    ExpandableListView expandableListView;

    @Bind(R.id.mikigoo_classfy_loading_layout)
    LoadingProgressLayout loadingProgressLayout;

    /**
     * Created only once a non-empty category list has arrived, so it stays null until then.
     */
    ClassfyAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ecom_classfy_layout);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy and clears the bound view fields.
        ButterKnife.unbind(this);
    }

    @Override
    protected void findView() {
        // initData uses mTitleTxt, expandableListView and loadingProgressLayout, so this bind has
        // to come first or those calls fail on null fields.
        ButterKnife.bind(this);
    }

    @Override
    protected void setListener() {
    }

    @Override
    protected void initData() {
        mTitleTxt.setText(getResources().getString(R.string.ecom_classfy_title));
        // The loading view stays up until bindClassfyList hides it or onError swaps it for the
        // error view.
        loadingProgressLayout.showLoadingView();
        loadClassfyList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The label has to match the one in onPause, so the stats service can pair the start and
        // end of the page visit.
        StatService.onPageStart(this, "美国生活馆类目页");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "美国生活馆类目页");
    }

    @OnClick(R.id.pub_rgt_img_left_layout)
    void comebackClick(){
        this.finish();
    }

    private void loadClassfyList() {
        HttpUtils.get(this, ServerHosts.productCategoryUrl, 0L, new HttpResultCallBack() {
            @Override
            public void onError(Call call, Exception e) {
                // A cancelled request shows neither the error view nor the toast.
                if (!call.isCanceled()) {
                    loadingProgressLayout.showErrorView(R.drawable.no_net_error);
                    CustomToast.showToast(getApplicationContext(), R.string.net_error_msg, false);
                }
            }

            @Override
            public void onResponse(HttpResultEntity result) {
                // If the result is null, nothing happens and the loading view stays on screen.
                if (result != null) {
                    HashMap<String, Object> mapes = GoodsModelImpl.getJsonToClassFyList(result);
                    bindClassfyList(mapes);
                }
            }
        });
    }

    /**
     * Expects a map holding a Boolean under "state" and, when that is true, a list under
     * "classfy". If the map is null or empty, the loading view is hidden and nothing else is
     * shown.
     */
    private void bindClassfyList(HashMap<String, Object> mapes) {
        if (loadingProgressLayout != null) {
            loadingProgressLayout.dissLoadingView();
        }
        if (!MapUtils.isEmpty(mapes)) {
            boolean state = (Boolean) mapes.get("state");
            if (state) {
                ArrayList classfyList = (ArrayList) mapes.get("classfy");
                // When the state is true but the list is empty, no adapter is set and no error
                // image is shown, so the page stays blank.
                if (!ListUtils.isEmpty(classfyList)) {
                    adapter = new ClassfyAdapter(this, expandableListView, classfyList);
                    expandableListView.setAdapter(adapter);
                }

            } else {
                // A false state from the server shows the no-content image in place of the list.
                loadingProgressLayout.showErrorView(R.drawable.icon_for_no_content);
            }
        }

    }

    /**
     * Opens the search result screen for one category, passing its id and title along with fixed
     * action and search extras. It uses a slide-in animation from the left.
     */
    public void childClickListener(String cid, String title) {
        Intent intent = new Intent(this, MikigooGoodsSearchResultActivity.class);
        intent.putExtra("cid", cid);
        intent.putExtra("action", 1);
        intent.putExtra("search", false);
        intent.putExtra("title", title);
        startActivity(intent);
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }
}
