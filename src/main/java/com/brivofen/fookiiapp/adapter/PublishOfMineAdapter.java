/*
 * Adapts the user's own published entries of three kinds to a shared list item layout: personal
 * (type 1), business (type 2) and house lease (type 3). onBindViewHolder picks one of three bind
 * methods by type, then loads the picture. It also attaches four click listeners that forward row,
 * delete, edit and identity/visibility button taps to an optional PublishOfMineItemClickListener.
 * Personal and business entries share the five-value state table and updateActionButtons. Lease
 * entries use their own two-state logic plus a verification check.
 */
package com.brivofen.fookiiapp.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.adapter.viewholder.PublishOfMineViewHolder;
import com.brivofen.fookiiapp.entity.PublishOfMineListEntity;
import com.utils.adapter.ViewHolderAdapter;
import com.utils.imageloader.ImageLoader;
import com.utils.tools.ListUtils;
import com.utils.tools.LogUtils;
import com.utils.tools.StringUtils;

/**
 * 功能描述： 我的发布适配器
 */
public class PublishOfMineAdapter extends ViewHolderAdapter<PublishOfMineViewHolder, PublishOfMineListEntity> {
    /**
     * Read through getStateText at index state minus one, so states 1 to 5 read as identity
     * unverified, under review, rejected, showing and not showing.
     */
    private static final String[] stateTexts = new String[] { "身份未认证", "审核中", "被拒绝", "显示中", "不显示"};
    /**
     * Receives all four button actions; while it is null, every click is dropped.
     */
    PublishOfMineItemClickListener listener;

    public PublishOfMineAdapter(Context context) {
        super(context);
    }

    /**
     * Inflates publish_of_mine_list_item with no parent and wraps it in a PublishOfMineViewHolder.
     */
    @Override
    public PublishOfMineViewHolder onCreateViewHolder(ViewGroup arg0, int arg1) {
        // 填充布局
        View view = inflate(R.layout.publish_of_mine_list_item, null);
        return new PublishOfMineViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PublishOfMineViewHolder holder, int positon) {
        final PublishOfMineListEntity entity = getDatas().get(positon);
        // 1代表个人，2表示业务，3代表房屋出租
        final int type = entity.type;
        // Types other than 1, 2 or 3 skip all text binding but still get the image and the click
        // listeners below.
        if (type == 1) {
            bindPersonView(entity, holder);
        } else if (type == 2) {
            bindServiceView(entity, holder);
        } else if (type == 3) {
            bindLeaseView(entity, holder);
        }
        String imali = entity.picture;
        ImageLoader.getImageLoader().showNetImage(imali, holder.itemImage);
        // Action codes 0 to 3 choose which listener method PublishOfMineClickListener calls.
        // Position and entity are captured at this bind, so they reflect the row as it is now.
        holder.rootView.setOnClickListener(new PublishOfMineClickListener(0, positon, entity));
        holder.deleteBtn.setOnClickListener(new PublishOfMineClickListener(1, positon, entity));
        holder.editBtn.setOnClickListener(new PublishOfMineClickListener(2, positon, entity));
        holder.iDetityBtn.setOnClickListener(new PublishOfMineClickListener(3, positon, entity));
    }

