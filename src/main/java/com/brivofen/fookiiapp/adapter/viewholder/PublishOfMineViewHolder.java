/*
 * Holds the widgets of one publish-of-mine list row so they are looked up once per row view rather
 * than on every fill. The constructor stores the row view and calls ButterKnife.bind, which
 * assigns every @Bind field through the matching binder. The fields are public so code outside the
 * class reads and writes them directly.
 */
package com.brivofen.fookiiapp.adapter.viewholder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brivofen.fookiiapp.R;
import com.utils.adapter.ViewHolderAdapter;

public class PublishOfMineViewHolder extends ViewHolderAdapter.ViewHolder {

    @Bind(R.id.publish_of_mine_list_item_img)
    public ImageView itemImage;
    @Bind(R.id.publish_of_mine_list_item_title_txt)
    public TextView titleTxt;
    @Bind(R.id.pubilsh_of_mine_list_item_text1)
    public TextView itemText1;
    @Bind(R.id.pubilsh_of_mine_list_item_text2)
    public TextView itemText2;
    @Bind(R.id.pubilsh_of_mine_list_item_text3)
    public TextView itemText3;
    @Bind(R.id.pubilsh_of_mine_list_item_region_txt)
    public TextView regionTxt;
    @Bind(R.id.pubilsh_of_mine_list_item_region_layout)
    public LinearLayout regionLayout;
    @Bind(R.id.publish_of_mine_list_item_statu_txt)
    public TextView statuTxt;
    @Bind(R.id.publish_of_mine_list_item_statu_layout)
    public RelativeLayout publishOfMineListItemStatuLayout;
    @Bind(R.id.publish_of_mine_item_delete_btn)
    public Button deleteBtn;
    @Bind(R.id.publish_of_mine_item_edit_btn)
    public Button editBtn;
    @Bind(R.id.publish_of_mine_item_idetity_btn)
    public Button iDetityBtn;

    /**
     * The same view that goes to the superclass constructor and to ButterKnife.bind, kept as a
     * public field.
     */
    public View rootView;

    public PublishOfMineViewHolder(View rootView) {
        super(rootView);
        this.rootView = rootView;
        // After this returns, all twelve @Bind fields are non-null. It throws instead if rootView
        // lacks one of the ids or holds a view of the wrong type.
        ButterKnife.bind(this, rootView);
    }
}
