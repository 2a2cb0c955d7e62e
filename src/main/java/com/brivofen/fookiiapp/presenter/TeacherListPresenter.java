/*
 * Drives a paged, searchable, category-filtered teacher list for FamilyEducationView.
 * inteTeacherView stores the context, builds the category list from a string array and requests
 * the first page. Pull-to-refresh, load more, a category pick and a search action all go through
 * loadList and share the offset and refreshMode fields. The response callback reads refreshMode to
 * choose between first display, replacing the list and appending to it. The error callback uses
 * refreshMode to restore the view or step offset back. Item clicks open the detail screen with the
 * teacher id.
 */
package com.brivofen.fookiiapp.presenter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.adapter.TypeListAdapter;
import com.brivofen.fookiiapp.common.CommonHelper;
import com.brivofen.fookiiapp.entity.FamilyEducationEntity;
import com.brivofen.fookiiapp.entity.TypeEntity;
import com.brivofen.fookiiapp.service.HouseKeeperRepository;
import com.brivofen.fookiiapp.service.PublishApi;
import com.brivofen.fookiiapp.api.LoginApi;
import com.brivofen.fookiiapp.view.FamilyEducationView;
import com.support.http.callback.ResponseResultCallBack;
import com.support.http.callback.entity.ResponseEntity;
import com.utils.tools.ListUtils;
import com.utils.tools.LogUtils;
import com.utils.tools.SharedpreferencesUtil;
import com.utils.tools.StringUtils;
import com.widget.XListView;

import java.util.ArrayList;

public class TeacherListPresenter {
    private FamilyEducationView view;
    private PublishApi service;
    private Context context ;
    /**
     * 0 for the first load, 1 for refresh-style reloads, 2 for load more; the callbacks read it
     * when the response arrives, not when the request was sent.
     */
    private int refreshMode;
    /**
     * Start index of the last requested page, moved in PAGE_SIZE steps.
     */
    private int offset;
    /**
     * Empty means no category filter; otherwise it holds the picked item's id, which loadTypes
     * sets to the item's index as a string.
     */
    private String categoryId = "";
    private PopupWindow typePopup;
    private ArrayList<TypeEntity> typeList ;


    public TeacherListPresenter(FamilyEducationView view){
        this.view = view;
        service = new HouseKeeperRepository();
    }

    public void inteTeacherView(Context context) {
        // The context must be stored before loadTypes and loadList, because both read it.
        this.context = context;
        view.setCategoryTxt("全部");;
        loadTypes();
        showLoading();
        refreshMode = 0;
        offset = 0;
        loadList(offset);
    }

    private void loadTypes(){
        // Rebuilt on each call; each entry's id is its position in the array, so the third item
        // gets "2".
        typeList = new ArrayList<TypeEntity>();
        String[] list = this.context.getResources().getStringArray(R.array.teacher_selecet_item);
        for(int i=0;i<list.length;i++){
            TypeEntity ent = new TypeEntity();
            ent.setId(""+i);
            ent.setName(list[i]);
            typeList.add(ent);
        }
    }