    /**
     * 个人发布绑定数据显示
     */
    private void bindPersonView(PublishOfMineListEntity entity, PublishOfMineViewHolder holder) {
        // When personal is 1 the title appends identity_desc in parentheses: fullname A with
        // identity_desc B shows as A(B).
        if (entity.personal == 1) {
            holder.titleTxt.setText(entity.fullname + "(" + entity.identity_desc + ")");
        } else {
            holder.titleTxt.setText(entity.fullname);
        }
        if (StringUtils.isEmpty(entity.sex)) {
            holder.itemText1.setVisibility(View.GONE);
        } else {
            holder.itemText1.setVisibility(View.VISIBLE);
            holder.itemText1.setText(entity.sex);
        }
        LogUtils.e(entity.sex + ":" + entity.subject + ":" + entity.region);
        // Personal entries never show the second detail text, and itemText3 carries the subject.
        holder.itemText2.setVisibility(View.GONE);
        holder.itemText3.setText(entity.subject);
        holder.statuTxt.setTextColor(Color.parseColor("#626262"));
        holder.statuTxt.setText(getStateText(entity.state));
        holder.regionTxt.setVisibility(View.VISIBLE);
        holder.regionTxt.setText("服务区域：" + entity.region);
        holder.regionLayout.setVisibility(View.VISIBLE);
        holder.editBtn.setVisibility(View.VISIBLE);
        // This runs last so its state rules override the itemText1 set above. In states 1 and 3
        // the sex text is cleared and hidden even when present.
        updateActionButtons(entity, holder);
    }

