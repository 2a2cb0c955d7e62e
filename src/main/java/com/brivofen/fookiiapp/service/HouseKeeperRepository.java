/*
 * Implements PublishApi by forwarding each call to a new FamilyServiceApi built around the
 * caller's ResponseResultCallBack, so each request's result goes only to that callback. The calls
 * cover listing, detail and publishing for family education, rental houses and nanny services,
 * plus the user's own publications and authentication. The class also holds bundle keys and type
 * numbers for the publish screens, and builds a fixed catalogue of housekeeper service types.
 */
package com.brivofen.fookiiapp.service;

import android.content.Context;

import com.brivofen.fookiiapp.api.FamilyServiceApi;
import com.brivofen.fookiiapp.entity.HouseKeeperServiceTypeEntity;
import com.support.http.callback.ResponseResultCallBack;
import com.support.http.utils.ApiParams;

import java.util.ArrayList;

/**
 * 管家服务
 */
public class HouseKeeperRepository implements PublishApi {

    /**
     * The interface takes rowId second, but FamilyServiceApi takes it last after count. Keep this
     * reordering in step if either signature changes.
     */
    @Override
    public void getFamilyEducationList(Context context, String sessionId, String rowId, String type, String k, String location, int count, ResponseResultCallBack callBack) {
        // The callback is bound at construction, so one shared FamilyServiceApi would route every
        // response to the first caller's callback.
        FamilyServiceApi api = new FamilyServiceApi(callBack);
        api.getFamilyEducationList(context, sessionId, type, k, location, count, rowId);
    }

    @Override
    public void getFamilyEducationDetail(Context context, String sessionId, String rowId, ResponseResultCallBack callBack) {
        FamilyServiceApi api = new FamilyServiceApi(callBack);
        api.getFamilyEducationDetail(context, sessionId, rowId);
    }

    @Override
    public void publishFamilyEducation(Context context, ApiParams params, ResponseResultCallBack callBack) {
        FamilyServiceApi api = new FamilyServiceApi(callBack);
        api.publishFamilyEducation(context, params);
    }

    /**
     * As with education, rowId moves behind k and count is passed last.
     */
    @Override
    public void getRentHouseList(Context context, String sessionId, String rowId, String k, int count, ResponseResultCallBack callBack) {
        FamilyServiceApi api = new FamilyServiceApi(callBack);
        api.getRentHouseList(context, sessionId, rowId, k, count);
    }

    @Override
    public void getRentHouseDetail(Context context, String sessionId, String rowId, ResponseResultCallBack callBack) {
        FamilyServiceApi api = new FamilyServiceApi(callBack);
        api.getRentHouseDetail(context, sessionId, rowId);
    }

    @Override
    public void publishRentHouse(Context context, ApiParams params, ResponseResultCallBack callBack) {
        FamilyServiceApi api = new FamilyServiceApi(callBack);
        api.publishRentHouse(context, params);
    }

    /**
     * The serviceTypeName and serviceTypeId pair matches the fields of the entries built by
     * getHouseKeeperServiceType. All arguments keep the order they arrive in.
     */
    @Override
    public void getNannyList(Context context, String sessionId, String rowId, String type, String k, String location,
                             String serviceTypeName, String serviceTypeId, int count, ResponseResultCallBack callBack) {
        FamilyServiceApi api = new FamilyServiceApi(callBack);
        api.getNannyList(context, sessionId, rowId, type, k, location, serviceTypeName, serviceTypeId, count);
    }

    @Override
    public void getNanyDetail(Context context, String sessionId, String rowId, ResponseResultCallBack callBack) {
        FamilyServiceApi api = new FamilyServiceApi(callBack);
        api.getNanyDetail(context, sessionId, rowId);
    }

    @Override
    public void publishNanny(Context context, ApiParams params, ResponseResultCallBack callBack) {
        FamilyServiceApi api = new FamilyServiceApi(callBack);
        api.publishNanny(context, params);
    }

    @Override
    public void getPublishListOfMine(Context context, String sessionId, ResponseResultCallBack callBack) {
        FamilyServiceApi api = new FamilyServiceApi(callBack);
        api.getPublishListOfMine(context, sessionId);
    }

    @Override
    public void getHouseListOfMine(Context context, String sessionId, ResponseResultCallBack callBack) {
        FamilyServiceApi api = new FamilyServiceApi(callBack);
        api.getHouseListOfMine(context, sessionId);
    }


    /**
     * The name, ID card number and phone are forwarded unchanged, and no checks are made here.
     */
    @Override
    public void publishAuthentication(Context context, String sessionId, String userName, String userIdCard, String userPhone, ResponseResultCallBack callBack) {
        FamilyServiceApi api = new FamilyServiceApi(callBack);
        api.publishAuthentication(context, sessionId, userName, userIdCard, userPhone);
    }

