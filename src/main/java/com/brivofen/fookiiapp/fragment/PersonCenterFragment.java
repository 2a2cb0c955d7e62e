/*
 * Profile tab that switches between logged-in and visitor layouts and routes taps to account,
 * order, key, feedback and notice screens. A PersonCenterPresenter, created with the fragment as
 * its view, fetches profile data on each resume and on EventBus events. It then calls back into
 * showLoginView, showNoLoginView, setSystemVisible and the other view methods to fill the layout.
 * The root view and bindings are kept for the fragment's lifetime; EventBus registration starts at
 * the first inflation and is released in onDestroy.
 */
package com.brivofen.fookiiapp.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.SystemNoticeListActivity;
import com.brivofen.fookiiapp.activity.login.LoginByPasswordActivity;
import com.brivofen.fookiiapp.activity.mikigoo.activity.MikigooSettingActivity;
import com.brivofen.fookiiapp.activity.personal.CommonSettingActivity;
import com.brivofen.fookiiapp.activity.personal.DownloadKeysActivity;
import com.brivofen.fookiiapp.activity.personal.FeedbackActivity;
import com.brivofen.fookiiapp.activity.personal.InCreateChildAccountActivity;
import com.brivofen.fookiiapp.activity.personal.PersonInfoActivity;
import com.brivofen.fookiiapp.activity.personal.RecordForOpenDoorsActivity;
import com.brivofen.fookiiapp.activity.promotion.OrderListActivity;
import com.brivofen.fookiiapp.activity.publish_of_mine.PublishOfMineListActivity;
import com.brivofen.fookiiapp.api.LoginApi;
import com.brivofen.fookiiapp.entity.PersonCenterEntity;
import com.brivofen.fookiiapp.presenter.PersonCenterPresenter;
import com.brivofen.fookiiapp.view.PersonCenterView;
import com.support.eventbus.EventBus;
import com.support.eventbus.Subscribe;
import com.utils.imageloader.ImageLoader;
import com.utils.tools.DateTimeUtil;
import com.utils.tools.IntentUtil;
import com.utils.tools.LogUtils;
import com.view.CircularImage;
import com.view.CustomToast;

public class PersonCenterFragment extends Fragment implements PersonCenterView {

    @Bind(R.id.person_center_no_login_layout)
    RelativeLayout noLoginLayout;

    @Bind(R.id.person_center_order_layout)
    TextView orderLayout;

    @Bind(R.id.person_center_ecom_order_layout)
    TextView ecomOrderLayout;

    @Bind(R.id.person_center_login_layout)
    RelativeLayout loginLayout;

    @Bind(R.id.person_center_photo_image)
    CircularImage ownerPhotoImg;

    @Bind(R.id.person_center_username_text)
    TextView ownerNameTxt;

    @Bind(R.id.person_center_say_hello_txt)
    TextView sayHelloTxt;

    @Bind(R.id.person_center_system_notice_flag_img)
    ImageView systemNoticeFlagImg;

    @Bind(R.id.person_center_scrollview)
    ScrollView scrollView;

    @Bind(R.id.person_center_add_account_layout)
    TextView addAccoutTxt;

    private View rootView;
    private PersonCenterPresenter presenter;

