/*
 * Hosts the feedback form and acts as the FeedbackSubmitView for a FeedbackPresenter. The
 * presenter reads the five trimmed inputs through the getters, drives the loading dialog and the
 * toasts, and receives an icon and its edit each time the address, phone or QQ text changes.
 * findView must bind the fields before initData runs, because initData touches messageLayout,
 * messageImg and titleText. The back button closes the form, the top-right button opens
 * FeedbackListActivity, and stepToShowDialog replaces this screen with FeedbackDialog carrying the
 * result.
 */
package com.brivofen.fookiiapp.activity.personal;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.baidu.mobstat.StatService;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.base.BaseActivity;
import com.brivofen.fookiiapp.view.FeedbackSubmitView;
import com.brivofen.fookiiapp.common.CommonHelper;
import com.brivofen.fookiiapp.presenter.FeedbackPresenter;
import com.utils.tools.IntentUtil;
import com.view.CustomToast;
import com.widget.FeedbackDialog;

/**
 * 
 * 意见反馈
 * 
 */
public class FeedbackActivity extends BaseActivity implements FeedbackSubmitView{
    /**
     * Kept so showLoadingView opens at most one dialog at a time; hiddenLoadingView sets it back
     * to null so the next request can open a new one.
     */
    ProgressDialog loadingDialog;
    /**
     * Created with this activity as its view while the object is constructed, before onCreate
     * runs.
     */
    private FeedbackPresenter presenter=new FeedbackPresenter(this);

    @Bind(R.id.pub_rgt_img_left_layout)
    RelativeLayout comebackLayout;
    @Bind(R.id.pub_rgt_img_right_layout)
    RelativeLayout messageLayout;
    @Bind(R.id.feedback_shit_edit)
    EditText shitEdit;
    @Bind(R.id.feedback_suggest_edit)
    EditText suggestEdit;
    @Bind(R.id.feedback_address_edit)
    EditText addressEdit;
    @Bind(R.id.feedback_phone_edit)
    EditText phoneEdit;
    @Bind(R.id.feedback_qq_edit)
    EditText qqEdit;
    @Bind(R.id.pub_rgt_img_center_title)
    TextView titleText;
    @Bind(R.id.pub_rgt_img_right_img)
    ImageView messageImg;
    @Bind(R.id.feedback_address_img)
    ImageView addressImg;
    @Bind(R.id.feedback_call_img)
    ImageView callImg;
    @Bind(R.id.feedback_qq_img)
    ImageView qqImg;
    @Override
    protected void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The layout must be set before findView binds, since every @Bind id is looked up in it.
        setContentView(R.layout.feedback_layout);
    }

    @Override
    protected void findView() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initData()
    {
        // The top-right slot is made visible for this screen; clicking it leads to the message
        // list through stepToFeedbackMessage.
        messageLayout.setVisibility(View.VISIBLE);
        messageImg.setBackgroundResource(R.drawable.icon_for_property_paid_info);
        titleText.setText(R.string.suggest_title);
    }

    @Override
    protected void setListener()
    {
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // The page label must match the one passed to onPageEnd in onPause so the stats service
        // can pair start and end.
        StatService.onPageStart(this, "吐槽有奖主页");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "吐槽有奖主页");
    }
    @OnClick(R.id.pub_rgt_img_left_layout)
    void comebackClick() {
        CommonHelper.hintSoftKeyboard(this, qqEdit);
        finish();
    }
    @OnClick(R.id.pub_rgt_img_right_layout)
    void stepToFeedbackMessage() {
        IntentUtil.startActivity(this, FeedbackListActivity.class);
    }
    @OnClick(R.id.feedback_send_Button)
    void sendBtnClick() {
        // The presenter gets the application context and pulls the form inputs back through the
        // getters below.
        presenter.addFeedback(getApplicationContext());
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Runs after super.onDestroy: empties the two header layouts and drops the references to
        // the four icons.
        comebackLayout.removeAllViews();
        messageLayout.removeAllViews();

        messageImg = null;
        addressImg = null;
        callImg = null;
        qqImg = null;
    }

    @OnTextChanged(R.id.feedback_address_edit)
    void addressTextChange(){
        // Each watcher hands the presenter an icon together with its edit, so the icon can follow
        // that edit's current text.
        presenter.setImageView(addressImg,addressEdit);
    }
    @OnTextChanged(R.id.feedback_phone_edit)
    void phoneTextChange(){
        presenter.setImageView(callImg,phoneEdit);
    }
    @OnTextChanged(R.id.feedback_qq_edit)
    void qqTextChange(){
        presenter.setImageView(qqImg,qqEdit);
    }

    @Override
    public void showLoadingView(String message) {
        // The null check makes repeated calls keep the first dialog, so a later message does not
        // replace the text already shown.
        if (loadingDialog==null)loadingDialog=ProgressDialog.show(this, "", message);
    }

    @Override
    public void showToast(String message, boolean isSuccess) {
        CustomToast.showToast(getApplicationContext(),message,isSuccess);
    }

    @Override
    public void hiddenLoadingView() {
        // Does nothing when no dialog is open, so it can be called more than once.
        if (loadingDialog!=null)
        {
            loadingDialog.dismiss();
            loadingDialog=null;
        }
    }

    @Override
    public void stepToShowDialog(boolean state, String errMsg) {
        // Passes the outcome as the extras "state" and "errMsg", then finishes this form, so going
        // back from the dialog does not return to the filled-in form.
        Intent intent = new Intent(this, FeedbackDialog.class);
        intent.putExtra("state", state);
        intent.putExtra("errMsg", errMsg);
        startActivity(intent);
        finish();
    }

    @Override
    public void setFieldIcon(ImageView imageView,int resId) {
        // The presenter chooses resId; this method only applies it to the given icon.
        imageView.setImageResource(resId);
    }

    @Override
    public String getQuestion() {
        // Each getter trims surrounding whitespace, so an input of only spaces reaches the
        // presenter as an empty string.
        return shitEdit.getText().toString().trim();
    }

    @Override
    public String getSuggest() {
        return suggestEdit.getText().toString().trim();
    }

    @Override
    public String getQQ() {
        return qqEdit.getText().toString().trim();
    }

    @Override
    public String getTel() {
        return phoneEdit.getText().toString().trim();
    }

    @Override
    public String getAddress() {
        return addressEdit.getText().toString().trim();
    }
}
