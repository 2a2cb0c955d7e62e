/*
 * Drives the screen for publishing or editing a house-rental listing. initRentHouseView reads the
 * launch intent and either loads an existing listing for editing (when a bundle type is supplied)
 * or starts a new one; in both cases it fetches the user's houses to pick a default. The view
 * keeps the form fields, while the presenter holds what it submits: the lease type, the chosen
 * house's rowId, and two index-aligned photo lists, one of uploaded FileEntity records and one of
 * display URLs or local paths. commitRentHouse validates the form and sends it either as a new
 * publish or as a modify of the loaded bundle; the photo and house-picker methods change the
 * shared state between those calls.
 */
package com.brivofen.fookiiapp.presenter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSON;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.common.App;
import com.brivofen.fookiiapp.common.CommonHelper;
import com.brivofen.fookiiapp.entity.FileEntity;
import com.brivofen.fookiiapp.entity.HouseEntity;
import com.brivofen.fookiiapp.entity.RentHouseEntity;
import com.brivofen.fookiiapp.service.HouseKeeperRepository;
import com.brivofen.fookiiapp.service.PublishApi;
import com.brivofen.fookiiapp.api.FamilyServiceApi;
import com.brivofen.fookiiapp.api.LoginApi;
import com.brivofen.fookiiapp.view.HouseRentPublishView;
import com.support.eventbus.EventBus;
import com.support.http.callback.ResponseResultCallBack;
import com.support.http.callback.entity.ResponseEntity;
import com.support.http.utils.ApiParams;
import com.utils.imageloader.ImageLoader;
import com.utils.photo.IUploadFilecallBack;
import com.utils.photo.PhotoTool;
import com.utils.tools.FileUtils;
import com.utils.tools.ListUtils;
import com.utils.tools.LogUtils;
import com.utils.tools.SharedpreferencesUtil;
import com.utils.tools.StringUtils;
import com.widget.wheel.ObjectWheelAdapter;
import com.widget.wheel.OnWheelChangedListener;
import com.widget.wheel.ScreenInfo;
import com.widget.wheel.WheelView;

import java.io.File;
import java.util.ArrayList;

import okhttp3.Call;

public class RentHousePresenter {
  HouseRentPublishView view;
  PublishApi houseService;
  //出租方式：1整租，2合租
  private int leaseType;
  /**
   * Index-aligned with photoUrls: entry i is the uploaded record for the image shown at
   * photoUrls[i], and both lists are added to and removed from together; this list is what
   * commitRentHouse serializes into the pictures parameter.
   */
  private ArrayList<FileEntity> photoEntities;
  /**
   * Network URLs for photos of a loaded listing and local file paths for new uploads;
   * showUploadImageView tells them apart by an http prefix.
   */
  private ArrayList<String> photoUrls;
  /**
   * Set by loadHouseList and null until that response arrives; the house picker reads it both to
   * fill the wheel and on confirm.
   */
  private ArrayList<HouseEntity> houseList;
  //房产选择框
  private AlertDialog houseDialog;
  /**
   * Wheel position in the house picker; it starts at 0 and is updated on every scroll, so it
   * carries over even when the dialog is closed with the left button.
   */
  private int selectedHouseIndex = 0;
  /**
   * Row id of the chosen house, sent with the form; validateRentForm stops submission while it is
   * empty. It is set from the loaded listing, from the default house in loadHouseList, or from the
   * picker.
   */
  private String rowId;
  //发布或编辑标记
  private String bundleId;
  /**
   * -1 when the intent carries no bundle type, which means a new listing rather than an edit.
   */
  private int bundleType;
  private String editMode = "";

  public RentHousePresenter(HouseRentPublishView view) {
    this.houseService = new HouseKeeperRepository();
    this.photoUrls = new ArrayList<String>();
    this.view = view;
    photoEntities = new ArrayList<FileEntity>();

  }