    /**
     * The presenter is built in the constructor, before any view exists, so view callbacks that
     * touch bound fields are only valid after onCreateView has run.
     */
    public PersonCenterFragment() {
        presenter = new PersonCenterPresenter(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflation, binding and EventBus registration happen only the first time. Later calls
        // reuse rootView and detach it from its previous parent before returning it.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fookiiapp_person_center_layout, container, false);
            ButterKnife.bind(this, rootView);
            EventBus.getDefault().register(this);
        }
        // The order entries are re-filtered on every view creation, and the scroll position is
        // reset to the top each time.
        refreshOrderEntries("");
        ViewGroup p = (ViewGroup) rootView.getParent();
        if (p != null) {
            p.removeView(rootView);
        }
        scrollView.smoothScrollTo(0,0);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Profile data is requested on every resume, so returning from another screen refreshes
        // the layout without needing an event.
        presenter.getPersonCenterInfo(getActivity());
        // Page timing starts here and ends in onPause under the same label; the two calls must
        // stay paired.
        StatService.onPageStart(getActivity(), "个人中心页");

    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(getActivity(), "个人中心页");

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs for the "hidden_order_by_access" event and is also called directly from onCreateView.
     * The event's string argument is ignored; the presenter receives both order views and acts on
     * them.
     */
    @Subscribe(tag = "hidden_order_by_access")
    private void refreshOrderEntries(String act){
        presenter.hiddenOrderByAccess(ecomOrderLayout,orderLayout);
    }

    @Subscribe(tag = "update_person_center_data")
    private void refreshPersonCenterData(boolean updateInfo) {
        LogUtils.e("updateInfo:" + updateInfo);
        if (updateInfo) {
            presenter.getPersonCenterInfo(getActivity());
        }
    }

    @Subscribe(tag = "update_notice_info")
    private void onNoticeInfoUpdated(boolean updated) {
        refreshPersonCenterData(updated);
    }

    @OnClick(R.id.person_center_publish_layout)
    void clickPublishOfMineBtn() {
        Intent intent = new Intent(getActivity(), PublishOfMineListActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.person_center_share_layout)
    void shareApp() {
        presenter.shareToFriend(getActivity());
    }

    @OnClick(R.id.person_center_common_setting_layout)
    void stepToCommonSet() {
        IntentUtil.startActivity(getActivity(), CommonSettingActivity.class);
    }

    @OnClick(R.id.person_center_photo_image)
    void stepToOwnerDetail() {
        presenter.stepToOwnerDetail(getActivity());
    }

    @OnClick(R.id.person_center_add_account_layout)
    void stepToChildAccount() {
        IntentUtil.startActivity(getActivity(), InCreateChildAccountActivity.class);
    }

    @OnClick(R.id.person_center_order_layout)
    void stepToPropertyStoreOrder() {
        presenter.stepToNext(OrderListActivity.class);
    }

    @OnClick(R.id.person_center_ecom_order_layout)
    void stepToEcomOrder() {
        // The e-commerce order entry opens MikigooSettingActivity through the presenter, not an
        // order list.
        presenter.stepToNext(MikigooSettingActivity.class);
    }

    @OnClick(R.id.person_center_suggest_layout)
    void stepToFeedback() {
        presenter.stepToNext(FeedbackActivity.class);
    }

    @OnClick(R.id.person_center_key_of_mine)
    void stepToKeysOfMine() {
        presenter.stepToNext(DownloadKeysActivity.class);
    }

    @OnClick(R.id.person_center_record_for_open_door)
    void stepToRecordForOpenDoors() {
        presenter.stepToNext(RecordForOpenDoorsActivity.class);
    }

    @OnClick(R.id.person_center_login_button)
    @Override
    public void stepToLogin() {
        IntentUtil.startActivity(getActivity(), LoginByPasswordActivity.class);
    }

    @OnClick(R.id.person_center_system_notice_layout)
    void stepToSystemNotice() {
        presenter.stepToNext(SystemNoticeListActivity.class);
    }

    @Override
    public void showLoginView(String timeTip, String username, String imgUrl) {

        // Fills the logged-in state with the name, greeting and avatar, using
        // person_center_owner_logo as the avatar placeholder, then swaps the visitor layout for
        // the logged-in one. The add account entry is made visible only for non-visitor logins and
        // is never hidden again here.
        ownerNameTxt.setText(username);
        if (!LoginApi.isVisitor()) {
            addAccoutTxt.setVisibility(View.VISIBLE);
        }
        ImageLoader.getImageLoader().showNetImage(imgUrl, ownerPhotoImg, R.drawable.person_center_owner_logo);
        sayHelloTxt.setText(timeTip);
        noLoginLayout.setVisibility(View.GONE);
        loginLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNoLoginView() {
        // The visitor state uses a fixed display name and a greeting computed from the current
        // time, and always hides the notice flag.
        ownerNameTxt.setText("游客");
        setSayHello(DateTimeUtil.getStrInCurrTime());
        loginLayout.setVisibility(View.GONE);
        noLoginLayout.setVisibility(View.VISIBLE);
        systemNoticeFlagImg.setVisibility(View.GONE);
    }

    @Override
    public void showToast(boolean result, String msg) {
        CustomToast.showToast(getActivity(), msg, result);
    }

    @Override
    public void stepToOwnerDetail(PersonCenterEntity entity) {
        Intent intent = new Intent(getActivity(), PersonInfoActivity.class);
        intent.putExtra("ownerInfo", entity);
        startActivity(intent);
    }

    @Override
    public void setSystemVisible(int visible) {
        systemNoticeFlagImg.setVisibility(visible);
    }

    @Override
    public void setSayHello(String timeTip) {
        sayHelloTxt.setText(timeTip);
    }

    @Override
    public void stepToNextView(Class target) {
        IntentUtil.startActivity(getActivity(), target);
    }
}
