/*
 * Shows a list of receiving addresses, one row per AddressEntity, with name, ID type and number,
 * phone and address, and routes taps on a row's buttons to an OnAddressItemClickListener. getView
 * fills recycled rows through a ButterKnife-bound ViewHolder and gives each button an
 * AddressActionClickListener that carries an action code, the row position and the entity. After
 * initConfig turns on selection mode, checkedMap decides which row shows its check image, and row
 * bodies become tappable. Deletion asks for confirmation in a dialog before the listener is told.
 */
package com.brivofen.fookiiapp.adapter;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.common.CommonHelper;
import com.brivofen.fookiiapp.entity.AddressEntity;
import com.utils.tools.ListUtils;
import com.utils.tools.StringUtils;
import com.view.PubAlert;

import java.util.ArrayList;
import java.util.HashMap;

public class PayAddressAdapter extends BaseAdapter {
    private Context context;
    /**
     * Held by reference as passed in, and getAddressList returns this same object, so changes made
     * by the caller or by removeAddress are seen by both.
     */
    private ArrayList<AddressEntity> addresses;
    /**
     * Set only by initConfig. When it is false, getView neither updates the check image nor sets a
     * click listener on the row body.
     */
    private boolean checkable;
    private String selectedId;
    /**
     * Public, and replaced wholesale by inteCheckboxMap. It maps a row position to whether that
     * row's address is the selected one.
     */
    public HashMap<Integer, Boolean> checkedMap = new HashMap<Integer, Boolean>();
    /**
     * Keeps the most recently shown delete confirmation so that its confirm handler can dismiss
     * it.
     */
    private Dialog deleteDialog;

    public PayAddressAdapter(Context context, ArrayList<AddressEntity> addresses) {
        this.context = context;
        this.addresses = addresses;
    }

    /**
     * Must run before rows are drawn for selection to show, because it fills checkedMap. An empty
     * currentId is stored as "", so selectedId is never null afterwards.
     */
    public void initConfig(boolean selectable, String currentId) {
        this.checkable = selectable;
        this.selectedId = StringUtils.isEmpty(currentId) ? "" : currentId;
        inteCheckboxMap();
    }

    public void inteCheckboxMap() {
        checkedMap = new HashMap<Integer, Boolean>();
        int count = getCount();
        for (int i = 0; i < count; i++) {
            AddressEntity addr = addresses.get(i);
            // address_id is turned into a string by concatenation before the comparison. For
            // example, a selected id "12" matches an address_id of 12.
            boolean isChecked = StringUtils.isEquals(selectedId, addr.address_id + "");
            checkedMap.put(i, isChecked);
        }
    }

    @Override
    public int getCount() {
        return ListUtils.getSize(addresses);
    }

    @Override
    public Object getItem(int i) {
        return addresses.get(i);
    }

    public ArrayList<AddressEntity> getAddressList() {
        return addresses;
    }

