/*
 * Lets the user choose a day, an hour frame and a period from the store hours passed in the
 * "hoursList" extra, and hands the choice back as the activity result. initData shows the first
 * day's hour frames in the left list and the first frame's periods in the right list. The two day
 * buttons swap the left list between the first and second day, a left-list tap swaps the periods,
 * and a right-list tap builds the result and finishes. leftSelected, selectedTimestamp and
 * selectedHour carry the current choice between these handlers. initData reads bound views, so it
 * relies on findView having run first.
 */
package com.brivofen.fookiiapp.activity.property_store;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.base.BaseActivity;
import com.brivofen.fookiiapp.api.PropertyStoreApi;
import com.brivofen.fookiiapp.entity.StoreHoursEntity;
import com.brivofen.fookiiapp.entity.TimeFrameEntity;
import com.utils.tools.ListUtils;

import java.util.ArrayList;

public class PropertyStoreSelectTimeActivity extends BaseActivity {

    @Bind(R.id.property_store_select_time_left_btn)
    Button leftBtn;
    @Bind(R.id.property_store_select_time_right_btn)
    Button rightBtn;
    @Bind(R.id.property_store_select_time_left_list)
    ListView leftList;
    @Bind(R.id.property_store_select_time_right_list)
    ListView rightList;

    /**
     * Days passed in by the caller; only indexes 0 and 1 are read, backing the left and right day
     * buttons.
     */
    private ArrayList<StoreHoursEntity> storeHours;
    private TimeFrameAdapter timeFrameAdapter;
    private PeriodAdapter periodAdapter;


