/*
 * Lists the user's houses as rows with a selection checkbox, an address and an approval-dependent
 * unbind button, and keeps one house marked as the default. Selection is held twice: in each
 * CorpEntity's is_select flag and in checkedStates, which is keyed by row position and rebuilt
 * from the flags whenever positions may shift. Unbinding goes from the row button through a
 * confirmation dialog to HouseInfoActivity.deleteCommunityInfoByNet. updateDeleteAdapter removes a
 * row and, if the default disappeared, promotes the first remaining house, persists it and posts
 * an update event.
 */
package com.brivofen.fookiiapp.adapter;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.houseinfo.HouseInfoActivity;
import com.brivofen.fookiiapp.entity.CorpEntity;
import com.brivofen.fookiiapp.service.AppSession;
import com.support.eventbus.EventBus;
import com.utils.tools.ListUtils;
import com.utils.tools.LogUtils;
import com.utils.tools.SharedpreferencesUtil;
import com.utils.tools.StringUtils;
import com.view.PubAlert;

import java.util.ArrayList;
import java.util.HashMap;

/**用于申请房产列表显示的Adapter
 */
public class ApproveHouseListAdapter extends BaseAdapter{

    private HouseInfoActivity activity;
    private ArrayList<CorpEntity> houses;
    LayoutInflater inflater;
    /**
     * Dialog opened by the first click on an unbind button, kept here so the confirming listener
     * can dismiss it.
     */
    private Dialog confirmDialog;
    /**
     * getView unboxes these values, so every position below getCount needs an entry.
     */
    private HashMap<Integer, Boolean> checkedStates;

    public ApproveHouseListAdapter(HouseInfoActivity activity, ArrayList<CorpEntity> houses){
        this.activity = activity;
        this.houses = houses;
        inflater = LayoutInflater.from(activity);
        initCheckedStates();
    }

    /**
     * Rebuilds the map from the is_select flags and reports each selected house to the activity
     * through updateHouse, both at construction and after a delete.
     */
    private void initCheckedStates(){
        checkedStates = new HashMap<>();
        int size = getCount();
        for(int i = 0; i <size; i++){
            CorpEntity house = houses.get(i);
            if(isTrueFlag(house.getIs_select())){
                checkedStates.put(i, true);
                activity.updateHouse(house);
            } else{
                checkedStates.put(i, false);
            }
        }
    }

    /**
     * Only the exact string "1" is true; null, empty, "0" or any other text give false.
     */
    private boolean isTrueFlag(String status){
        boolean flag = false;
        if(!TextUtils.isEmpty(status) && TextUtils.equals(status, "1")){
            flag = true;
        }
        return flag;
    }

    @Override
    public int getCount() {
        return ListUtils.getSize(houses);
    }

    @Override
    public Object getItem(int position) {
        return houses.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.ziizaa_house_list_item,
                    parent, false);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        CorpEntity corpEntity = (CorpEntity) getItem(position);
        final String corpName = corpEntity.getAddress();

        vh.houseNameTxt.setText(corpName);
        vh.checkBox.setChecked(checkedStates.get(position));

        bindDeleteButton(vh.deleteHouseBtn, corpEntity, position);

