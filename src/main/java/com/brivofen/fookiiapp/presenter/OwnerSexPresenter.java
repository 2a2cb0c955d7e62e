/*
 * Lets the user choose one of three gender options. initOwnerSexConfig titles the view, turns the
 * incoming "value" into a flag through UserInfoApi.getFlagBySex, and preselects men for "0", women
 * for "1" or privacy for "2". commitSexModify maps the checked layout back to its flag and returns
 * it in that same bundle, so init must run first.
 */
package com.brivofen.fookiiapp.presenter;

import android.content.Intent;
import android.os.Bundle;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.api.UserInfoApi;
import com.brivofen.fookiiapp.view.ProfileOptionsView;

/**
 * 修改个人性别的P层
 *
 */

public class OwnerSexPresenter {
    private ProfileOptionsView view;
    private Bundle bundle;

    public OwnerSexPresenter(ProfileOptionsView view) {
        this.view = view;
    }

    public void initOwnerSexConfig(Intent intent) {
        bundle = intent.getBundleExtra("bundle");
        view.inteTetle("性别");
        if (null != bundle) {
            String value = bundle.getString("value");
            String sexFlag = UserInfoApi.getFlagBySex(value);
            // A flag other than "0", "1" or "2" leaves no option preselected.
            if (sexFlag.equals("0")) {
                view.initMenView();
            } else if (sexFlag.equals("1")) {
                view.initWomenView();
            } else if (sexFlag.equals("2")) {
                view.initPrivacyView();
            }
        }
    }

    public void commitSexModify(int checkedId) {
        // A checkedId that matches no layout returns an empty "value".
        String sex = "";
        switch (checkedId) {
            case R.id.zj_owner_info_sex_men_layout:
                sex = "0";
                break;
            case R.id.zj_owner_info_sex_women_layout:
                sex = "1";
                break;
            case R.id.zj_owner_info_sex_privacy_layout:
                sex = "2";
                break;
        }
        bundle.putString("value", sex);
        view.finishViewForResult(bundle);
    }
}