    private void loadList(final int offset){
        String akToken = LoginApi.getAccessToken();
        String key = view.getKeyword();
        // A stored row id of "0" is sent as empty, and when "cityname" is empty the "city_name"
        // value is sent instead.
        String rowId = StringUtils.getNoEmpty(SharedpreferencesUtil.getString("row_id"));
        String cityName = SharedpreferencesUtil.getString("cityname");
        if(StringUtils.isEquals(rowId,"0")){
            rowId = "";
        }
        if(StringUtils.isEmpty(cityName)){
            cityName = SharedpreferencesUtil.getString("city_name");
        }
        service.getFamilyEducationList(context, akToken, key,categoryId,rowId,cityName, offset, new ResponseResultCallBack(){
            @Override
            public void onError(okhttp3.Call call, Exception e) {
                if (!call.isCanceled()) {
                    view.showToast(CommonHelper.getStr(R.string.net_error_msg));
                    if (refreshMode == 0) {
                        showNoNet();
                    } else if (refreshMode == 1) {
                        view.stopRefresh();
                    } else {
                        // Only undoes the step if no newer request has moved offset since. For
                        // example, a load more that moved offset from 0 to PAGE_SIZE and then
                        // failed sets it back to 0, so the next load more asks for the same page
                        // again.
                        if (TeacherListPresenter.this.offset == offset) {
                            TeacherListPresenter.this.offset -= CommonHelper.PAGE_SIZE;
                        }
                        view.stopLoadMore();
                    }
                }
            }

            @Override
            public void onResponse(ResponseEntity response) {
                ArrayList<FamilyEducationEntity> result = null;
                if (response != null && response.isSuccess()) {
                    result = response.getEntitys(FamilyEducationEntity.class);
                }
                // refreshMode is read at response time, so a mode change from a later user action
                // decides how this result is shown.
                switch(refreshMode){
                    case 0:
                        showList(result);
                        break;
                    case 1:
                        refreshList(result);
                        break;
                    case 2:
                        appendList(result);
                        break;
                    default:break;
                }
            }
        });
    }


    public void setRefreshOrLoadMoreListener(XListView list){
        list.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts at offset 0; load more advances offset by PAGE_SIZE before
                // requesting, and onError steps it back if that request fails.
                refreshMode = 1;
                offset = 0;
                loadList(offset);
            }

