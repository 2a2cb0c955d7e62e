/*
 * Edits one text property of the owner's profile. initData hands the launching intent to
 * OwnerDetailPresenter, which fills the title and text through initOwnerDetailView. Each change to
 * the text asks the presenter to update the delete icon, whose visibility arrives through
 * setDeleteImgVisible. On submit, the presenter reads getContent and passes a Bundle to
 * finishViewForResult, which posts it under the same "update_owner_info" tag as the birthday and
 * sex screens, then closes. findView binds the views and must run before initData.
 */
package com.brivofen.fookiiapp.activity.personal;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.base.BaseActivity;
import com.brivofen.fookiiapp.view.EditContentView;
import com.brivofen.fookiiapp.common.CommonHelper;
import com.brivofen.fookiiapp.presenter.OwnerDetailPresenter;
import com.support.eventbus.EventBus;

public class OwnerInfoDetailActivity extends BaseActivity implements EditContentView{
    @Bind(R.id.pub_rgt_txt_center_title)
    TextView titleTxt;
    @Bind(R.id.pub_rgt_txt_right_txt)
    TextView commitTxt;
    @Bind(R.id.zj_owner_info_detail_edit)
    EditText ownerInfoEdit;
    @Bind(R.id.zj_owner_info_detail_delete_img)
    ImageView deleteImg;
    private OwnerDetailPresenter presenter;

    public OwnerInfoDetailActivity() {
        this.presenter = new OwnerDetailPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zj_owner_info_detail_layout);
    }

    @Override
    protected void findView() {
        ButterKnife.bind(this);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initData() {
        presenter.initOwnerDetailView(getIntent());
    }

    @OnClick(R.id.pub_rgt_txt_right_txt)
    void comitBtnClick(){
        // The keyboard is hidden before the presenter handles the submit.
        CommonHelper.hintSoftKeyboard(this, ownerInfoEdit);
        presenter.commitModifyValue();
    }

    @OnClick(R.id.pub_rgt_txt_left_layout)
    void comebackBtn(){
        finish();
    }

    @OnTextChanged(R.id.zj_owner_info_detail_edit)
    void editTextChange(){
        presenter.setDeleteImgVisible();
    }

    @OnClick(R.id.zj_owner_info_detail_delete_img)
    void deleteEditContent(){
        // Clearing the field fires the text watcher, so editTextChange runs and the presenter
        // refreshes the delete icon for the empty field.
        ownerInfoEdit.setText("");
        ownerInfoEdit.requestFocus();
    }

    @Override
    public void initOwnerDetailView(String title, String content) {
        commitTxt.setText("提交");
        commitTxt.setVisibility(View.VISIBLE);
        titleTxt.setText(title);
        // Setting the content also fires the watcher, so the delete icon's first state follows the
        // loaded text.
        ownerInfoEdit.setText(content);
    }

    @Override
    public String getContent() {
        // Trimmed, so leading and trailing spaces never reach the presenter.
        return ownerInfoEdit.getText().toString().trim();
    }

    @Override
    public void setDeleteImgVisible(int visibility) {
        // The value is passed straight through, so it must be a View visibility constant such as
        // VISIBLE or GONE.
        deleteImg.setVisibility(visibility);
    }

    @Override
    public void finishViewForResult(Bundle resultMap) {
        EventBus.getDefault().post(resultMap, "update_owner_info");
        finish();
    }
}
