/*
 * Loads one teacher's detail for the id in the launching Intent, formats its fields and pushes
 * them into TeacherDetailView, or shows a no-data or no-network state instead. inteTeacherDetail
 * must run first. It stores the context and teacherId that the request, onResume and onPause use.
 * It also stores the state value that showDetail turns into a verification label through getstate.
 * clickTeacherPhone reads the phone number back from the view rather than from the entity.
 */
package com.brivofen.fookiiapp.presenter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.entity.FamilyEducationEntity;
import com.brivofen.fookiiapp.service.HouseKeeperRepository;
import com.brivofen.fookiiapp.service.PublishApi;
import com.brivofen.fookiiapp.api.LoginApi;
import com.brivofen.fookiiapp.view.TeacherDetailView;
import com.support.http.callback.ResponseResultCallBack;
import com.support.http.callback.entity.ResponseEntity;
import com.utils.collection.CollectionDao;
import com.utils.tools.ListUtils;
import com.utils.tools.StringUtils;

import java.util.ArrayList;

public class TeacherDetailPresenter {
    private TeacherDetailView view;
    private PublishApi service;
    private Context context;
    private String teacherId;
    /**
     * Verification state taken from the Intent, 0 when absent; 0 leaves whatever label the sex
     * check in showDetail set.
     */
    private int state = 0;

    public TeacherDetailPresenter(TeacherDetailView view){
        this.view = view;
        service = new HouseKeeperRepository();
    }

    public void inteTeacherDetail(Context context, Intent intent) {
        this.context = context;
        view.showLoadingView();
        teacherId = intent.getStringExtra("teacherId");
        state = intent.getIntExtra("state",0);
        loadDetail(teacherId);
    }

    private void loadDetail(String pid){
        String akToken = LoginApi.getAccessToken();
        service.getFamilyEducationDetail(context, akToken, pid, new ResponseResultCallBack(){

            @Override
            public void onError(okhttp3.Call call, Exception e) {
                // Cancelled calls show nothing; any other failure shows a toast and the no-network
                // view.
                if (!call.isCanceled()) {
                    view.showToast(R.string.net_error_msg);
                    view.showNoNetErrorView();
                }
            }

            @Override
            public void onResponse(ResponseEntity response) {
                FamilyEducationEntity result = null;
                if(response != null && response.isSuccess()){
                    result = (FamilyEducationEntity) response.getEntity(FamilyEducationEntity.class);
                }
                // A failed response passes null, which showDetail turns into the no-data view.
                showDetail(result);
            }

        });
    }

    public void onResume(){
        CollectionDao.onResume(teacherId, 3);
    }

    public void onPause(){
        CollectionDao.onPause(teacherId, 3);
    }

    private void showDetail(FamilyEducationEntity result) {
        if(result != null){
            String country_name = "";
            String id = StringUtils.getNoEmpty(result.group_name);
            String mid = StringUtils.getNoEmpty(result.sex);
            // A sex value of "0" or empty clears mid and sets no label; any other value sets the
            // verified label.
            if(StringUtils.isEquals(mid,"0")||StringUtils.isEquals(mid,"")){
                mid = "";
            }else {
                view.setTeacherDetailVerify(0,"已实名认证");
            }
            // Runs after the check above, so a non-zero state overrides that label; state 2, for
            // example, shows getstate's text for 2.
            if(state != 0){
                view.setTeacherDetailVerify(0,getstate(state));
            }
            String group_name = "";
            // For personal 1, the second name text becomes fullname plus identity_desc in
            // parentheses, and the ID line is prefixed with mid. Otherwise the name text stays
            // group_name and the ID line holds only the id.
            if(result.personal == 1){
                id = StringUtils.getNoEmpty(result.fullname) + "  (" + StringUtils.getNoEmpty(result.identity_desc)+")";
                group_name = mid + "  ID:"+result.id;
            }else{
                group_name = "ID："+result.id;
            }
            String ownerName = StringUtils.getNoEmpty(result.contact);
            view.setTeacherDetailName(ownerName,id);
            view.setTeacherIdandGender(group_name);
            String brandname = StringUtils.getNoEmpty(result.subject);

            view.setTeacherSubject(brandname);



            country_name =StringUtils.getNoEmpty(result.cityname);

            view.setTeacherServiceCity(country_name);

            String loadUrl = "";

            loadUrl = StringUtils.getNoEmpty(result.region);

            view.setTeacherservicezone(loadUrl);
            loadUrl = StringUtils.getNoEmpty(result.address);
            view.setTeacherAddress(loadUrl);
            loadUrl = StringUtils.getNoEmpty(result.birth_place);
            view.setTeacherNativeplace(loadUrl);
            String tell = StringUtils.getNoEmpty(result.brief);
            view.setTeacherDescribe(tell);
            String company_name = StringUtils.getNoEmpty(result.mobile);
            view.setTeacherTel(company_name);
            String headPortrait = result.picture;
            view.setTeacherImg(headPortrait);
            // Loading is dismissed only after every field has been set.
            view.dissLoadView();
        }else{
            view.showNoDataView("暂无数据");
        }
    }

    public void clickTeacherPhone(){
        // Uses the number already shown in the view; an empty one does nothing.
        String phone = view.getTeacherTel();
        if(!StringUtils.isEmpty(phone)){
            Intent intent = new Intent(Intent.ACTION_DIAL,  Uri.parse("tel:"+phone));

            view.stepToCallPhone(intent);
        }
    }

    /**
     * Appends two spaces after each item, so ["a","b"] gives "a  b  "; an empty list gives just
     * two spaces.
     */
    public String getString(ArrayList<String> strList){
        StringBuffer sb = new StringBuffer();
        if(ListUtils.isEmpty(strList)){
            sb.append("  ");
        }else{
            int len = strList.size();
            for(int i=0;i<len;i++){
                sb.append(strList.get(i)+"  ");
            }
        }
        return sb.toString();
    }

    /**
     * Maps 1, 2 and 3 to their own labels and anything above 3 to the verified label; 0 or a
     * negative value gives an empty string.
     */
    public String getstate(int state){
        String states = "";
        if(state == 1){
            states = "身份未认证";
        }else if(state == 2){
            states = "审核中";
        }else if(state == 3){
            states = "被拒绝";
        }else if(state >3){
            states = "已实名认证";
        }

        return states ;
    }
}