        return convertView;
    }

    /**
     * Only is_verified exactly "1" gives an active unbind button; anything else, null included,
     * shows a transparent, non-clickable pending label. Both branches set text, colour and
     * clickability because recycled rows may carry the other state.
     */
    private void bindDeleteButton(Button deleteButton, CorpEntity corpEntity, int position) {
        // is_verified : 1 审核通过，其余显示审核中
        String is_verified = corpEntity.getIs_verified();
        if (StringUtils.isEmpty(is_verified) || !is_verified.equals("1")) {
            deleteButton.setBackgroundColor(0);
            deleteButton.setText("审核中");
            deleteButton.setClickable(false);
            deleteButton.setTextColor(activity.getResources().getColor(R.color.property_house_approving_color));
        } else {
            deleteButton.setBackgroundResource(R.drawable.light_blue_radius_bg);
            deleteButton.setText("解绑");
            deleteButton.setTextColor(activity.getResources().getColor(R.color.white));
            deleteButton.setClickable(true);
            deleteButton.setOnClickListener(new UnbindClickListener(position, corpEntity,0));
        }
    }

    static class ViewHolder {
        @Bind(R.id.ziizaa_house_list_item_checkbox)
        CheckBox checkBox;
        @Bind(R.id.ziizaa_house_list_item_name_txt)
        TextView houseNameTxt;
        @Bind(R.id.ziizaa_house_list_item_delete_image)
        Button deleteHouseBtn;
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Makes the given row the only selected house in both the flags and checkedStates; a position
     * outside 0..getCount-1 leaves every row unselected.
     */
    public void updateDefaultCommunity(int position){
        int size = getCount();
        for(int i=0; i<size; i++){
            if(position ==i){
                houses.get(i).setIs_select("1");
                checkedStates.put(i,true);
            } else{
                houses.get(i).setIs_select("0");
                checkedStates.put(i,false);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Example: with three houses and the default at index 1, deleting index 1 leaves no flagged
     * house, so isDeleteDefaultHouse is true; deleting index 2 keeps the default and only the
     * position map is rebuilt.
     */
    public void updateDeleteAdapter(int position){
        if(houses.get(position)!=null){
            houses.remove(position);
        }
        int size = getCount();
        boolean isDeleteDefaultHouse = hasNoSelectedHouse(size);
        LogUtils.e("size:"+size + "&isDeleteDefaultHouse:"+isDeleteDefaultHouse);
        refreshAfterDelete(size,isDeleteDefaultHouse);
    }

    /**
     * Rows left without a default make index 0 the default, saved as "corpInfo" with its row id;
     * the map is rebuilt because later rows moved up by one. No rows left clears the stored corp
     * info instead.
     */
    private void refreshAfterDelete(int size, boolean isDeleteDefaultHouse){
        if(size !=0){
            if(isDeleteDefaultHouse){
                houses.get(0).setIs_select("1");
                CorpEntity currentCorp = houses.get(0);
                SharedpreferencesUtil.putObject("corpInfo", currentCorp);
                SharedpreferencesUtil.saveCorpRowId(currentCorp.getRow_id());
            }
            initCheckedStates();
        } else{
            AppSession.homeDataApi.clearCorpInfo();
        }
        // The event is posted only when the default changed or the list emptied.
        if(size==0 || isDeleteDefaultHouse){
            EventBus.getDefault().post(true,"update_property_info");
        }
        notifyDataSetChanged();
    }

    /**
     * True when none of the first size houses is flagged "1", which includes size zero.
     */
    private boolean hasNoSelectedHouse(int size){
        boolean flag = false;
        for(int i=0; i<size; i++){
            CorpEntity corpEntity = houses.get(i);
            if(isTrueFlag(corpEntity.getIs_select())){
                flag = true;
                break;
            }
        }
        return !flag;
    }

    /**
     * Mode 0 opens the confirmation dialog with a mode 1 listener for the same position and
     * entity; mode 1 dismisses it and starts the deletion. Other modes do nothing.
     */
    class UnbindClickListener implements View.OnClickListener{
        int position;
        CorpEntity corpEntity;
        int mode;
        public UnbindClickListener(int position, CorpEntity corpEntity, int mode){
            this.position = position;
            this.corpEntity = corpEntity;
            this.mode = mode;
        }

        @Override
        public void onClick(View v) {
            if(mode==0){
                confirmDialog = PubAlert.showExitDialog(activity,"","确定要解绑该房产?","确定","取消",new UnbindClickListener(position, corpEntity,1));
            } else if(mode==1){
                if(confirmDialog!=null){
                    confirmDialog.dismiss();
                }

                activity.deleteCommunityInfoByNet(position, corpEntity);
            }

        }
    }
}