  /**
   * Must run before commitRentHouse, since it sets leaseType and the bundle fields that choose
   * between publish and modify. A missing rent_type leaves leaseType at -1, so showRentTypeView
   * shows neither layout.
   */
  public void initRentHouseView(Context context, Intent intent) {
    leaseType = intent.getIntExtra("rent_type", -1);

    bundleId = intent.getStringExtra("publish_bundle_id");
    bundleType = intent.getIntExtra("publish_bundle_type", -1);

    editMode = StringUtils.getNoEmpty(intent.getStringExtra("bianji"));

    // Edit mode: the existing listing and the house list load in parallel, and leaseType is taken
    // from the listing when its response arrives rather than from the intent.
    if (bundleType != -1) {
      String token = LoginApi.getAccessToken();
      houseService.getPublishOfMineDetailForEdit(context, token, bundleType + "",
          bundleId + "", new ResponseResultCallBack() {

        @Override
        public void onError(Call call, Exception e) {
          if (!call.isCanceled()) {
            view.showToast(CommonHelper.getStr(R.string.net_error_msg));
          }

        }

        @Override
        public void onResponse(ResponseEntity res) {
          RentHouseEntity item = null;
          // A failed or empty response leaves the form as it is, with no message.
          if (res != null && res.isSuccess()) {
            item = res.getEntity(RentHouseEntity.class);
          }
          if (item != null) {
            fillRentHouseView(item);
          }
        }
      });
      loadHouseList(context);
      view.setCommitTxt("保存");
    } else {
      showRentTypeView(leaseType);
      // Dismissed by loadHouseList when its request answers.
      view.showLoadingDialog();
      loadHouseList(context);
      view.setCommitTxt("发布");
    }
  }

  private void showRentTypeView(int leaseType) {
    //整租
    if (leaseType == 1) {
      view.showEntireRentView(editMode);
    }
    //合租
    else if (leaseType == 2) {
      view.showJointRentView(editMode);
    }
  }

  /**
   * Whichever of the two edit-mode responses arrives first, the listing's rowId is the one kept:
   * the listing overwrites rowId here, and loadHouseList replaces it only while the view's house
   * name is still empty.
   */
  private void fillRentHouseView(RentHouseEntity item) {
    //合租和整租的不同申请方式
    leaseType = item.lease_type;
    showRentTypeView(leaseType);

    rowId = item.row_id;
    String jointTypeTxt = "";
    // share_type 1 to 4 maps to the labels that commitRentHouse maps back to the same numbers; any
    // other value shows an empty label.
    if (item.share_type == 1) {
      jointTypeTxt = "主卧";
    } else if (item.share_type == 2) {
      jointTypeTxt = "次卧";
    } else if (item.share_type == 3) {
      jointTypeTxt = "隔断间";
    } else if (item.share_type == 4) {
      jointTypeTxt = "床位";
    }
    view.setJointTypeTxt(jointTypeTxt);
    view.setCommunityTxt(item.address);
    view.setBathRoom(item.bathroom);
    view.setBedroom(item.room);
    view.setHall(item.hall);
    view.setArea(item.area);
    view.setPrice(item.lease_price);
    ArrayList<Integer> itemList = item.device;
    // The device list is applied only with exactly eight entries, in the order joinDeviceString
    // uses on commit: bed, wifi, TV, washer, heating, air conditioner, icebox, heater.
    if (ListUtils.getSize(itemList) == 8) {
      view.SetSelectBed(itemList.get(0));
      view.setSelectWifi(itemList.get(1));
      view.setSelectTv(itemList.get(2));
      view.setSelectWasher(itemList.get(3));
      view.setSelectHeating(itemList.get(4));
      view.setSelectAirConditioner(itemList.get(5));
      view.setSelectIcebox(itemList.get(6));
      view.setSelectHeater(itemList.get(7));
    }
    view.setTitle(item.title);
    view.setFloor(item.floor);
    view.setTotalFloor(item.floor_total);
    view.setOwnerName(item.fullname);
    view.setMobile(item.mobile);
    // toFileEntities also appends each picture's URL to photoUrls, which is why the next line can
    // show them.
    photoEntities = toFileEntities(item.pictures);
    view.showPhotoViewForNet(photoUrls);

    view.setIntro(item.brief);
  }

