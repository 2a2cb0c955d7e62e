/*
 * Lists service phone numbers, each row callable through its frame and carrying a star that
 * reports the entry's bm_id to CommonTelActivity.uploadNewTelSort. buildTelList puts a
 * management-office entry first when a manager number exists, marked by bm_id -1 so getView hides
 * its star. managerTel is kept so that setTelList can rebuild the same leading entry around new
 * data.
 */
package com.brivofen.fookiiapp.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.CommonTelActivity;
import com.brivofen.fookiiapp.common.CommonHelper;
import com.brivofen.fookiiapp.entity.ConvenientEntity;
import com.utils.tools.ListUtils;
import com.utils.tools.StringUtils;

import java.util.ArrayList;

public class CommonTelAdapter extends BaseAdapter {

    private   CommonTelActivity activity;
    LayoutInflater inflater;
    private ArrayList<ConvenientEntity> telList;
    /**
     * Kept so that setTelList can prepend the management entry again.
     */
    private String managerTel;
    public CommonTelAdapter(CommonTelActivity activity, ArrayList<ConvenientEntity> tels, String tel) {
        this.activity = activity;
        telList = buildTelList(tels, tel);
        managerTel = tel;
        inflater = LayoutInflater.from(activity);
    }

    /**
     * Returns a new list, leaving tels untouched. Example: a non-empty tel plus two entries gives
     * three rows, row 0 being the manager entry; an empty tel gives only the two entries.
     */
    private ArrayList<ConvenientEntity> buildTelList(ArrayList<ConvenientEntity> tels, String tel){
        ArrayList<ConvenientEntity> buildTels = new ArrayList<>();
        if(!StringUtils.isEmpty(tel)){
            ConvenientEntity convenientEntity = new ConvenientEntity();
            convenientEntity.setService_name("管理处电话");
            convenientEntity.setService_tel(tel);
            convenientEntity.setBm_id(-1);
            buildTels.add(convenientEntity);
        }
        if(!ListUtils.isEmpty(tels)){
            buildTels.addAll(tels);
        }
        return buildTels;
    }

    /**
     * Replaces the rows without calling notifyDataSetChanged.
     */
    public void setTelList(ArrayList<ConvenientEntity> data){
        telList = buildTelList(data, managerTel);
    }

    @Override
    public int getCount() {
        return ListUtils.getSize(telList);
    }

    @Override
    public Object getItem(int position) {
        return telList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Appends after the existing rows without another manager entry; empty input changes nothing
     * and skips the refresh.
     */
    public void addData(ArrayList<ConvenientEntity> conveniences){
        if(!ListUtils.isEmpty(conveniences)){
            telList.addAll(conveniences);
            notifyDataSetChanged();
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.common_tel_list_item,
                    parent, false);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        final ConvenientEntity entity = (ConvenientEntity) getItem(position);
        String serviceName = entity.getService_name();
        String serviceTel = entity.getService_tel();
        vh.titleText.setText(StringUtils.getNoEmpty(serviceName));
        vh.telNumText.setText(StringUtils.getNoEmpty(serviceTel));
        // Listeners are created on every bind so recycled rows act on their current entry; the
        // call uses the raw number, not the getNoEmpty display text.
        vh.layout.setOnClickListener(new CallClickListener(serviceTel));
        // INVISIBLE keeps the star's space, so the manager row lines up with the others; both
        // branches run because rows are recycled.
        if(entity.getBm_id()==-1){
            vh.sortCheck.setVisibility(View.INVISIBLE);
        }else{
            vh.sortCheck.setVisibility(View.VISIBLE);
        }

        // Only is_focus 1 selects sort_star02; every other value shows sort_star01.
        if(entity.getIs_focus() ==1){
            vh.sortCheck.setImageResource(R.drawable.sort_star02);
        } else{
            vh.sortCheck.setImageResource(R.drawable.sort_star01);
        }
        vh.sortCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.uploadNewTelSort(entity.getBm_id());
            }
        });

        return convertView;
    }

    protected static class ViewHolder {
        @Bind(R.id.common_sort_button)
        ImageView sortCheck;
        @Bind(R.id.common_tel_title_text)
        TextView titleText;
        @Bind(R.id.common_tel_number_text)
        TextView telNumText;
        @Bind(R.id.common_tel_img_layout)
        FrameLayout layout;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    class CallClickListener implements View.OnClickListener{

        String tel;
        public CallClickListener(String tel){
            this.tel = tel;
        }
        @Override
        public void onClick(View v) {
            CommonHelper.callTelPhone(activity, tel);
        }
    }
}
