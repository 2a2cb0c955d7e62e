/*
 * Lists the door keys passed in by the launching screen and opens the chosen door over Bluetooth.
 * initData registers with the event bus and wraps the key list from the intent in KeysAdapter. A
 * tap picks a key, shows a progress dialog and asks BleFactory for a handler that matches the key
 * type. The screen closes when the open result arrives, which also posts the key under the
 * open_the_door tag, when a diss_dialog event arrives, or when cancel is pressed. Registering in
 * initData is paired with unregistering in onDestroy.
 */
package com.brivofen.fookiiapp.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.base.BaseActivity;
import com.brivofen.fookiiapp.common.CommonHelper;
import com.brivofen.fookiiapp.entity.KeysEntity;
import com.support.ble.BleFactory;
import com.support.ble.BluetoothScanner;
import com.support.ble.OpenResultListener;
import com.support.eventbus.EventBus;
import com.support.eventbus.Subscribe;
import com.utils.tools.ListUtils;
import com.utils.tools.StringUtils;
import com.view.CustomListView;
import com.view.CustomToast;

import java.util.ArrayList;

/**
 * [门钥匙列表单元]
 */
public class DoorsKeyListActivity extends BaseActivity {
    @Bind(R.id.doors_listview)
    CustomListView mListView;

    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.doors_list_layout);

        // Makes the window fill the screen in both width and height.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    }

    @Override
    protected void findView() {
        ButterKnife.bind(this);

    }

    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
        // Read from the keysList extra; if the extra is absent the value is null and goes to the
        // adapter unchanged.
        ArrayList<KeysEntity> keyList = getIntent().getParcelableArrayListExtra("keysList");
        mListView.setAdapter(new KeysAdapter(keyList));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void setListener() {
    }

    @OnClick(R.id.doors_cancel_txt)
    void clickCancelBtn(){
        DoorsKeyListActivity.this.finish();
    }



    @OnItemClick(R.id.doors_listview)
    void onItemClick(AdapterView<?> parent,int position){
        // Rapid repeated taps are ignored, so one tap burst sends only one open order.
        if(CommonHelper.isFastDoubleClick()){
            return;
        }
        // getItemAtPosition goes through KeysAdapter.getItem, so position indexes the key list
        // directly.
        final KeysEntity key = (KeysEntity)parent.getItemAtPosition(position);
        if(key != null){
            showProgressDialog();
            BleFactory
                    .createBle(getApplicationContext(), key.type)
                    .sendOpenDoorOrder(key, new OpenResultListener() {
                        @Override
                        public void showResultForOpenDoors(final String msg, int code) {
                            // The result may arrive off the main thread, so the toast, the event
                            // and finish run on the UI thread.
                            DoorsKeyListActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    CustomToast.showToast(getApplicationContext(), msg);
                                    // Subscribers to the open_the_door tag receive the key that
                                    // was used; the progress dialog is then dismissed in onPause
                                    // as the screen closes.
                                    EventBus.getDefault().post(key, "open_the_door");
                                    DoorsKeyListActivity.this.finish();
                                }
                            });
                        }
                    });
        }
    }

    @Override
    protected void onPause() {  // 页面暂停时关闭进度对话框
        super.onPause();
        dismissProgressDialog();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getAction() == 4) {
            DoorsKeyListActivity.this.finish();
        }

        return super.dispatchKeyEvent(event);
    }

    private void showProgressDialog(){
        // A second tap while a dialog is showing reuses that dialog instead of stacking another.
        if(progressDialog == null){
            progressDialog = CommonHelper.showDialog(this, "", "正在开门...");
        }
    }

    /**
     * [事件总线事件]
     */
    @Subscribe(tag = "diss_dialog")
    private void onDissDialog(boolean bol){
        // Besides closing the dialog, this handler starts a new Bluetooth scan when the device
        // supports it, and then closes the screen.
        dismissProgressDialog();

        if(BluetoothScanner.isSupportBluetooth(getApplicationContext())){
            BluetoothScanner.getBlueth().scanBle(getApplicationContext());
        }

        DoorsKeyListActivity.this.finish();

    }

    private void dismissProgressDialog(){
        if(progressDialog != null){
            progressDialog.dismiss();
            // Clearing the reference lets showProgressDialog create a fresh dialog the next time.
            progressDialog = null;
        }
    }

    static class ViewHolder{
        @Bind(R.id.doors_listview_name_txt)
        TextView nameTxt;
        public ViewHolder(View layout){
            ButterKnife.bind(this, layout);
        }
    }

    /**
     * Each row is inflated once and keeps its ViewHolder in the view tag; a recycled convertView
     * only has its name text updated.
     */
    public class KeysAdapter extends BaseAdapter{
        private ArrayList<KeysEntity> keys;
        public KeysAdapter(ArrayList<KeysEntity> keys){
            this.keys = keys;
        }

        @Override
        public int getCount() {
            return ListUtils.getSize(keys);
        }

        @Override
        public Object getItem(int position) {
            return keys.get(position);
        }

        @Override
        public long getItemId(int position) {
            // A row's id is simply its position in the list.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if(convertView == null){
                convertView = getLayoutInflater().inflate(R.layout.doors_list_item, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            }else{
                holder = (ViewHolder)convertView.getTag();
            }

            KeysEntity key = (KeysEntity)getItem(position);
            holder.nameTxt.setText(StringUtils.getNoEmpty(key.door_name));
            return convertView;
        }
    }
}
