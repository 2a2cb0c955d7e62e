package com.brivofen.fookiiapp.service;

import android.content.Context;

import com.support.http.callback.ResponseResultCallBack;
import com.support.http.utils.ApiParams;

/**
 * All methods return void and deliver results through the ResponseResultCallBack passed last.
 * Paging types differ: getNannyList takes page_index as a String, while getFamilyEducationList and
 * getRentHouseList take an int. getNannyList also takes isHot, and getPublishOfMineDetailForEdit
 * takes org_id, though neither is listed in its doc comment. setPublishOfMineVisible takes visible
 * as a String, so its allowed values are not enforced by the type. The publish and save methods
 * carry their fields in ApiParams, so required keys are not checked at compile time.
 */
public interface PublishApi {

    /**
     * Takes only the account, with no organisation, site or paging argument, unlike the other list
     * calls.
     */
    void getHouseListOfMine(Context context, String account,
                            ResponseResultCallBack back);

    /**
     * 发布信息认证
     *
     * @param context
     * @param account
     * @param orgId
     * @param name
     * @param sitesId
     * @param back
     */
    void publishAuthentication(Context context, String account, String orgId,
                               String name, String sitesId, ResponseResultCallBack back);

    /**
     * 发布信息家政
     *
     * @param context
     * @param params
     */
    void publishNanny(Context context, ApiParams params,
                      ResponseResultCallBack back);

    /**
     * 发布家教
     *
     * @param context
     * @param params
     * @param back
     */
    void publishFamilyEducation(Context context, ApiParams params,
                                ResponseResultCallBack back);

    /**
     * 发布租房
     *
     * @param context
     * @param params
     */
    void publishRentHouse(Context context, ApiParams params,
                          ResponseResultCallBack back);

    /**
     * 获取发布的信息集合
     *
     * @param context
     * @param account
     */
    void getPublishListOfMine(Context context, String account,
                              ResponseResultCallBack back);

    /**
     * 设置发布信息可见性
     *
     * @param context
     * @param account
     * @param orgId
     * @param infoId
     * @param visible
     * @param back
     */
    void setPublishOfMineVisible(Context context, String account, String orgId,
                                 String infoId, String visible, ResponseResultCallBack back);

    /**
     * 删除发布的信息
     *
     * @param context
     * @param account
     * @param orgId
     * @param infoId
     * @param back
     */
    void deletePublishOfMine(Context context, String account, String orgId, String infoId,
                             ResponseResultCallBack back);

    /**
     * 根据Id获取发布信息详情
     *
     * @param context
     * @param account
     * @param infoId
     * @param back
     */
    void getPublishOfMineDetailForEdit(Context context, String account,
                                       String infoId, String org_id, ResponseResultCallBack back);

    /**
     * 保存已发布的信息修改
     *
     * @param context
     * @param params
     * @param account
     * @param infoId
     * @param back
     */
    void savePublisOfMineForModify(Context context, ApiParams params,
                                   String account, String infoId, ResponseResultCallBack back);

    /**
     * 获取家政列表
     *
     * @param context
     * @param account
     * @param orgId
     * @param sitesId
     * @param keyword
     * @param tag_ids
     * @param order
     * @param page_index
     * @param back
     */
    void getNannyList(Context context, String account, String orgId,
                      String sitesId, String keyword, String tag_ids, String order,
                      String page_index, int isHot, ResponseResultCallBack back);

    /**
     * 获取家政详情
     *
     * @param context
     * @param account
     * @param id
     * @param back
     */
    void getNanyDetail(Context context, String account, String id,
                       ResponseResultCallBack back);

    /**
     * 获取家教列表
     *
     * @param context
     * @param account
     * @param orgId
     * @param sitesId
     * @param keyword
     * @param tag_ids
     * @param page_index
     * @param back
     */
    void getFamilyEducationList(Context context, String account, String orgId,
                                String sitesId, String keyword, String tag_ids,
                                int page_index, ResponseResultCallBack back);

    /**
     * 获取家教详情
     *
     * @param context
     * @param account
     * @param id
     * @param back
     */
    void getFamilyEducationDetail(Context context, String account, String id,
                                  ResponseResultCallBack back);

    /**
     * 获取租房列表
     *
     * @param context
     * @param account
     * @param orgId
     * @param sitesId
     * @param page_index
     * @param back
     */
    void getRentHouseList(Context context, String account, String orgId,
                          String sitesId, int page_index,
                          ResponseResultCallBack back);

    /**
     * 获取租房详情
     *
     * @param context
     * @param account
     * @param id
     * @param back
     */
    void getRentHouseDetail(Context context, String account, String id,
                            ResponseResultCallBack back);

}