            @Override
            public void onLoadMore() {
                refreshMode = 2;
                offset += CommonHelper.PAGE_SIZE;
                loadList(offset);
            }
        });
    }

    private void showList(ArrayList<FamilyEducationEntity> result){
        if(result != null){
            int size = ListUtils.getSize(result);
            // Load more is offered only when a full page came back; a shorter page is treated as
            // the last one.
            view.setLoadMoreView(size >= CommonHelper.PAGE_SIZE);
            if (size == 0) {
                showEmpty();
            }else{
                view.setAdapter(result);
                showContent();
            }
        }else{
            // A null result from a failed response shows the no-network view on the first load.
            showNoNet();
        }
    }

    private void refreshList(ArrayList<FamilyEducationEntity> result){
        int size = ListUtils.getSize(result);
        view.setLoadMoreView(size >= CommonHelper.PAGE_SIZE);
        // An empty page shows the empty state, and in both branches the refresh indicator is
        // stopped afterwards.
        if (size == 0) {
            showEmpty();
        }else{
            view.updateListView(result);
            showContent();
        }
        view.stopRefresh();
    }

    private void appendList(ArrayList<FamilyEducationEntity> result){
        int size = ListUtils.getSize(result);
        view.setLoadMoreView(size >= CommonHelper.PAGE_SIZE);
        // An empty page appends nothing, but it still stops the load-more indicator, and the check
        // above hides load more.
        if (size != 0) {
            view.loadMoreData(result);
        }
        view.stopLoadMore();
    }

    private void showLoading(){
        view.setListViewVisible(View.GONE);
        view.showLoadingView();
    }

    private void showNoNet(){
        view.setListViewVisible(View.GONE);
        view.showNoNetView();
    }

    private void showEmpty(){
        // The category bar stays visible in the empty state as well as with content.
        view.setCategoryVisible(View.VISIBLE);
        view.setListViewVisible(View.GONE);
        view.failedLoadData();
    }

    private void showContent(){
        view.setCategoryVisible(View.VISIBLE);
        view.setListViewVisible(View.VISIBLE);
        view.dissLoadingView();
    }

    public void showTypeList(Context context, RelativeLayout topRl, ImageView imageView){
        LayoutInflater mLayoutInflater = LayoutInflater.from(context);
        View contentView = mLayoutInflater.inflate(R.layout.pop_list_layout, null);
        contentView.setBackgroundResource(R.drawable.business_cirlce_category_bg);
        ListView popListView = (ListView) contentView.findViewById(R.id.pop_listview);
        popListView.setSelector(R.drawable.pop_list_item_bg);
        popListView.setOnItemClickListener(typeClickListener);
        TypeListAdapter listAdapter = new TypeListAdapter(context,typeList);
        popListView.setAdapter(listAdapter);

        // With 5 or more categories, the popup is fixed at 250dp tall; fewer categories use
        // wrap-content height.
        int size = ListUtils.getSize(typeList);
        int height = LinearLayout.LayoutParams.WRAP_CONTENT;
        if(size >= 5){
            height = CommonHelper.dip2px(context,250);
        }

        // The width matches topRl, and the popup is focusable and outside-touchable so that
        // touches outside it can close it.
        typePopup = new PopupWindow(contentView, topRl.getWidth(), height);
        typePopup.setOutsideTouchable(true);
        typePopup.setFocusable(true);
        Drawable dw = new BitmapDrawable(context.getResources(),"");
        typePopup.setBackgroundDrawable(dw);
        typePopup.showAsDropDown(imageView,-10,-20);
        typePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if(typePopup != null){
                    typePopup.dismiss();
                }
            }
        });
    }

    AdapterView.OnItemClickListener typeClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if(typePopup != null){
                typePopup.dismiss();
            }
            // Dismisses the popup first, then applies the picked category and reloads from offset
            // 0 in refresh mode, keeping the current keyword.
            TypeEntity dete = (TypeEntity)parent.getItemAtPosition(position);
            String categoryName = dete.getName();
            TeacherListPresenter.this.view.setCategoryTxt(StringUtils.getNoEmpty(categoryName));
            categoryId = dete.getId();
            refreshMode = 1;
            offset = 0;
            loadList(offset);
        }
    };

    public void clickItem(AdapterView<?> parent, int position){
        // Reads the adapter item at position + 1; a null item does nothing.
        FamilyEducationEntity dete = (FamilyEducationEntity)parent.getItemAtPosition(position+1);
        if(dete != null){
            openDetail(dete);
        }
    }

    private void openDetail(FamilyEducationEntity dete){
        Intent intent = new Intent();
        intent.putExtra("teacherId", dete.id);
        intent.putExtra("imageUrl",dete.picture);
        view.stepToDetail(intent);
    }

    public void setSearchEdit(){
        String key = view.getKeyword();
        int visible = View.GONE;
        // The clear icon is shown only while the keyword is non-empty.
        if(!StringUtils.isEmpty(key)){
            visible = View.VISIBLE;
        }
        view.setDelImgVisible(visible);
    }

    public void clickSearchBtn(int actionId, KeyEvent event){
        // On editor action id 3, or a key event with key code 66, reloads from the first page in
        // refresh mode with the current keyword.
        if ((actionId == 3) || ((event != null)
                && (event.getKeyCode() == 66))) {
            offset = 0;
            refreshMode = 1;
            loadList(offset);
        }
    }

    /**
     * Returns the stored city name with the "市" suffix removed.
     */
    public String cityName(){
        // Picks "cityname" when the row id is not "0" and "city_name" otherwise, whereas loadList
        // falls back to "city_name" only when "cityname" is empty.
        String rowId = StringUtils.getNoEmpty(SharedpreferencesUtil.getString("row_id"));
        String cityName = "";
        if(!StringUtils.isEquals(rowId,"0")){
            cityName = SharedpreferencesUtil.getString("cityname");
            LogUtils.e("得到的cityname"+cityName);
        }else{
            cityName = SharedpreferencesUtil.getString("city_name");
            LogUtils.e("定位的cityname"+cityName);
        }
        // Every occurrence of the suffix is removed, not only a trailing one, and the result is
        // then trimmed.
        if(!StringUtils.isEmpty(cityName) && cityName.contains("市")){
            cityName = cityName.replace("市", "");
            cityName = cityName.trim();
        }
        return cityName;
    }

    public void stepToMyHouseInfo(){
        String rowId = StringUtils.getNoEmpty(SharedpreferencesUtil.getString("row_id"));
        // Opens the house info screen only when the stored row id is not "0"; the Intent carries
        // no extras.
        if(!StringUtils.isEquals(rowId,"0")) {
            Intent intent = new Intent();
            view.stepToMyHouseInfo(intent);
        }
    }
}