    /**
     * 房屋出租绑定数据显示
     */
    private void bindLeaseView(PublishOfMineListEntity entity, PublishOfMineViewHolder holder) {
        // Lease rows show a title, the lease name, the share name and a monthly price with a "元/月"
        // suffix, and they hide the region.
        holder.titleTxt.setText(entity.title);
        holder.itemText1.setText(entity.lease_name);
        holder.itemText1.setVisibility(View.VISIBLE);
        holder.itemText2.setText(entity.share_name);
        holder.itemText2.setVisibility(View.VISIBLE);
        holder.itemText3.setText(entity.lease_price + "元/月");
        holder.regionLayout.setVisibility(View.GONE);
        holder.regionTxt.setVisibility(View.GONE);
        final int state = entity.state;
        // Lease entries use only two states: 1 is showing, with the button offering to hide, and 2
        // is not showing, with the button offering to show. Other values leave the status and
        // button text as they were.
        if (state == 1) {
            holder.iDetityBtn.setText("不显示");
            holder.statuTxt.setTextColor(Color.parseColor("#626262"));
            holder.statuTxt.setText("显示中");
        } else if (state == 2) {
            holder.iDetityBtn.setText("显示");
            holder.statuTxt.setTextColor(Color.parseColor("#626262"));
            holder.statuTxt.setText("不显示");
        }
        // An is_verified value other than 1 then hides both buttons and shows "失效" in red,
        // overriding the state text just set.
        holder.iDetityBtn.setVisibility(View.VISIBLE);
        // 如果已经过期
        if (entity.is_verified != 1) {
            holder.iDetityBtn.setVisibility(View.GONE);
            holder.editBtn.setVisibility(View.GONE);
            holder.statuTxt.setTextColor(Color.parseColor("#ff0000"));
            holder.statuTxt.setText("失效");
        } else {
            holder.iDetityBtn.setVisibility(View.VISIBLE);
            holder.editBtn.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 业务发布绑定数据显示
     */
    private void bindServiceView(PublishOfMineListEntity entity, PublishOfMineViewHolder holder) {
        holder.titleTxt.setText(entity.fullname);
        holder.itemText1.setVisibility(View.VISIBLE);
        if (StringUtils.isEmpty(entity.sex)) {
            holder.itemText1.setVisibility(View.GONE);
        } else {
            holder.itemText1.setText(entity.sex);
            holder.itemText1.setVisibility(View.VISIBLE);
        }
        if (StringUtils.isEmpty(entity.sex)) {
            holder.itemText2.setVisibility(View.GONE);
        } else {
            holder.itemText2.setVisibility(View.VISIBLE);
            holder.itemText2.setText(entity.age);
        }
        // itemText3 shows the service type for business entries.
        holder.itemText3.setText(entity.service_type);
        holder.regionLayout.setVisibility(View.VISIBLE);
        holder.regionTxt.setVisibility(View.VISIBLE);
        holder.regionTxt.setText("服务区域：" + entity.region);
        holder.statuTxt.setTextColor(Color.parseColor("#626262"));
        // 设置状态
        holder.statuTxt.setText(getStateText(entity.state));
        holder.editBtn.setVisibility(View.VISIBLE);
        // 更新按钮状态
        updateActionButtons(entity, holder);
    }

    /**
     * 改变按钮状态
     */
    private void updateActionButtons(PublishOfMineListEntity entity, PublishOfMineViewHolder holder) {
        // States 1 and 3 turn the button into identity verification and hide itemText1, and state
        // 2 hides the button. States 4 and 5 turn it into a hide or show toggle and show itemText1
        // only when sex is non-empty. Any other state changes nothing.
        final int state = entity.state;
        switch (state) {
            case 1:
                holder.iDetityBtn.setText("身份认证");
                holder.iDetityBtn.setVisibility(View.VISIBLE);
                holder.itemText1.setText("");
                holder.itemText1.setVisibility(View.GONE);
                break;
            case 2:
                holder.iDetityBtn.setVisibility(View.GONE);
                break;
            case 3:
                holder.iDetityBtn.setText("身份认证");
                holder.iDetityBtn.setVisibility(View.VISIBLE);
                holder.itemText1.setText("");
                holder.itemText1.setVisibility(View.GONE);
                break;
            case 4:
                holder.iDetityBtn.setText("不显示");
                holder.iDetityBtn.setVisibility(View.VISIBLE);
                holder.itemText1.setVisibility(StringUtils.isEmpty(entity.sex) ? View.GONE : View.VISIBLE);
                break;
            case 5:
                holder.iDetityBtn.setText("显示");
                holder.iDetityBtn.setVisibility(View.VISIBLE);
                holder.itemText1.setVisibility(StringUtils.isEmpty(entity.sex) ? View.GONE : View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Requires a state from 1 to 5. State 3 reads index 2, "被拒绝", while 0 or 6 throws
     * ArrayIndexOutOfBoundsException.
     */
    private String getStateText(int state) {
        return stateTexts[state - 1];
    }

    /**
     * 删除成功后，更新adapter
     */
    public void updateAdapterView(int position) {
        // Removes the entry at position after a successful delete and redraws. The redraw rebinds
        // the rows, so their listeners capture the shifted positions. A null or empty list is
        // ignored, and position must lie within the list.
        if (!ListUtils.isEmpty(getDatas())) {
            getDatas().remove(position);
            notifyDataSetChanged();
        }
    }

    /**
     * 监听接口
     */
    public interface PublishOfMineItemClickListener {
        /* 跳转到详情页 */
        void onItemClickListener(String id, int strType, int state);

        /* 删除发布信息 */
        void deletePublishOfMine(int position, PublishOfMineListEntity item);

        /* 编辑发布信息 */
        void editPubilshOfMine(int position, PublishOfMineListEntity item);

        /* 身份认证 */
        void clickIDetityBtn(int position, PublishOfMineListEntity entity);
    }

    public void setOnPublishOfMineItemClickListener(PublishOfMineItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * 监听对象
     */
    class PublishOfMineClickListener implements View.OnClickListener {
        private int type;
        private int position;
        private PublishOfMineListEntity entity;
        public PublishOfMineClickListener(int type, int position, PublishOfMineListEntity entity) {
            this.type = type;
            this.position = position;
            this.entity = entity;
        }

        @Override
        public void onClick(View v) {
            // Dispatches by the action code set in onBindViewHolder. Code 0 opens details with id,
            // type and state, 1 deletes, 2 edits and 3 handles the identity/visibility button.
            if (listener != null) {
                switch (type) {
                    case 0:
                        listener.onItemClickListener(entity.id, entity.type, entity.state);
                        break;
                    case 1:
                        listener.deletePublishOfMine(position, entity);
                        break;
                    case 2:
                        listener.editPubilshOfMine(position, entity);
                        break;
                    case 3:
                        listener.clickIDetityBtn(position, entity);
                        break;
                    default:
                        break;
                }
            }

        }

    }
}
