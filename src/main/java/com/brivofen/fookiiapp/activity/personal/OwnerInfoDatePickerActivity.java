/*
 * Shows a date picker for the owner's birthday. onCreate inflates the layout, binds the picker and
 * then lets BirthdayPresenter configure it from the launching intent, so binding must come before
 * that call. On commit, the presenter reads the chosen date through getTime and hands back a
 * Bundle via finishViewForResult. That method posts the Bundle on the event bus under the
 * "update_owner_info" tag and closes the screen.
 */
package com.brivofen.fookiiapp.activity.personal;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.DatePicker;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.view.TimeSelectView;
import com.brivofen.fookiiapp.presenter.BirthdayPresenter;
import com.support.eventbus.EventBus;
import com.utils.tools.LogUtils;

public class OwnerInfoDatePickerActivity extends Activity implements TimeSelectView {
    @Bind(R.id.owner_info_birthday_date_picker)
    DatePicker datePicker;
    private BirthdayPresenter presenter;

    public OwnerInfoDatePickerActivity() {
        this.presenter = new BirthdayPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zj_owner_info_birthday_date_picker);
        ButterKnife.bind(this);
        presenter.initOwnerDetailBirthConfig(getIntent(), datePicker);
    }

    @OnClick(R.id.owner_info_birthday_cancel_btn)
    void cancleBtnClick(){
        finish();
    }

    @OnClick(R.id.owner_info_birthday_commit_btn)
    void commitBtnClick(){
        presenter.commitBirthModify();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the first key-down of a back press closes the screen. The event still goes on to
        // super, and super's result is returned.
        if(event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0){
            finish();
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public String getTime() {
        // Logs the raw month index, which is one less than the month in the returned string.
        LogUtils.e(datePicker.getYear() + "-" + datePicker.getMonth() + "-" + datePicker.getDayOfMonth());
        // getMonth is zero-based, so index 0 becomes "1". No part is zero-padded, so day 7 stays
        // "7".
        return datePicker.getYear() + "-" + (datePicker.getMonth() + 1) + "-" + datePicker.getDayOfMonth();
    }

    @Override
    public void finishViewForResult(Bundle resultMap) {
        EventBus.getDefault().post(resultMap, "update_owner_info");
        finish();
    }
}