  /**
   * Each string in list is a JSON object parsed into a FileEntity; its url is appended to
   * photoUrls at the same time so the two photo lists stay index-aligned.
   */
  private ArrayList<FileEntity> toFileEntities(ArrayList<String> list) {
    int size = ListUtils.getSize(list);
    ArrayList<FileEntity> photos = new ArrayList<FileEntity>();
    for (int i = 0; i < size; i++) {
      FileEntity file = JSON.parseObject(list.get(i), FileEntity.class);
      photos.add(file);
      photoUrls.add(file.url);
    }
    return photos;
  }

  private void loadHouseList(Context context) {
    String token = LoginApi.getAccessToken();
    houseService.getHouseListOfMine(context, token, new ResponseResultCallBack() {

      @Override
      public void onError(Call call, Exception e) {
        if (!call.isCanceled()) {
          view.dissDialog();
        }
      }

      @Override
      public void onResponse(ResponseEntity res) {
        // Dismissed before the success check so the dialog closes on a failed response too.
        view.dissDialog();
        if (res != null && res.isSuccess()) {
          houseList = res.getEntitys(HouseEntity.class);
          if (!ListUtils.isEmpty(houseList)) {
            // The stored corp row id becomes the selected house if it is in the list; otherwise
            // the first house is used. It replaces rowId only together with the community text.
            String corpRowId = SharedpreferencesUtil.getCorpRowId();
            int size = ListUtils.getSize(houseList);
            // The more-houses control is shown only when there is more than one house to choose
            // from.
            if (size > 1) {
              view.setMoreHouseVisible(View.VISIBLE);
            } else {
              view.setMoreHouseVisible(View.GONE);
            }
            // Example: with three houses where the stored id matches the second, index is 1, the
            // second address is shown and rowId keeps the stored id; with no match, the first
            // house's address and row id are used.
            int index = -1;
            for (int i = 0; i < size; i++) {
              HouseEntity entity = houseList.get(i);
              if (corpRowId.equals(entity.row_id)) {
                index = i;
                break;
              }
            }
            String houseName = "";
            String houseRowId = corpRowId;
            if (index != -1) {
              houseName = houseList.get(index).address;
            } else {
              houseName = houseList.get(0).address;
              houseRowId = houseList.get(0).row_id;
            }
            String currentHouseName = view.getHouseName();
            // Only an empty house name is replaced, so a house already shown, from the listing
            // being edited or from the picker, is kept.
            if (StringUtils.isEmpty(currentHouseName)) {
              rowId = houseRowId;
              view.setCommunityTxt(houseName);
            }
          }
        }
      }
    });
  }

  /**
   * A missing token sends the user to login; otherwise every field is read from the view and the
   * request goes out only when validateRentForm returns false.
   */
  public void commitRentHouse(Context context) {
    String accessToken = LoginApi.getAccessToken();
    if (StringUtils.isEmpty(accessToken)) {
      view.stepToLogin();
    } else {
      String room = view.getBedroomCount();
      String hall = view.getHallCount();
      String bathroom = view.getBathroomCount();
      String jointType = view.getJointRentType();
      // Reverse of the share_type mapping in fillRentHouseView; an unrecognized or empty label
      // leaves shareType empty.
      String shareType = "";
      if (StringUtils.isEquals(jointType, "主卧")) {
        shareType = "1";
      } else if (StringUtils.isEquals(jointType, "次卧")) {
        shareType = "2";
      } else if (StringUtils.isEquals(jointType, "隔断间")) {
        shareType = "3";
      } else if (StringUtils.isEquals(jointType, "床位")) {
        shareType = "4";
      }
      String area = view.getAreaSize();
      String price = view.getRentPrice();

      String bed = view.getSelectBed();
      String wifi = view.getSelectWifi();
      String tv = view.getSelectTv();
      String washer = view.getSelectWasher();
      String heating = view.getSelectHeating();
      String airConditioner = view.getSelectAirConditioner();
      String icebox = view.getSelectIcebox();
      String heater = view.getSelectHeater();
      String devices = joinDeviceString(bed, wifi, tv, washer, heating, airConditioner, icebox,
          heater);

      String title = view.getRentTitle();
      String floor = view.getFloorNum();
      String totalFloor = view.getTotalFloorNum();
      String fullname = view.getContactName();
      String mobile = view.getMobile();
      // Built from photoEntities; photoUrls is only for display and is not part of the request.
      String pictures = FileUtils.getAttachList(photoEntities);
      String brief = view.getRentSubcribe();
      if (!validateRentForm(room, hall, bathroom, jointType, area, price, title, floor, totalFloor,
          fullname, mobile, brief)) {
        view.showLoadingDialog();
        ApiParams params = FamilyServiceApi.getPublishRentHouseParams(accessToken, leaseType + "",
            rowId, room, hall, bathroom, area, price, shareType, devices, title, floor, totalFloor,
            fullname, mobile, brief, pictures);

        // A new publish unless both bundle fields came from the intent; the modify call addresses
        // the record by bundleType and bundleId.
        if (bundleType == -1 || StringUtils.isEmpty(bundleId)) {
          publishRentHouse(context, params);
        } else {
          modifyRentHouse(context, params);
        }
      }
    }
  }

