/*
 * Lets the user search the houses of one community by room number and pick one. The bound search
 * field and search button call searchHouse, which queries HouseApi with the community's ids and
 * fills the list, or shows an error or empty state. The intent's flag decides the path. For
 * "apply_house" the picked house is posted back on the event bus with the tag "modify_house" and
 * the page closes. Otherwise the page listens for "house_list" events, offers a bind-code
 * shortcut, and opens PropertyApplyHouseActivity for the chosen house.
 */
package com.brivofen.fookiiapp.activity.houseinfo;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;
import butterknife.OnTextChanged;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.base.BaseActivity;
import com.brivofen.fookiiapp.adapter.HouseListInCommunityAdapter;
import com.brivofen.fookiiapp.entity.CorpEntity;
import com.brivofen.fookiiapp.entity.SelectHouseEntity;
import com.brivofen.fookiiapp.api.HouseApi;
import com.support.eventbus.EventBus;
import com.support.eventbus.Subscribe;
import com.support.http.callback.HttpResultCallBack;
import com.support.http.callback.entity.HttpResultEntity;
import com.utils.tools.IntentUtil;
import com.utils.tools.ListUtils;
import com.utils.tools.StringUtils;
import com.view.CustomToast;
import com.view.LoadingProgressLayout;
import com.widget.XListView;

import java.util.ArrayList;

import okhttp3.Call;

/**
 * 按房间号搜索小区内的房屋
 */

public class HouseForCommunityActivity extends BaseActivity {

    /** 小区信息 */
    private CorpEntity corpEntity;
    /** 搜索列表 */
    HouseListInCommunityAdapter adapter;

    @Bind(R.id.pub_rgt_txt_center_title)
    TextView titleText;
    @Bind(R.id.pub_rgt_txt_right_txt)
    TextView titleRightText;
    /** 搜索框 */
    @Bind(R.id.location_city_search_edit)
    EditText searchEdit;
    /** 房间号列表 */
    @Bind(R.id.location_city_listview)
    XListView listView;
    /**
     * Shown only while a non-empty result list is displayed, and hidden when a search returns
     * nothing.
     */
    @Bind(R.id.location_city_search_result_tip_txt)
    TextView searchResultTipTxt;
    /** 加载框 */
    @Bind(R.id.location_city_loading_layout)
    LoadingProgressLayout loadingProgressLayout;

