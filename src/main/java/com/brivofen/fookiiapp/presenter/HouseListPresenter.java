/*
 * Drives a paged, searchable list of rental houses for a RentHouseListView. Every request goes
 * through loadHouseList, which reads the keyword and city from the view and from preferences. The
 * shared loadMode field (0 first load, 1 refresh or search, 2 load more) and pageOffset decide how
 * the callback routes the result. initHouseLeaseView must be called first because it sets the
 * context used by every request, and setRefreshOrLoadMoreListener wires the list's pull gestures
 * to the same method.
 */
package com.brivofen.fookiiapp.presenter;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.api.LoginApi;
import com.brivofen.fookiiapp.common.CommonHelper;
import com.brivofen.fookiiapp.entity.RentHouseEntity;
import com.brivofen.fookiiapp.service.HouseKeeperRepository;
import com.brivofen.fookiiapp.service.PublishApi;
import com.brivofen.fookiiapp.view.RentHouseListView;
import com.support.http.callback.ResponseResultCallBack;
import com.support.http.callback.entity.ResponseEntity;
import com.utils.tools.ListUtils;
import com.utils.tools.SharedpreferencesUtil;
import com.utils.tools.StringUtils;
import com.widget.XListView;

import java.util.ArrayList;

import okhttp3.Call;

public class HouseListPresenter {

    private Context context;
    private RentHouseListView view;

    private PublishApi houseService;
    /**
     * The callback reads this field when the response arrives, not when the request was sent, so
     * it must be set before loadHouseList is called.
     */
    private int loadMode;
    /**
     * Offset of the first row requested. It advances by CommonHelper.PAGE_SIZE on each load-more
     * and is reset to 0 for the first load, a refresh and a search.
     */
    private int pageOffset;

    public HouseListPresenter(RentHouseListView view) {
        this.view = view;
        houseService= new HouseKeeperRepository();
    }

    public void initHouseLeaseView(Context context){
        this.context = context;
        showLoadingState();
        loadMode=0;
        pageOffset = 0;
        loadHouseList(pageOffset);
    }

    private void loadHouseList(int pageOffset){
        String accessToken = LoginApi.getAccessToken();
        String searchParam = view.getKeyword();
        String city1=cityName();
        String str=view.getCityname();
        // The city sent is city1 when it equals the view's city name, and the view's city name
        // otherwise.
        String city=StringUtils.isEquals(city1,str)?city1:str;
        houseService.getRentHouseList(context, accessToken, searchParam, city, pageOffset, new ResponseResultCallBack() {

            @Override
            public void onError(Call call, Exception e) {
                if(!call.isCanceled()){
                    view.showToast(CommonHelper.getStr(R.string.net_error_msg));

                    if(loadMode==0){
                        showNoNetState();
                    }else if(loadMode==1){
                        view.stopRefresh();
                    }else{
                        // Undoes the advance made in onLoadMore so that a retry asks for the same
                        // page. After two load-mores the offset is 2×PAGE_SIZE, and a failure
                        // brings it back to PAGE_SIZE.
                        HouseListPresenter.this.pageOffset -= CommonHelper.PAGE_SIZE;
                        view.stopLoadMore();
                    }
                }
            }

            @Override
            public void onResponse(ResponseEntity entity) {
                ArrayList<RentHouseEntity> houseList=null;
                // houseList stays null for a null or unsuccessful entity, and each mode handler
                // decides what null means.
                if(entity!=null&&entity.isSuccess()){
                    houseList = entity.getEntitys(RentHouseEntity.class);
                }
                switch (loadMode){
                    case 0:
                        onHouseListLoaded(houseList);
                        break;
                    case 1:
                        onHouseListRefreshed(houseList);
                        break;
                    case 2:
                        onHouseListMoreLoaded(houseList);
                        break;
                }
            }
        });
    }

    public void setRefreshOrLoadMoreListener(XListView listView){
        listView.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                loadMode=1;
                pageOffset = 0;
                loadHouseList(pageOffset);
            }