  /**
   * Both outcomes close the loading dialog opened by commitRentHouse, except a cancelled call,
   * which leaves it untouched.
   */
  private void modifyRentHouse(Context context, ApiParams params) {
    houseService.savePublisOfMineForModify(context, params, bundleType + "", bundleId,
        new ResponseResultCallBack() {
          @Override
          public void onError(Call call, Exception e) {
            if (!call.isCanceled()) {
              view.showToast(CommonHelper.getStr(R.string.net_error_msg));
              view.dissDialog();
            }
          }

          @Override
          public void onResponse(ResponseEntity res) {
            view.dissDialog();
            if (res != null && res.isSuccess()) {
              //刷新数据
              view.showToast(res.msg);
              EventBus.getDefault().post(true, "get_publish_of_mine_list");
              view.finish();
            } else {
              //失败
              view.showToast("修改失败!");
            }
          }
        });
  }

  private void publishRentHouse(Context context, ApiParams params) {
    houseService.publishRentHouse(context, params, new ResponseResultCallBack() {
      @Override
      public void onError(Call call, Exception e) {
        if (!call.isCanceled()) {
          view.dissDialog();
          view.showToast(CommonHelper.getStr(R.string.net_error_msg));
        }
      }

      @Override
      public void onResponse(ResponseEntity res) {
        view.dissDialog();
        if (res != null && res.isSuccess()) {
          //成功
          view.showToast(res.msg);
          // Clears photoEntities before closing; unlike a modify, a publish also posts the
          // finish_publish_type event.
          cleanImage();
          EventBus.getDefault().post(true, "get_publish_of_mine_list");
          EventBus.getDefault().post(true, "finish_publish_type");
          view.finish();
        } else {
          //失败
          view.showToast("信息发布失败!");
        }
      }
    });
  }

  /**
   * Returns true when a problem was found and its message shown, false when the form may be sent;
   * the first failing check in this order decides the message.
   */
  private boolean validateRentForm(String room, String hall, String bathroom, String jointType,
      String area, String price, String title, String floor, String totalFloor, String fullname,
      String mobile, String brief) {
    boolean rs = true;
    String errorStr = "";
    if (StringUtils.isEmpty(rowId)) {
      errorStr = "请选择房产";
    } else if (leaseType == 1 && StringUtils.isEmpty(room)) {
      errorStr = "亲，户型不能为空！";
    } else if (leaseType == 1 && Integer.valueOf(room) < 1) {
      errorStr = "亲，户型至少1室";
    } else if (leaseType == 1 && StringUtils.isEmpty(hall)) {
      errorStr = "亲，户型不能为空！";
    } else if (leaseType == 1 && StringUtils.isEmpty(bathroom)) {
      errorStr = "亲，户型不能为空！";
    } else if (leaseType == 2 && StringUtils.isEmpty(jointType)) {
      errorStr = "亲，请选择合租类型";
    } else if (StringUtils.isEmpty(area)) {
      errorStr = "亲，建筑面积不能为空!";
    } else if (StringUtils.isEmpty(price)) {
      errorStr = "亲，租金不能为空!";
    } else if (StringUtils.isEmpty(title)) {
      errorStr = "亲，标题不能为空！";
    } else if (StringUtils.isEmpty(floor)) {
      errorStr = "亲，楼层不能为空";
    } else if (Integer.valueOf(floor) > 256) {
      errorStr = "亲，当前楼层不能大于256";
    } else if (StringUtils.isEmpty(totalFloor)) {
      errorStr = "亲，楼层总数不能为空";
    } else if (Integer.valueOf(totalFloor) < 1) {
      errorStr = "亲，楼层总数不能小于1";
    } else if (Integer.valueOf(totalFloor) > 256) {
      errorStr = "亲，楼层总数不能大于256";
    } else if (Integer.valueOf(floor) > Integer.valueOf(totalFloor)) {
      errorStr = "亲，所在楼层不能大于楼层总数";
    } else if (StringUtils.isEmpty(fullname)) {
      errorStr = "亲，联系人不能为空";
    } else if (StringUtils.isEmpty(mobile)) {
      errorStr = "亲，手机号不能为空";
    }
    //手机格式
    else if (!CommonHelper.telMatcher(mobile)) {
      errorStr = "亲，手机号格式不正确";
    } else if (ListUtils.isEmpty(photoEntities)) {
      errorStr = "亲，图片不能为空";
    } else if (StringUtils.isEmpty(brief)) {
      errorStr = "亲，简介不能为空";
    } else {
      rs = false;
    }
    if (rs) {
      view.showToast(errorStr);
    }
    return rs;
  }