    @Override
    public void getPublishOfMineDetailForEdit(Context context, String sessionId, String rowId, String type, ResponseResultCallBack callBack) {
        FamilyServiceApi api = new FamilyServiceApi(callBack);
        api.getPublishOfMineDetailForEdit(context, sessionId, rowId, type);
    }

    /**
     * Unlike the other publish calls, sessionId and rowId travel beside params rather than inside
     * it.
     */
    @Override
    public void savePublisOfMineForModify(Context context, ApiParams params, String sessionId, String rowId, ResponseResultCallBack callBack) {
        FamilyServiceApi api = new FamilyServiceApi(callBack);
        api.savePublisOfMineForModify(context, params, sessionId, rowId);
    }

    /**
     * Deletion, visibility changes and the edit-detail lookup all take type together with rowId.
     */
    @Override
    public void deletePublishOfMine(Context context, String sessionId, String rowId, String type, ResponseResultCallBack callBack) {
        FamilyServiceApi api = new FamilyServiceApi(callBack);
        api.deletePublishOfMine(context, sessionId, rowId, type);
    }

    /**
     * visible is passed on as the caller's string, with no conversion.
     */
    @Override
    public void setPublishOfMineVisible(Context context, String sessionId, String rowId, String type, String visible, ResponseResultCallBack callBack) {
        FamilyServiceApi api = new FamilyServiceApi(callBack);
        api.setPublishOfMineVisible(context, sessionId, rowId, type, visible);
    }

    /************************************************管家发布服务类型************************************************/
    public static final String PUBLISH_BUNDLE_TYPE_KEY = "publish_bundle_type";// 管家服务发布 ，参数type key
    
    public static final String PUBLISH_BUNDLE_ID_KEY = "publish_bundle_id";// 管家服务发布 ，参数 id key
    public static final int BUNDLE_TYPE_ONE = 1;// 管家服务 发布类型 1
    public static final int BUNDLE_TYPE_TWO = 2;// 管家服务 发布类型 2

    /**
     * Builds a new list on every call, so callers may modify it freely. Entries appear in a fixed
     * order with ids "1" to "7".
     */
    public static ArrayList<HouseKeeperServiceTypeEntity> getHouseKeeperServiceType(){
    	ArrayList<HouseKeeperServiceTypeEntity> houseKeeperServiceTypeList = new ArrayList<>();
    	HouseKeeperServiceTypeEntity hktentity1 = new HouseKeeperServiceTypeEntity();
    	hktentity1.serviceTypeName = "清洁";
    	hktentity1.serviceTypeId = "1";
    	houseKeeperServiceTypeList.add(hktentity1);
    	
    	HouseKeeperServiceTypeEntity hktentity2 = new HouseKeeperServiceTypeEntity();
    	hktentity2.serviceTypeName = "月嫂";
    	hktentity2.serviceTypeId = "2";
    	houseKeeperServiceTypeList.add(hktentity2);
    	
    	HouseKeeperServiceTypeEntity hktentity3 = new HouseKeeperServiceTypeEntity();
    	hktentity3.serviceTypeName = "照顾老人";
    	hktentity3.serviceTypeId = "3";
    	houseKeeperServiceTypeList.add(hktentity3);
    	

    	HouseKeeperServiceTypeEntity hktentity4 = new HouseKeeperServiceTypeEntity();
    	hktentity4.serviceTypeName = "照顾小孩";
    	hktentity4.serviceTypeId = "4";
    	houseKeeperServiceTypeList.add(hktentity4);

    	HouseKeeperServiceTypeEntity hktentity5 = new HouseKeeperServiceTypeEntity();
    	hktentity5.serviceTypeName = "照顾病人";
    	hktentity5.serviceTypeId = "5";
    	houseKeeperServiceTypeList.add(hktentity5);

    	
    	HouseKeeperServiceTypeEntity hktentity6 = new HouseKeeperServiceTypeEntity();
    	hktentity6.serviceTypeName = "做饭";
    	hktentity6.serviceTypeId = "6";
    	houseKeeperServiceTypeList.add(hktentity6);

    	
    	HouseKeeperServiceTypeEntity hktentity7 = new HouseKeeperServiceTypeEntity();
    	hktentity7.serviceTypeName = "宠物看护";
    	hktentity7.serviceTypeId = "7";
    	houseKeeperServiceTypeList.add(hktentity7);

    	
    	HouseKeeperServiceTypeEntity hktentity8 = new HouseKeeperServiceTypeEntity();
    	hktentity8.serviceTypeName = "其他";
    	// The last entry breaks the sequence: index 7 holds id "100". Code mapping ids to list
    	// positions must look up by serviceTypeId.
    	hktentity8.serviceTypeId = "100";
    	houseKeeperServiceTypeList.add(hktentity8);


    	return houseKeeperServiceTypeList;
    	
    }


}
