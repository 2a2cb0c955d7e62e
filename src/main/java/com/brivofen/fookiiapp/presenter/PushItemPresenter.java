/*
 * Routes a tap on a push-message list item to the screen for that message's type, but only when
 * the property's access rights allow it. itemClick fetches the tapped PushDetailEntity, turns the
 * access list into a Boolean rights array and asks findTargetClass for a target activity. On a
 * match it marks an unread item read through the view and opens the target with the source id and
 * a type-specific title; otherwise it shows a toast.
 */
package com.brivofen.fookiiapp.presenter;

import android.content.Intent;
import android.widget.AdapterView;

import com.brivofen.fookiiapp.activity.OnlineRepairListActivity;
import com.brivofen.fookiiapp.activity.PropertyFeeMainActivity;
import com.brivofen.fookiiapp.activity.PropertyInfoDetailActivity;
import com.brivofen.fookiiapp.activity.SystemNoticeDetailActivity;
import com.brivofen.fookiiapp.entity.PushDetailEntity;
import com.brivofen.fookiiapp.api.AccessControl;
import com.brivofen.fookiiapp.view.PushMessageView;
import com.utils.tools.ListUtils;

import java.util.ArrayList;

public class PushItemPresenter {
  private PushMessageView view;

  public PushItemPresenter(PushMessageView view) {
    this.view = view;
  }

  public void itemClick(AdapterView<?> parent, int position) {
    PushDetailEntity item = (PushDetailEntity) parent.getItemAtPosition(position);
    if (item != null) {
      int type = item.fromtype;
      String id = item.sourceid;
      //目标物业是否开通该功能
      ArrayList<String> rights = AccessControl.getAccessList();
      // When ListUtils reports the access list empty, an empty list is passed to hasLimit in its
      // place.
      if (ListUtils.isEmpty(rights)) {
        rights = new ArrayList<String>();
      }
      Boolean[] rightArr = AccessControl.hasLimit(rights);
      //目标页
      Class target = findTargetClass(rightArr, type);
      if (target != null) {
        Intent intent = new Intent();
        String title = "";
        // Only types 4 and 8 get a title; any other matched type is opened with an empty title
        // extra.
        if (type == 4) {
          title = "缴费消息详细";
        } else if (type == 8) {
          title = "消息详细";
        }
        intent.putExtra("rowId", id);
        intent.putExtra("title", title);
        //发命令：设置已读
        if (item.isread == 0) {
          view.setPushReaded(position);
        }
        view.stepToPushDetail(target, intent);
      } else {
        view.showToast("该物业没有开通该功能");
      }
    }
  }

  /**
   * 根据消息类型和权限确定目标Activity
   * @param rightArr 权限
   * @param type 消息类型
   */
  private Class findTargetClass(Boolean[] rightArr, int type) {
    Class target = null;
    // A type with no case here, or one whose rights flag is false, leaves target null, so
    // itemClick shows the not-enabled toast; types 4 and 7 both depend on rightArr[1].
    switch (type) {
      //维修消息
      case 2:
        if (rightArr[2]) {
          target = OnlineRepairListActivity.class;
        }
        break;
      case 4:
        if (rightArr[1]) {
          target = SystemNoticeDetailActivity.class;
        }
        break;
      case 5:
        if (rightArr[0]) {
          target = PropertyInfoDetailActivity.class;
        }
        break;
      //缴费消息
      case 7:
        if (rightArr[1]) {
          target = PropertyFeeMainActivity.class;
        }
        break;
      //不检查权限
      case 8:
        target = SystemNoticeDetailActivity.class;
        break;
    }
    return target;
  }
}