  /**
   * A successful upload (tag 0 with an entity) is appended to both photo lists together, and the
   * thumbnail row is rebuilt from photoUrls.
   */
  public void selectPhoto(final Activity activity, android.support.v4.app.FragmentManager f) {
    PhotoTool p = new PhotoTool(activity, new IUploadFilecallBack() {
      @Override
      public void onUploadFileResult(int tag, FileEntity entity, File file) {
        if (tag == 0 && entity != null) {
          photoEntities.add(entity);
          photoUrls.add(file.getAbsolutePath());
          showUploadImageView(activity, photoUrls);
        }
      }
    });
    p.showPhotoAlert(f);
  }

  /**
   * 显示图片
   */
  public void showUploadImageView(final Activity context, ArrayList<String> urls) {
    // Every call rebuilds the whole row from urls, so existing thumbnails are removed first.
    view.removeImageViews();
    int len = ListUtils.getSize(urls);
    // Each thumbnail is two thirteenths of the screen width in integer arithmetic: a 1080-pixel
    // screen gives 1080 / 13 = 83, times 2 = 166 pixels.
    int width = CommonHelper.getScreenWidth(App.getContext()) / 13 * 2;
    for (int i = 0; i < len; i++) {
      LayoutInflater inflate = context.getLayoutInflater();
      View convertView = inflate.inflate(R.layout.upload_image_item, null);
      ImageView photo = (ImageView) convertView.findViewById(R.id.upload_img_item_imageview);

      FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(width, FrameLayout.LayoutParams.MATCH_PARENT);
      param.setMargins(2, 0, 2, 0);
      convertView.setLayoutParams(param);

      ImageView del = (ImageView) convertView.findViewById(R.id.upload_img_item_imagebutton);
      del.setTag(i);
      String url = urls.get(i);
      // Strings starting with http are loaded from the network; anything else is loaded as a file
      // on storage.
      if (url.startsWith("http")) {
        ImageLoader.getImageLoader().showNetImage(url, photo);
      } else {
        ImageLoader.getImageLoader()
            .showSdCardImage(new File(url), photo, R.drawable.property_logo);
      }
      // Both listeners capture this photo's index i: the image opens the large view (action 1),
      // the delete icon removes the photo (action 0).
      photo.setOnClickListener(new PhotoClickListener(1, i));
      del.setOnClickListener(new PhotoClickListener(0, i));
      view.addPhotoView(convertView);
    }

    // Four photos is the limit: at four or more the add button is hidden.
    if (urls.size() < 4) {
      ImageView add = new ImageView(context);
      add.setImageResource(R.drawable.tianjia);
      add.setOnClickListener(new OnClickListener() {

        @Override
        public void onClick(View v) {
          view.performClick();
        }
      });
    } else {
      view.setAddImgBtnVisible(View.GONE);
    }
  }

  /**
   * Holds one photo's index and an action code: 0 removes that photo, 1 opens it large together
   * with all of photoUrls.
   */
  class PhotoClickListener implements View.OnClickListener {