            @Override
            public void onLoadMore() {
                loadMode=2;
                pageOffset += CommonHelper.PAGE_SIZE;
                loadHouseList(pageOffset);
            }
        });
    }

    private void onHouseListLoaded(ArrayList<RentHouseEntity> houseList){
        if(houseList!=null){
            int count = ListUtils.getSize(houseList);
            // A full page (count at least PAGE_SIZE) keeps load-more enabled, while a shorter page
            // turns it off. The same rule is applied after a refresh and after a load-more.
            view.setLoadMoreView(count>=CommonHelper.PAGE_SIZE);

            if(count==0){
                showEmptyState();
            }else{
                view.setAdapter(houseList);
                showListState();
            }
        }else{
            // On the first load a null list means the request failed, so the no-network state is
            // shown rather than the empty state.
            showNoNetState();
        }
    }

    private void onHouseListRefreshed(ArrayList<RentHouseEntity> houseList){
        // Unlike the first load, a refresh does not separate a null list from an empty one; both
        // go through ListUtils.getSize.
        int count = ListUtils.getSize(houseList);
        view.setLoadMoreView(count>=CommonHelper.PAGE_SIZE);

        if(count==0){
            showEmptyState();
        }else{
            view.updateListView(houseList);
            showListState();
        }

        // The refresh indicator is stopped on every outcome.
        view.stopRefresh();
    }

    private void onHouseListMoreLoaded(ArrayList<RentHouseEntity> houseList){
        int count = ListUtils.getSize(houseList);
        view.setLoadMoreView(count>=CommonHelper.PAGE_SIZE);

        // An empty page leaves the existing rows in place; only the load-more control may be
        // switched off.
        if(count!=0){
            view.loadMoreData(houseList);
        }

        view.stopLoadMore();
    }

    private void showLoadingState(){
        view.setListViewVisible(View.GONE);
        view.showLoadingView();
    }

    private void showNoNetState(){
        view.setListViewVisible(View.GONE);
        view.showNoNetView();
    }

    private void showEmptyState(){
        view.setListViewVisible(View.GONE);
        view.failedLoadData();
    }

    private void showListState(){
        view.setListViewVisible(View.VISIBLE);
        view.dissLoadingView();
    }

    public void clickItem(AdapterView<?> parent, int position){
        // The item is looked up at position + 1, so the adapter index runs one ahead of the
        // position this method receives. A null item opens nothing.
        RentHouseEntity item = (RentHouseEntity)parent.getItemAtPosition(position+1);
        if(item!=null){
            openHouseDetail(item);
        }
    }

    private void openHouseDetail(RentHouseEntity item){
        Intent intent = new Intent();
        // The id is turned into a string because HouseDetailPresenter reads it with
        // getStringExtra("houseId").
        intent.putExtra("houseId", ""+item.id);
        view.stepToDetail(intent);
    }

    public void setSearchEdit(){
        // The delete icon shows only while the keyword is non-empty.
        int visibility = !StringUtils.isEmpty(view.getKeyword())?View.VISIBLE:View.GONE;
        view.setDelImgVisible(visibility);
    }

    //读取保存的城市名称，并去掉其中的"市"
    public String cityName() {
        // E.g. a saved "北京市" becomes "北京". A null or empty value is returned unchanged.
        String city1=SharedpreferencesUtil.getString("city_name");
        if (!StringUtils.isEmpty(city1)) {
            return city1.contains("市")?city1.replace("市","").trim():city1;
        }else {
            return city1;
        }
    }

    //监听点击搜索按钮
    public void clickSearchBtn(int actionId, KeyEvent keyEvent) {
        // Either the keyboard's search action or an Enter key press restarts from offset 0 in
        // refresh mode, so the results replace the list through onHouseListRefreshed. keyEvent may
        // be null here.
        if (actionId == EditorInfo.IME_ACTION_SEARCH
                || (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            pageOffset = 0;
             loadMode=1;
            loadHouseList(pageOffset);
        }
    }
}