    /** 上一页面传来的标识，为 apply_house 时选中的房屋通过事件回传 */
    private String flag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are not bound here. The fields stay null until findView runs ButterKnife.bind.
        setContentView(R.layout.location_city_layout);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters on every destroy, including the apply_house path, which never registered in
        // initData.
        EventBus.getDefault().unregister(this);
        corpEntity = null;
        adapter = null;
    }

    @Override
    protected void findView() {
        // Fills the @Bind fields and attaches the click, text and item handlers. initData
        // dereferences titleRightText, listView and searchEdit, so it must run after this.
        ButterKnife.bind(this);

    }

    @Override
    protected void initData() {
        // 初始化数据
        flag = getIntent().getStringExtra("flag");

        // corpInfo may be absent. getCommunityTitle and searchHouse both check for null before
        // using it.
        corpEntity = getIntent().getParcelableExtra("corpInfo");
        // The flag chooses between returning the selection to the caller and continuing into the
        // apply flow, which is the only case that needs the bind-code button and the house_list
        // event.
        if (isApplyHouse(flag)) {
            titleRightText.setVisibility(View.GONE);
        } else {
        	// 注册事件，接收 house_list 消息
        	EventBus.getDefault().register(this);
            titleRightText.setText("绑定码");
            titleRightText.setVisibility(View.VISIBLE);
        }

        // Pull-to-refresh and load-more are both off because searchHouse replaces the whole list
        // for each key and has no paging.
        listView.setPullLoadEnable(false);
        listView.setPullRefreshEnable(false);
        
        if (corpEntity != null) {
            titleText.setText(getCommunityTitle(corpEntity));
        }
        searchEdit.setHint("请输入房间号");
    }

    /**
     * 获取标题名字，优先community_name,其次name
     * @param corpEntity
     * @return
     */
    private String getCommunityTitle(CorpEntity corpEntity) {
        // For example, community_name "" with name "Block A" gives "Block A". A null entity gives
        // "".
        String communityName = "";
        if (corpEntity != null) {
            communityName = corpEntity.getCommunity_name();
            if (StringUtils.isEmpty(communityName)) {
                communityName = corpEntity.getName();
            }
        }
        return communityName;
    }

    @Override
    protected void setListener() {
    }

    /** 标识是否为 apply_house */
    private boolean isApplyHouse(String flag) {
        // The emptiness check comes first, so a null flag returns false without reaching equals.
        return !StringUtils.isEmpty(flag) && flag.equals("apply_house");
    }

    /**
     * 后退
     */
    @OnClick(R.id.pub_rgt_txt_left_layout)
    void comebackClick() {
        finish();
    }

    /**
     * 转到绑定码页面
     */
    @OnClick(R.id.pub_rgt_txt_right_txt)
    void stepToBindCode() {
        IntentUtil.startActivity(this, BindHouseActivity.class);
    }

    /**
     * 点击搜索按钮
     */
    @OnClick(R.id.location_city_search_btn)
    void searchBtnClick() {
        // The button searches even when the trimmed key is empty, for example "  " becomes "".
        String searchKey = searchEdit.getText().toString().trim();
        searchHouse(searchKey);
    }

    @OnTextChanged(R.id.location_city_search_edit)
    void textChange() {
        String searchKey = searchEdit.getText().toString().trim();
        // Typing only blanks never triggers a request. Every other edit starts a new search.
        if (!StringUtils.isEmpty(searchKey)) {
            searchHouse(searchKey);
        }
    }

    @OnItemClick(R.id.location_city_listview)
    void itemClick(AdapterView<?> parent, View view, int position, long id) {
        // Reads the item at position + 1 of the adapter view. A null result is ignored, so the
        // click does nothing.
        SelectHouseEntity itemData = (SelectHouseEntity) parent.getItemAtPosition(position + 1);
        if (itemData != null) {
            if (isApplyHouse(flag)) {  
                // 以 modify_house 标签发送选中的房屋
                EventBus.getDefault().post(itemData, "modify_house");
                finish();
            } else {
                Intent intent = new Intent(getApplicationContext(), PropertyApplyHouseActivity.class);
                intent.putExtra("houseBean", itemData);
                intent.putExtra("corpInfo", corpEntity);
                // cityBean is not used here. It is only passed on from this activity's own intent
                // to the next page.
                intent.putExtra("cityBean", (Parcelable) getIntent().getParcelableExtra("cityBean"));
                startActivity(intent);
            }
        }
    }

    private void searchHouse(String searchKey) {
        // The loading view is shown before the request. Each callback path then replaces it with
        // the list or an error view.
        loadingProgressLayout.showLoadingView();

        String corpID = "";
        String comID = "";
        String appID = "";
        // Without a community, all three ids stay empty strings and the search is still sent.
        if(corpEntity != null) {
             corpID = corpEntity.getCorp_id();
             comID = corpEntity.getCommunity_id();
             appID = corpEntity.getApp_id();
        }
        HouseApi houseApi = new HouseApi();
        houseApi.getHouseListForSearch(this, corpID, comID, appID, searchKey, new HttpResultCallBack() {
            @Override
            public void onError(Call call, Exception e) {
                // A cancelled call shows neither the error view nor the toast.
                if (!call.isCanceled()) {
                    loadingProgressLayout.showErrorView(R.drawable.no_net_error);
                    CustomToast.showToast(getApplicationContext(), R.string.net_error_msg, false);
                }
            }

            @Override
            public void onResponse(HttpResultEntity httpResultEntity) {
                ArrayList<SelectHouseEntity> data = null;
                // A null response is treated as an empty result list.
                if (httpResultEntity != null) {
                    data = httpResultEntity.getEntitys(SelectHouseEntity.class);
                }
                if (ListUtils.isEmpty(data)) {
                    searchResultTipTxt.setVisibility(View.GONE);
                    listView.setVisibility(View.GONE);
                    loadingProgressLayout.showErrorView(R.drawable.icon_for_no_content);
                } else {
                    // The adapter is created on the first non-empty result and reused afterwards
                    // through updateData, so the list keeps the same adapter across searches.
                    if (adapter == null) {
                        adapter = new HouseListInCommunityAdapter(getApplicationContext(), data);
                        listView.setAdapter(adapter);
                    } else {
                        adapter.updateData(data);
                    }
                    // The loading view is dismissed before the list and the tip become visible.
                    loadingProgressLayout.dissLoadingView();
                    listView.setVisibility(View.VISIBLE);
                    searchResultTipTxt.setVisibility(View.VISIBLE);
                }
            }
        });

    }
    
    /**
     * 收到 house_list 消息时关闭本页面
     */
    @Subscribe(tag = "house_list")
    public void finishView(boolean isFinish) {
        // The boolean payload is ignored. Any house_list event closes this page.
        finish();
    }
}