    @Override
    public long getItemId(int i) {
        // The row position doubles as the item id, so an item's id changes when rows before it are
        // removed.
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        View view = null;
        ViewHolder viewHolder = null;
        if (convertView == null) {
            // Inflated with no parent, so the layout_ attributes on the row's XML root are not
            // applied.
            view = LayoutInflater.from(context).inflate(R.layout.property_receiver_addresses, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            view = convertView;
            viewHolder = (ViewHolder) view.getTag();
        }
        // Only the first row shows the top separator. Both branches are needed because a recycled
        // view may have been row 0 before.
        if (position == 0) {
            viewHolder.lineView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.lineView.setVisibility(View.GONE);
        }
        AddressEntity entity = (AddressEntity) getItem(position);
        String addressString = entity.address;
        String name = entity.username;
        String mobile = entity.mobile;
        String tel = entity.tel;
        String cardno = entity.cardno;
        String idtype = entity.idtype;
        // An is_default of 0 hides the default badge but keeps its space (INVISIBLE). Any other
        // value shows the badge.
        if (entity.is_default == 0) {
            viewHolder.defaultImg.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.defaultImg.setVisibility(View.VISIBLE);
        }

        viewHolder.nameText.setText(StringUtils.getNoEmpty(name));
        viewHolder.typeTxt.setText(StringUtils.getNoEmpty(idtype));
        viewHolder.numberTxt.setText(StringUtils.getNoEmpty(cardno));
        // Prefers mobile and falls back to tel when mobile is empty. For example, mobile "" with
        // tel "5551234" shows "5551234". When both are empty, phoneNum keeps the mobile value.
        String phoneNum = mobile;
        if(!StringUtils.isEmpty(mobile)){
            phoneNum = mobile;
        }else if(!StringUtils.isEmpty(tel)){
            phoneNum = tel;
        }
        viewHolder.mobileTxt.setText(StringUtils.getNoEmpty(phoneNum));
        // In selection mode the row gets a pressable background, and the check image follows
        // checkedMap. containsKey treats positions missing from the map, such as rows added after
        // it was built, as unchecked.
        if (checkable) {
            view.setBackgroundResource(R.drawable.list_item_white_grey_bg);
            if (null != checkedMap && checkedMap.containsKey(position) && checkedMap.get(position)) {
                viewHolder.imageView.setVisibility(View.VISIBLE);
            } else {
                viewHolder.imageView.setVisibility(View.INVISIBLE);
            }
        }
        viewHolder.addressText.setText(StringUtils.getNoEmpty(addressString));
        // Action codes are 0 for editImage, 1 for modifyImage, 2 for deleteImage and 3 for the row
        // body. A new listener is set on every bind so that a recycled row reports its current
        // position and entity.
        viewHolder.editImage.setOnClickListener(new AddressActionClickListener(0,position, entity));
        viewHolder.modifyImage.setOnClickListener(new AddressActionClickListener(1,position, entity));
        viewHolder.deleteImage.setOnClickListener(new AddressActionClickListener(2, position, entity));
        if (checkable) {
            viewHolder.bodyLayout.setOnClickListener(new AddressActionClickListener(3, position, entity));
        }
        return view;
    }

    /**
     * Looks up the element at position and removes it by object. This does not rebuild checkedMap
     * or call notifyDataSetChanged. A position out of range throws from ArrayList.get.
     */
    public void removeAddress(int position) {
        AddressEntity entity = addresses.get(position);
        if (entity != null) {
            addresses.remove(entity);
        }
    }

    protected static class ViewHolder {
        @Bind(R.id.property_receiver_address_item_name)
        TextView nameText;
        @Bind(R.id.property_receiver_address_item_text)
        TextView addressText;
        @Bind(R.id.property_receiver_address_delete_button)
        ImageView deleteImage;
        @Bind(R.id.property_receiver_address_modify_button)
        ImageView modifyImage;
        @Bind(R.id.property_receiver_address_default_img)
        ImageView defaultImg;
        @Bind(R.id.property_receiver_address_top_line)
        View lineView;
        @Bind(R.id.property_receiver_address_item_img)
        ImageView imageView;
        @Bind(R.id.property_receiver_address_view_layout)
        LinearLayout bodyLayout;
        @Bind(R.id.property_receiver_address_item_tel)
        TextView mobileTxt;
        @Bind(R.id.property_receiver_address_type_txt)
        TextView typeTxt;
        @Bind(R.id.property_receiver_address_number_txt)
        TextView numberTxt;
        @Bind(R.id.property_receiver_address_edit_button)
        ImageView editImage;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    private OnAddressItemClickListener clickListener;

    public interface OnAddressItemClickListener {
        void clickDeleteAddressBtn(int position, AddressEntity addrEntity);
        void clickEditAddressBtn(int position, AddressEntity addrEntity);
        void clickEditIndentityBtn(int position, AddressEntity addrEntity);
        void clickAddressItem(AddressEntity addrEntity);
    }

    /**
     * 设置收货地址点击事件监听OnAddressItemClickListener
     *
     * @param onAddressItemClickListener
     */
    public void setOnAddressItemClickListener(OnAddressItemClickListener onAddressItemClickListener) {
        clickListener = onAddressItemClickListener;
    }

    /**
     * Each instance fixes one action, position and entity at bind time, and onClick dispatches on
     * the action.
     */
    class AddressActionClickListener implements View.OnClickListener {
        private int position;
        private int action;
        private AddressEntity entity;

        public AddressActionClickListener(int action, int position, AddressEntity entity) {
            this.position = position;
            this.action = action;
            this.entity = entity;
        }

        @Override
        public void onClick(View v) {
            // Taps do nothing until setOnAddressItemClickListener has supplied a listener.
            if (clickListener == null) {
                return;
            }
            // Taps that CommonHelper.isFastDoubleClick reports as repeats are dropped, so a quick
            // double tap neither fires a callback twice nor opens two dialogs.
            if(CommonHelper.isFastDoubleClick()){
                return;
            }
            // Action 0 calls clickEditIndentityBtn and action 1 calls clickEditAddressBtn. Action
            // 2 only opens the confirmation dialog and reports nothing yet. Action 3 passes just
            // the entity, without the position.
            if (action == 0) {
                //修改身份证
                clickListener.clickEditIndentityBtn(position, entity);
            } else if (action == 1) {
                //修改地址
                clickListener.clickEditAddressBtn(position, entity);
            } else if (action == 2) {
                //删除地址
                deleteDialog = PubAlert.showExitAlert(context, "提醒", "确定要删除收货地址吗？", "确定", "取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener hears of a deletion only from the confirm button. The
                        // dialog stored in deleteDialog, the most recently shown one, is dismissed
                        // after the callback returns.
                        clickListener.clickDeleteAddressBtn(position, entity);
                    if (deleteDialog != null) {
                        deleteDialog.dismiss();
                    }
                    }
                });
            } else if (action == 3) {
                //选择收货地址
                clickListener.clickAddressItem(entity);
            }
        }
    }
}