    /**
     * True while the first day is shown; the day-button handlers use it to skip reloading when the
     * day already shown is tapped again.
     */
    private boolean leftSelected = true;
    private String selectedHour = "";
    private String selectedTimestamp = "";
    private String selectedPeriod = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.property_store_time_select_layout);
    }


    @Override
    protected void findView() {
        ButterKnife.bind(this);
    }


    @Override
    protected void initData() {
        // When this list is empty nothing below runs, so both lists get no adapter and both
        // adapter fields stay null; the left-list click handler checks for that.
        storeHours = (ArrayList<StoreHoursEntity>) getIntent().getSerializableExtra("hoursList");
        if (!ListUtils.isEmpty(storeHours)) {
            StoreHoursEntity first = storeHours.get(0);
            String date = first.getDate();
            selectedTimestamp = first.getTimestamp();
            leftBtn.setText(date);

            StoreHoursEntity second = storeHours.get(1);
            date = second.getDate();
            rightBtn.setText(date);

            // The first day's frames pass through PropertyStoreApi.spitTimeByCurr with that day's
            // timestamp, while the second day's frames are shown as stored (see rightBtnClick).
            ArrayList<TimeFrameEntity> timeFrames = PropertyStoreApi.spitTimeByCurr(first.getList(), selectedTimestamp);
            if (!ListUtils.isEmpty(timeFrames)) {
                selectedHour = timeFrames.get(0).getHour();
                // Row 0 starts highlighted and its periods fill the right list, matching the
                // selectedHour set just above.
                timeFrameAdapter = new TimeFrameAdapter(timeFrames, 0);
                leftList.setAdapter(timeFrameAdapter);
                periodAdapter = new PeriodAdapter(timeFrames.get(0).getPeriod());
                rightList.setAdapter(periodAdapter);
            } else {
                // Adapters are still created over null data, so refreshTimeFrames can later call
                // them without a null check on the adapter.
                timeFrameAdapter = new TimeFrameAdapter(null, 0);
                leftList.setAdapter(timeFrameAdapter);
                periodAdapter = new PeriodAdapter(null);
                rightList.setAdapter(periodAdapter);
            }
        }
    }

    @Override
    protected void setListener() {
    }

    /**
     * Replaces the hour frames after a day switch and moves the highlight back to row 0. It then
     * loads that row's periods, or clears the periods when the new day has no frames.
     */
    private void refreshTimeFrames(ArrayList<TimeFrameEntity> list) {
        timeFrameAdapter.updateData(list);
        timeFrameAdapter.setSelectItem(0);//默认选择第一个
        if (!ListUtils.isEmpty(list)) {
            selectedHour = list.get(0).getHour();
            periodAdapter.updateDatas(list.get(0).getPeriod());//更新右边数据
        } else {
            periodAdapter.updateDatas(null);
        }
    }

    @OnClick(R.id.property_store_select_time_left_btn)
    public void leftBtnClick(View v) {
        leftBtn.setBackgroundResource(R.drawable.light_blue_radius_bg);
        rightBtn.setBackgroundResource(0);
        leftBtn.setTextColor(getResources().getColor(R.color.white));
        rightBtn.setTextColor(getResources().getColor(R.color.order_main_color));
        // Reloads only when switching from the second day; a repeated tap on the left button just
        // restyles the buttons. The frames are recomputed from storeHours each time rather than
        // cached.
        if (!leftSelected && !ListUtils.isEmpty(storeHours)) {
            StoreHoursEntity first = storeHours.get(0);
            selectedTimestamp = first.getTimestamp();
            ArrayList<TimeFrameEntity> timeFrames = PropertyStoreApi.spitTimeByCurr(first.getList(), selectedTimestamp);
            refreshTimeFrames(timeFrames);
        }
        leftSelected = true;
    }

    @OnClick(R.id.property_store_select_time_right_btn)
    public void rightBtnClick(View v) {
        leftBtn.setBackgroundResource(0);
        rightBtn.setBackgroundResource(R.drawable.light_blue_radius_bg);
        leftBtn.setTextColor(getResources().getColor(R.color.order_main_color));
        rightBtn.setTextColor(getResources().getColor(R.color.white));
        if (leftSelected && !ListUtils.isEmpty(storeHours)) {
            StoreHoursEntity second = storeHours.get(1);
            selectedTimestamp = second.getTimestamp();
            // Unlike the first day, these frames skip spitTimeByCurr and are shown unchanged.
            ArrayList<TimeFrameEntity> timeFrames = second.getList();
            refreshTimeFrames(timeFrames);
        }
        leftSelected = false;
    }


    @OnItemClick(R.id.property_store_select_time_left_list)
    public void leftListItemClick(AdapterView<?> parent, View v, int position, long id) {
        // selectedHour follows every tap, but the periods reload only when a different row is
        // tapped, so re-tapping the highlighted hour leaves the right list as it is.
        TimeFrameEntity entity = (TimeFrameEntity) parent.getItemAtPosition(position);
        selectedHour = entity.getHour();
        if (timeFrameAdapter != null) {
            int selectedPosition = timeFrameAdapter.getSelectPosition();
            if (selectedPosition != position) {
                timeFrameAdapter.setSelectItem(position);
                if (periodAdapter != null) {
                    periodAdapter.updateDatas(entity.getPeriod());
                }
            }
        }

    }

    @OnItemClick(R.id.property_store_select_time_right_list)
    public void rightListItemClick(AdapterView<?> parent, View v, int position, long id) {
        // The period text comes from PeriodAdapter.getItem, so it is the same string shown in the
        // row.
        selectedPeriod = parent.getItemAtPosition(position).toString();
        Intent intent = new Intent();
        if (leftSelected) {
            // The first two characters of the day button's text are dropped, and two spaces join
            // the period. For example, button text "XY12-05" with period "9:00-10:00" gives "12-05
            // 9:00-10:00".
            intent.putExtra("time", leftBtn.getText().toString().substring(2) + "  " + selectedPeriod);
        } else {
            intent.putExtra("time", rightBtn.getText().toString().substring(2) + "  " + selectedPeriod);
        }

        // "date" carries the day's timestamp rather than its display text. These key strings,
        // including the spelling "peroid", are what a caller must read.
        intent.putExtra("date", selectedTimestamp);
        intent.putExtra("hour", selectedHour);
        intent.putExtra("peroid", selectedPeriod);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Left-list adapter over hour frames that draws one row highlighted. selectedPosition starts
     * at the index given to the constructor, and -1 highlights no row.
     */
    private class TimeFrameAdapter extends BaseAdapter {
        ArrayList<TimeFrameEntity> timeFrames;
        private int selectedPosition = -1;

        public TimeFrameAdapter(ArrayList<TimeFrameEntity> timeFrames, int selectedPosition) {
            this.timeFrames = timeFrames;
            this.selectedPosition = selectedPosition;
        }

        @Override
        public int getCount() {
            return ListUtils.getSize(timeFrames);
        }

        @Override
        public Object getItem(int i) {
            return timeFrames.get(i);
        }

        public void setSelectItem(int selectItem) {
            this.selectedPosition = selectItem;
            // Invalidating makes the list rebuild every visible row, so the old row loses its
            // highlight and the new one gains it.
            notifyDataSetInvalidated();
        }

        /**
         * The adapter keeps the caller's list itself, so later changes to that list show up on the
         * next redraw.
         */
        public void updateData(ArrayList<TimeFrameEntity> list) {
            if (ListUtils.isEmpty(timeFrames)) {
                timeFrames = new ArrayList<>();
            }
            timeFrames = list;
            notifyDataSetChanged();
        }

        public int getSelectPosition() {
            return selectedPosition;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            TextView timeFrameTxt;
            if (view == null) {
                // Inflating with the parent and false keeps the row's layout parameters without
                // attaching it. The TextView is kept in the tag so recycled rows skip
                // findViewById.
                view = getLayoutInflater().inflate(R.layout.property_store_time_frame_item, viewGroup, false);
                timeFrameTxt = (TextView) view.findViewById(R.id.property_store_time_frame_item_txt);
                view.setTag(timeFrameTxt);
            } else {
                timeFrameTxt = (TextView) view.getTag();
            }
            TimeFrameEntity entity = (TimeFrameEntity) getItem(i);
            timeFrameTxt.setText(entity.getHour());
            // The selected row gets a white background and blue text, and the rest get a
            // ghost-white background and the main order color. Both branches set the colors on
            // every call because rows are recycled.
            if (selectedPosition == i) {
                view.setBackgroundColor(getResources().getColor(R.color.white));
                timeFrameTxt.setTextColor(getResources().getColor(R.color.property_info_title_blue));

            } else {
                view.setBackgroundColor(getResources().getColor(R.color.white_ghost));
                timeFrameTxt.setTextColor(getResources().getColor(R.color.order_main_color));
            }
            return view;
        }
    }

    /**
     * Right-list adapter over plain period strings; its rows reuse the hour-frame item layout with
     * no highlight.
     */
    private class PeriodAdapter extends BaseAdapter {

        ArrayList<String> periods;

        public PeriodAdapter(ArrayList<String> periods) {
            this.periods = periods;
        }

        @Override
        public int getCount() {
            return ListUtils.getSize(periods);
        }

        @Override
        public Object getItem(int i) {
            return periods.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        /**
         * Takes the caller's list by reference, as updateData does, and asks the list to redraw.
         */
        public void updateDatas(ArrayList<String> data) {
            if (ListUtils.isEmpty(periods)) {
                periods = new ArrayList<>();
            }
            periods = data;
            notifyDataSetChanged();
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ItemViewHolder holder;
            if (view == null) {
                holder = new ItemViewHolder();
                view = getLayoutInflater().inflate(R.layout.property_store_time_frame_item, null);
                holder.textView = (TextView) view.findViewById(R.id.property_store_time_frame_item_txt);
                view.setTag(holder);
            } else {
                holder = (ItemViewHolder) view.getTag();
            }
            String s = (String) getItem(i);
            holder.textView.setText(s);
            return view;
        }

        private class ItemViewHolder {
            TextView textView;
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            // Only the first down event of a back press finishes the screen, so a held key does
            // not finish it repeatedly. Without setResult the caller gets RESULT_CANCELED. The
            // event still reaches super afterwards.
            if (event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
                finish();
            }
        }
        return super.dispatchKeyEvent(event);
    }
}
