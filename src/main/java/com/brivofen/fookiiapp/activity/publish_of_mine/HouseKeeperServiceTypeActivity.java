/*
 * Shows every service type from HouseKeeperRepository with a check mark, pre-checks those passed
 * in the "service_type_list" extra, and lets the user toggle rows. On confirm, the checked types
 * go out on the EventBus under the tag "get_service_type_by_publish_house_keep" and the screen
 * closes. An empty choice shows a toast and the screen stays open. Check state lives in the
 * adapter, keyed by row position.
 */
package com.brivofen.fookiiapp.activity.publish_of_mine;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.base.BaseActivity;
import com.brivofen.fookiiapp.entity.HouseKeeperServiceTypeEntity;
import com.brivofen.fookiiapp.service.HouseKeeperRepository;
import com.support.eventbus.EventBus;
import com.utils.tools.ListUtils;
import com.utils.tools.LogUtils;
import com.view.CustomToast;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * @Description: 管家服务选择类型activity
 */
public class HouseKeeperServiceTypeActivity extends BaseActivity {

    @Bind(R.id.house_keeper_service_type_listview)
    ListView mListView;

    @Bind(R.id.pub_rgt_img_center_title)
    TextView titleTxt;

    private HouseKeeperServiceTypeAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.house_keeper_service_type_layout);
    }

    @Override
    protected void findView() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        titleTxt.setText("选择服务类型");
        adapter = new HouseKeeperServiceTypeAdapter();
        mListView.setAdapter(adapter);
    }

    @Override
    protected void setListener() {
    }

    @OnClick(R.id.pub_rgt_img_left_layout)
    void clickComebackBtn() {
        finish();
    }

    @OnClick(R.id.house_keeper_service_type_btn)
    void clickSelectServiceTypeBtn() {
        // The list is rebuilt from the check map on each tap, so it reflects toggles made since
        // the screen opened.
        ArrayList<HouseKeeperServiceTypeEntity> list = adapter.getSelectServiceType();
        if (ListUtils.isEmpty(list)) {
            CustomToast.showToast(getApplicationContext(), "亲，您还没选择服务类型");
        } else {
            EventBus.getDefault().post(list, "get_service_type_by_publish_house_keep");
            finish();
        }
    }

    public class HouseKeeperServiceTypeAdapter extends BaseAdapter {
        ArrayList<HouseKeeperServiceTypeEntity> serviceTypes, selectedTypes;
        private HashMap<Integer, Boolean> checkedStates;

        /**
         * The order here matters. serviceTypes must be loaded before getCount is called. Every
         * position must also be set false before markSelected runs, because getView and
         * getSelectServiceType unbox the map value and a missing key would give null.
         */
        public HouseKeeperServiceTypeAdapter() {
            selectedTypes = getIntent().getParcelableArrayListExtra("service_type_list");
            LogUtils.e("selectList's size:" + ListUtils.getSize(selectedTypes));
            serviceTypes = HouseKeeperRepository.getHouseKeeperServiceType();
            int size = getCount();
            checkedStates = new HashMap<>(size);
            initCheckStates(size);
            if (!ListUtils.isEmpty(selectedTypes)) {//从之前已经选择的那些条目继续
                markSelected(size);
            }
        }

        /**
         * mark already selected
         *
         * @param size
         */
        private void markSelected(int size) {
            // Matches by serviceTypeId string equality, checking each type against every earlier
            // pick. With types A, B, C and picks C, A, positions 0 and 2 become true and 1 stays
            // false. A pick matching no type is ignored, and a duplicate pick only sets true
            // again.
            int selectedSize = ListUtils.getSize(selectedTypes);
            for (int i = 0; i < size; i++) {
                String outerTypeId = serviceTypes.get(i).serviceTypeId;
                for (int n = 0; n < selectedSize; n++) {
                    if (outerTypeId.equals(selectedTypes.get(n).serviceTypeId)) {
                        checkedStates.put(i, true);
                    }
                }
            }
        }

        /**
         * init data
         *
         * @param size
         */
        private void initCheckStates(int size) {
            // Seeds one false entry for each position from 0 to size - 1, so every later map
            // lookup finds a value.
            for (int i = 0; i < size; i++) {
                checkedStates.put(i, false);
            }
        }

        @Override
        public int getCount() {
            return serviceTypes.size();
        }

        @Override
        public Object getItem(int position) {
            return serviceTypes.get(position);
        }

        /**
         * Walks positions in order, so the result follows the repository's order, not the order of
         * taps; in the example above it yields A then C.
         */
        public ArrayList<HouseKeeperServiceTypeEntity> getSelectServiceType() {
            ArrayList<HouseKeeperServiceTypeEntity> selectList = new ArrayList<>();
            int size = getCount();
            for (int i = 0; i < size; i++) {
                boolean b = checkedStates.get(i);
                if (b) {
                    selectList.add(serviceTypes.get(i));
                }
            }
            return selectList;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.house_keeper_service_type_item, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            String serviceTypeName = serviceTypes.get(position).serviceTypeName;
            holder.textView.setText(serviceTypeName);
            boolean isSelect = checkedStates.get(position);
            if (isSelect) {
                holder.imageView.setImageResource(R.drawable.blue_check_true);
            } else {
                holder.imageView.setImageResource(R.drawable.blue_check_false);
            }

            // A new listener is set on each bind and captures this call's position, so a recycled
            // row toggles the item it now shows rather than the one it showed before.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean b = checkedStates.get(position);
                    checkedStates.put(position, !b);
                    // Redrawing makes getView swap the check image to match the flipped state.
                    notifyDataSetChanged();
                }
            });

            return convertView;
        }

        class ViewHolder {
            @Bind(R.id.house_keeper_service_type_item_img)
            ImageView imageView;
            @Bind(R.id.house_keeper_service_type_item_txt)
            TextView textView;

            public ViewHolder(View v) {
                ButterKnife.bind(this, v);
            }
        }
    }
}