    private int position;
    private int action;

    public PhotoClickListener(int action, int position) {
      this.action = action;
      this.position = position;
    }

    @Override
    public void onClick(View v) {
      if (action == 0) {
        removePhotoAt(position);
      } else if (action == 1) {
        showBigImage(position, photoUrls);
      }
    }
  }

  /**
   * Removes the same index from both photo lists to keep them aligned; an index past the end
   * removes nothing, but the photo row is still refreshed and the add button shown.
   */
  private void removePhotoAt(int position) {
    if (position < ListUtils.getSize(photoUrls)) {
      photoUrls.remove(position);
      photoEntities.remove(position);
      view.removePhotoViewAt(position);
    }
    view.showPhotoViewForNet(photoUrls);
    view.setAddImgBtnVisible(View.VISIBLE);
  }

  //新增图片显示大图
  private void showBigImage(int position, ArrayList<String> list) {
    view.stepToShowBigImg(position, list);
  }

  /**
   * Only photoEntities is cleared; photoUrls keeps its entries.
   */
  public void cleanImage() {
    if (photoEntities != null) {
      photoEntities.clear();
    }
  }

  /**
   * Needs houseList loaded to fill the wheel; confirming with the right button sets rowId and the
   * community text from the house at selectedHouseIndex.
   */
  public void showSelectWindow(final Activity activity) {
    houseDialog = new AlertDialog.Builder(activity).create();
    View inflate = activity.getLayoutInflater().inflate(R.layout.select_house_layout, null);
    houseDialog.setView(inflate);
    houseDialog.show();
    Window window = houseDialog.getWindow();
    window.setGravity(Gravity.BOTTOM);
    window.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    // The content view is set after show(), so it replaces the layout AlertDialog installs when
    // shown; the window is placed at the bottom at full width.
    window.setContentView(R.layout.select_house_layout);
    window.setBackgroundDrawable(new BitmapDrawable());
    houseDialog.setCanceledOnTouchOutside(true);
    RelativeLayout leftBt = (RelativeLayout) window.findViewById(R.id.select_house_head_leftButton);
    RelativeLayout rightBt =
        (RelativeLayout) window.findViewById(R.id.select_house_head_rightButton);
    WheelView wheel = (WheelView) window.findViewById(R.id.select_house_wheelview);

    wheel.setVisibleItems(3);
    int height = new ScreenInfo(activity).getHeight();
    // Text size scales with screen height: a 1920-pixel screen gives 1920 / 100 = 19, times 3 =
    // 57.
    wheel.TEXT_SIZE = 3 * (height / 100);
    wheel.setAdapter(new ObjectWheelAdapter(houseList));
    wheel.addChangingListener(new OnWheelChangedListener() {
      @Override
      public void onChanged(WheelView wheel, int oldValue, int newValue) {
        selectedHouseIndex = wheel.getCurrentItem();
      }
    });
    wheel.setCurrentItem(selectedHouseIndex);
    leftBt.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        houseDialog.dismiss();
      }
    });
    rightBt.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        houseDialog.dismiss();
        LogUtils.e((houseList == null) + "");
        // An empty or missing list leaves rowId and the community text unchanged.
        if (!ListUtils.isEmpty(houseList)) {
          HouseEntity entity = houseList.get(selectedHouseIndex);
          if (entity != null) {
            rowId = entity.row_id;
            String name = entity.address;
            view.setCommunityTxt(name);
          }
        }
      }
    });
  }

  //拼接设备
  private String joinDeviceString(String bed, String wifi, String tv, String washer, String heating,
      String airConditioner, String icebox, String heater) {
    // Joins the eight values with commas in a fixed order, so values a to h become a,b,c,d,e,f,g,h
    // with no trailing comma; fillRentHouseView reads the device list back in the same order.
    StringBuilder sf = new StringBuilder();
    sf.append(bed).append(",");
    sf.append(wifi).append(",");
    sf.append(tv).append(",");
    sf.append(washer).append(",");
    sf.append(heating).append(",");
    sf.append(airConditioner).append(",");
    sf.append(icebox).append(",");
    sf.append(heater);
    return sf.toString();
  }

}
