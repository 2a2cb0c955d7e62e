/*
 * Decides which app features the current user may reach by checking string keys against a
 * permission list stored under "accessInfo", with the constants below serving as those keys.
 * Callers load the list with getAccessList, which returns what saveAccessList wrote, and test one
 * key through getAccess. hasLimit and getCorpFunctionsImgId turn the list into the enabled state
 * of a four-entry property-function grid. A separate boolean flag, written by saveHasMikigooAccess
 * and read by hasAccess, is kept apart from the list.
 */
package com.brivofen.fookiiapp.api;

import android.view.View;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.entity.PropertyFunctionEntity;
import com.utils.tools.ListUtils;
import com.utils.tools.SharedpreferencesUtil;
import com.utils.tools.StringUtils;

import java.util.ArrayList;

//检测权限的类
public class AccessControl {
    public static final String HWZG = "hwzg";
    public static final String PERSONAL = "personal";
    public static final String BM_MSG = "bm_msg";
    public static final String TEL = "tel";
    public static final String REPAIRE = "repaire";
    public static final String PROPERTY_FEE = "property_fee";
    public static final String PROPERTY_FEE_SEARCH = "property_fee_search";
    public static final String PROPERTY_FEE_PAY = "property_fee_pay";
    public static final String PARK_FEE = "park_fee";
    public static final String COM_SELL = "com_sell";
    public static final String BIZ = "biz";
    public static final String BBS = "bbs";
    public static final String P_MSG = "p_msg";
    public static final String SECURITY = "security";
    public static final String SUB_ACCOUNT = "sub_account";
    public static final String COM_SEL_ORDER = "com_sel_order";
    public static final String HWZG_ORDER = "hwzg_order";
    public static final String MY_SHARE = "my_share";
    public static final String FEEDBACK_GIFT = "feedback_gift";
    public static final String SCAN = "scan";
    public static final String HOUSE_LIFE="house_life";
    public static final String DOOR="door";
    public static final String HOUSE_LIFE_ADV="house_life_adv";//生活的功能跳转咨询页面高级的权限

    /**
     * Matching uses ArrayList.contains, so a key must equal an entry exactly, case included. For
     * example, the list ["tel","door"] gives true for DOOR and false for REPAIRE. When the list is
     * empty, every key, HWZG included, yields true.
     */
    public static boolean getAccess(ArrayList<String> arrayList, String access) {
        // 权限列表为空时默认有权限
        boolean accessible = true;
        if (!ListUtils.isEmpty(arrayList)) {
            accessible = arrayList.contains(access);
        } else {
            if (access.equals(HWZG)) {
                accessible = true;
            }
        }
        return accessible;
    }

    public static ArrayList<String> getAccessList() {
        // This is an unchecked cast of whatever object is stored under "accessInfo". The key must
        // stay the same as the one saveAccessList writes.
        return (ArrayList<String>) SharedpreferencesUtil.getObject("accessInfo");
    }

    /**
     * 保存权限列表
     *
     * @param arrayList 权限列表对象
     * @return 是否存成功
     */
    public static boolean saveAccessList(ArrayList<String> arrayList) {
        return SharedpreferencesUtil.putObject("accessInfo", arrayList);
    }

    /**
     * Entries 0 to 2 take their clickability from hasLimit, and their icon is the active drawable
     * when allowed and the deactivated one otherwise. Entry 3, the phone call, is always clickable
     * with a fixed icon.
     */
    public static PropertyFunctionEntity[] getCorpFunctionsImgId(ArrayList<String> arrayList) {
        PropertyFunctionEntity[] functions = new PropertyFunctionEntity[4];

        int length = functions.length;
        for (int i = 0; i < length; i++) {
            functions[i] = new PropertyFunctionEntity();
        }

        Boolean[] limit = hasLimit(arrayList);

        functions[0].textId = R.string.convenience_info;
        functions[0].imageId = limit[0] ? R.drawable.property_info_bg : R.drawable.property_info_deactivate;
        functions[0].canClick = limit[0];
        functions[1].textId = R.string.property_fee;
        functions[1].imageId = limit[1] ? R.drawable.property_fee_bg : R.drawable.property_fee_deactivate;
        functions[1].canClick = limit[1];
        functions[2].textId = R.string.complaint_repairs;
        functions[2].imageId = limit[2] ? R.drawable.online_repair_bg : R.drawable.online_repair_deactivate;
        functions[2].canClick = limit[2];
        functions[3].textId = R.string.call_property_phone;
        functions[3].canClick = true;
        functions[3].imageId = R.drawable.call_property_bg;//电话

        return functions;
    }

    public static Boolean[] hasLimit(ArrayList<String> arrayList) {
        String corp_id = HomeDataApi.getCorpId();
        // An empty corp id or "0" opens all three functions without reading arrayList. Otherwise
        // each flag is true only if the list holds the matching key, so ["bm_msg"] gives true,
        // false, false. Unlike getAccess, an empty list here yields all false.
        boolean hasLimit = StringUtils.isEmpty(corp_id) || corp_id.equals("0");
        Boolean[] access;
        if (hasLimit) {
            //功能完全开放
            access = new Boolean[]{true, true, true};
        } else {
            access = new Boolean[4];
            access[0] = arrayList.contains(AccessControl.BM_MSG) ? true : false;
            access[1] = arrayList.contains(AccessControl.PROPERTY_FEE) ? true : false;
            access[2] = arrayList.contains(AccessControl.REPAIRE) ? true : false;
        }
        return access;
    }

    /**
     * 根据用户的权限列表来控制某些View的显示，无权限时设为 View.GONE
     *
     * @param view       被控制的View
     * @param paramNames 控制参数 考虑在AccessControl类中定义和使用
     */
    public void hintViewByAccess(View view, String paramNames) {
        // Reads the stored list on each call, so a later saveAccessList applies the next time a
        // view is checked.
        ArrayList<String> stringArrayList = getAccessList();
        if (getAccess(stringArrayList, paramNames)) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    public static boolean getAccessForPropertyPayFee() {
        ArrayList<String> stringArrayList = getAccessList();
        return getAccess(stringArrayList, PROPERTY_FEE_PAY);
    }

    public static boolean getMikigooVisible() {
        ArrayList<String> stringArrayList = getAccessList();
        return getAccess(stringArrayList, HWZG);
    }
    //判定人文智管的有无权限
    public static boolean hasAccess(){

        // This flag is independent of the permission list, and within this class it is only ever
        // written as true.
        return SharedpreferencesUtil.getBoolean("has_mikigoo_access");
    }

    public static void saveHasMikigooAccess(){
        SharedpreferencesUtil.putBoolean("has_mikigoo_access",true);
    }
    public static boolean getAccessForDoors(){
        return getAccess(getAccessList(),DOOR);
    }
}
