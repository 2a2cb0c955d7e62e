/*
 * Drives the add-or-edit form for a postal identity record behind an IdentityView. initView reads
 * the address passed in the intent and picks add mode (identity id 0) or edit mode, which loads
 * the stored record and fills the form. Bottom dialogs let the user pick the document type and the
 * validity date on wheels, and selectPhoto uploads the front and back card images and keeps the
 * returned file entities. commitIdentity gathers the form, validates it in a fixed order and posts
 * it; on success it notifies other screens over EventBus and closes the view. The type code,
 * chosen index, uploaded files and mode are state shared between these steps.
 */
package com.brivofen.fookiiapp.activity.mikigoo.presenter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.mikigoo.b.IdentityView;
import com.brivofen.fookiiapp.activity.mikigoo.model.MikigooApiRequest;
import com.brivofen.fookiiapp.activity.mikigoo.model.MikigooRepository;
import com.brivofen.fookiiapp.activity.mikigoo.model.OrderModel;
import com.brivofen.fookiiapp.activity.mikigoo.model.entity.MikigooPostalIdentityEntity;
import com.brivofen.fookiiapp.api.LoginApi;
import com.brivofen.fookiiapp.common.CommonHelper;
import com.brivofen.fookiiapp.entity.AddressEntity;
import com.brivofen.fookiiapp.entity.FileEntity;
import com.support.eventbus.EventBus;
import com.support.http.callback.HttpResultCallBack;
import com.support.http.callback.entity.HttpResultEntity;
import com.support.http.utils.ApiParams;
import com.utils.photo.IUploadFilecallBack;
import com.utils.photo.PhotoTool;
import com.utils.tools.FileUtils;
import com.utils.tools.LogUtils;
import com.utils.tools.StringUtils;
import com.widget.wheel.JudgeDate;
import com.widget.wheel.ObjectWheelAdapter;
import com.widget.wheel.OnWheelChangedListener;
import com.widget.wheel.ScreenInfo;
import com.widget.wheel.WheelMain;
import com.widget.wheel.WheelView;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import okhttp3.Call;

public class PostalIdentityPresenter {
    private IdentityView view;
    private OrderModel model;
    /**
     * Display labels indexed to match idTypeCode: position 0 for code "0" and position 1 for code
     * "1".
     */
    private ArrayList<String> idTypes = new ArrayList<>();
    // "0" = resident ID card, "1" = passport
    private String idTypeCode = "0";
    /**
     * Wheel position chosen in the type dialog; it is copied into idTypeCode only when the confirm
     * button is pressed.
     */
    int selectedTypeIndex;
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINESE);
    AlertDialog typeDialog;
    AlertDialog timeDialog;
    /**
     * Remembers which side selectPhoto was asked for, because the upload callback arrives later: 0
     * is the front, any other value the back.
     */
    private int photoType;
    /**
     * Set only after a successful upload in this session, so in edit mode it stays null until the
     * user picks a new image.
     */
    private FileEntity frontFile;
    private FileEntity backFile;
    /**
     * Zero means a new record. It comes from the address's identity_id and also decides in
     * validateInput whether images are required.
     */
    private int identityId;
    private String realName;
    /**
     * 0 for add and 1 for edit; passed as the first argument when building the request params.
     */
    private int editMode;
    /**
     * The record loaded in edit mode; updateIdTypeView reads its back image from here.
     */
    private MikigooPostalIdentityEntity identityInfo;
    /**
     * Caller name from the prev_class extra; "payment_detail" makes a successful submit also post
     * the card number.
     */
    private String prevClass;

    public PostalIdentityPresenter(IdentityView view){
        this.view = view;
        model = new MikigooRepository();
    }

    public void initView(Context context, Intent intent){
        idTypes.add("居民身份证");
        idTypes.add("护照");
        prevClass = intent.getStringExtra("prev_class");
        AddressEntity address = intent.getParcelableExtra("address_info");
        // Without an address extra, identityId stays 0 and realName null, so the form opens in add
        // mode.
        if(address!=null){
            identityId = address.identity_id;
            realName = address.username;
            view.setEmail(address.email);
        }
        view.setTips(MikigooRepository.getHtml());
        view.setRealName(realName);
        // New records start as a resident ID card (code "0") and show the ID-card image area at
        // once; existing records wait for loadIdentity to fill the form.
        if(identityId==0){  //新建
            editMode = 0;
            view.setIdType(idTypes.get(0));
            view.setCommitTxt("添加");
            updateIdTypeView();
        }else{
            editMode = 1;
            view.setCommitTxt("保存");
            loadIdentity(context);
        }
    }

    private void loadIdentity(Context context){
        String accessToken = LoginApi.getAccessToken();
        // The numeric id is sent as a string, e.g. 42 becomes "42".
        model.getMikigooPostalIndentityInfo(context, accessToken,
                identityId + "",
                new HttpResultCallBack() {
            @Override
            public void onError(Call call, Exception e) {
                if(!call.isCanceled()){
                    view.showToast(CommonHelper.getStr(R.string.net_error_msg));
                }
            }

            @Override
            public void onResponse(HttpResultEntity result) {
                MikigooPostalIdentityEntity entity = null;
                // A failed or null reply leaves the form as it was, and identityInfo is assigned
                // only on a successful reply.
                if(result!=null && result.state){
                    entity = (MikigooPostalIdentityEntity) result.getEntity(MikigooPostalIdentityEntity.class);
                    identityInfo = entity;
                }
                if(entity!=null){
                    fillForm(entity);
                }
            }
        });
    }

    private void fillForm(MikigooPostalIdentityEntity entity){
        view.setFullName(entity.full_name);
        view.setRealName(entity.receivername);
        view.setEmail(entity.email);
        idTypeCode = StringUtils.getNoEmpty(entity.id_type);
        // Any id_type other than "0" is shown with the second label.
        String identityName = idTypeCode.equals("0") ? idTypes.get(0) : idTypes.get(1);
        // Runs after idTypeCode is set and after loadIdentity stored identityInfo, so the image
        // area matches the loaded type and its stored back image.
        updateIdTypeView();
        view.setIdType(identityName);
        view.setCardNumber(entity.id_num);
        view.setCardValid(entity.card_valid);
        String is_longtime = StringUtils.getNoEmpty(entity.is_longtime);
        view.setIsLongTime(is_longtime.equals("1"));
        // false marks these as stored server images, while selectPhoto passes true for freshly
        // picked local files.
        view.showCardImgA(entity.cardupload_1, false);
        view.showCardImgB(entity.cardupload_2, false);

    }

    /**
     * Opens a bottom dialog with a wheel over idTypes. Scrolling only updates selectedTypeIndex,
     * and the confirm button commits it.
     */
    public void clickTypeBtn(Activity activity){
        typeDialog = new AlertDialog.Builder(activity).create();
        typeDialog.setView(activity.getLayoutInflater().inflate(R.layout.select_house_layout, null));
        typeDialog.show();
        Window window = typeDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        window.setContentView(R.layout.select_house_layout);
        window.setBackgroundDrawable(new BitmapDrawable());

        RelativeLayout leftBtn = (RelativeLayout)window.findViewById(R.id.select_house_head_leftButton);
        RelativeLayout rightBtn = (RelativeLayout)window.findViewById(R.id.select_house_head_rightButton);
        WheelView wheelView = (WheelView)window.findViewById(R.id.select_house_wheelview);
        wheelView.setVisibleItems(3);
        wheelView.setAdapter(new ObjectWheelAdapter<>(idTypes));
        wheelView.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                selectedTypeIndex = wheel.getCurrentItem();
                LogUtils.e(selectedTypeIndex + "");
            }
        });
        // Starts the wheel at the current type, so an unconfirmed scroll is discarded the next
        // time the dialog opens.
        selectedTypeIndex = idTypeCode.equals("0") ? 0 : 1;
        wheelView.setCurrentItem(selectedTypeIndex);
        ScreenInfo screenInfo = new ScreenInfo(activity);
        // Integer arithmetic: a screen 1920 pixels high gives 1920 / 105 = 18, times 3 = 54.
        wheelView.TEXT_SIZE = screenInfo.getHeight() / 105 * 3;
        leftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(typeDialog!=null){
                    typeDialog.dismiss();
                }
            }
        });
        rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming always clears the number, validity date and long-term flag, even when
                // the same type is picked again, since they belonged to the previous choice.
                view.setIdType(idTypes.get(selectedTypeIndex));
                if(selectedTypeIndex==0){
                    idTypeCode = "0";
                }else{
                    idTypeCode = "1";
                }
                view.setCardNumber("");
                view.setCardValid("");
                view.setIsLongTime(false);
                updateIdTypeView();
                if(typeDialog!=null){
                    typeDialog.dismiss();
                }
            }
        });

    }

    private void updateIdTypeView(){
        if(idTypeCode.equals("0")){
            String imgUrl = "";
            if(identityInfo!=null){
                imgUrl = StringUtils.getNoEmpty(identityInfo.cardupload_2);
            }
            LogUtils.e(">>>>>bimageid:" +  imgUrl);
            boolean empty = StringUtils.isEmpty(imgUrl);
            boolean contains = imgUrl.contains("http://");
            // Example: in add mode identityInfo is null and imgUrl is "", so empty is true and
            // showAbimage runs.
            if(!contains | empty){
                view.showAbimage();
            }
            view.showIdTypeView(0);
        }else{
            view.showIdTypeView(View.GONE);
        }
    }

    /**
     * Opens a bottom date-wheel dialog seeded from the current validity text; the confirm button
     * writes the wheel's time back to the view.
     */
    public void clickTimeBtn(Activity activity){
        View timepickerView = activity.getLayoutInflater().inflate(R.layout.select_area_layout, null);
        ScreenInfo screenInfo = new ScreenInfo(activity);
        final WheelMain wheelMain = new WheelMain(timepickerView);
        wheelMain.screenheight = screenInfo.getHeight();
        Calendar calendar = Calendar.getInstance();
        String inputTime = view.getCardValid();
        // Text that is not a yyyy-MM-dd date leaves the calendar on today. A valid value seeds the
        // wheel with its year, its zero-based Calendar.MONTH (May becomes 4) and its day.
        boolean isDate = JudgeDate.isDate(inputTime, "yyyy-MM-dd");
        if (isDate) {
            try {
                calendar.setTime(dateFormat.parse(inputTime));
            } catch (ParseException e) {
                // If parsing still fails, the error is only logged and the wheel opens on today.
                e.printStackTrace();
            }
        }
        wheelMain.initDateTimePicker(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DATE));
        timeDialog = new AlertDialog.Builder(activity).create();
        timeDialog.show();
        Window window = timeDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        window.setContentView(timepickerView);
        window.setBackgroundDrawable(new BitmapDrawable());

        RelativeLayout leftBtn = (RelativeLayout)timepickerView.findViewById(R.id.select_area_head_leftButton);
        RelativeLayout rightBtn = (RelativeLayout)timepickerView.findViewById(R.id.select_area_head_rightButton);
        leftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(timeDialog!=null){
                    timeDialog.dismiss();
                }
            }
        });
        rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String time = wheelMain.getTime();
                view.setCardValid(time);
                if(timeDialog!=null){
                    timeDialog.dismiss();
                }
            }
        });
    }

    public void selectPhoto(Activity activity, int type, FragmentManager manager){
        // Stored before the tool opens, because the callback below reads it when the upload
        // finishes; a second selectPhoto before the first result arrives redirects that result.
        photoType = type;
        PhotoTool photoTool = new PhotoTool(activity, new IUploadFilecallBack() {
            @Override
            public void onUploadFileResult(int result, FileEntity entity, File file) {
                if(result==0){
                    if(entity!=null){
                        // State 2 counts as an accepted upload: the entity is kept for commit and
                        // the local file is previewed. Any other state shows the server message
                        // instead.
                        if(entity.state==2){
                            if(photoType==0){
                                frontFile = entity;
                                view.showCardImgA(file.getAbsolutePath(), true);
                            }else{
                                backFile = entity;
                                view.showCardImgB(file.getAbsolutePath(), true);
                            }
                        }else{
                            view.showToast(entity.msg);
                        }
                    }
                }else if(result==-2){
                    view.showToast("文件不存在!");
                }else if(result==-1){
                    view.showToast("文件上传失败,请重新尝试!");
                }
            }
        });
        photoTool.setIsmikigoo(true);
        photoTool.showPhotoAlert(manager);
    }

    public void commitIdentity(Context context){
        String accessToken = LoginApi.getAccessToken();
        String fullName = view.getUserName();
        String email = view.getEmail();
        String idType = idTypeCode;
        String cardType = view.getCardType();
        String cardNumber = view.getCardNumber();
        String cardVald = view.getCardValid();
        String isLongTime = view.isLongTime();
        // frontFile and backFile are whatever selectPhoto last stored, and either may be null when
        // no new image was picked in this session.
        String file_a = FileUtils.appendJSONForMikigoo(frontFile);
        String file_b = FileUtils.appendJSONForMikigoo(backFile);
        // Params are built before validation, but nothing is sent and no loading dialog appears
        // unless validateInput passes.
        ApiParams params = MikigooApiRequest.getPastalIdentityParams(editMode, identityId + "", accessToken,
                "", fullName, email, idType, cardType,
                cardNumber, cardVald, isLongTime, file_a, file_b);
        if(validateInput(cardNumber, isLongTime, cardVald, email, file_a, file_b)){
            view.showDialog();
            submitIdentity(context, params);
        }
    }

    private void submitIdentity(Context context, ApiParams params){
        model.commitPostalIndentity(context, params, new HttpResultCallBack() {
            @Override
            public void onError(Call call, Exception e) {
                // The dialog is dismissed and the toast shown only for calls that were not
                // cancelled.
                if(!call.isCanceled()){
                    view.dissDialog();
                    view.showToast(CommonHelper.getStr(R.string.net_error_msg));
                }
            }

            @Override
            public void onResponse(HttpResultEntity result) {
                view.dissDialog();
                String msg;
                if(result!=null){
                    if(result.state){
                        // On success the toast shows the reply's data field and on failure its
                        // errMsg; a null reply closes the dialog with no toast.
                        msg = result.data;
                        if(!StringUtils.isEmpty(prevClass)){
                            if(prevClass.equals("payment_detail")){
                                // Only callers that passed prev_class "payment_detail" receive the
                                // card number, posted under the tag "get_card_numbder".
                                EventBus.getDefault().post(view.getCardNumber(), "get_card_numbder");
                            }
                        }
                        // Sent on every success so that address lists refresh, before the form
                        // closes.
                        EventBus.getDefault().post(true, "update_address_list");
                        view.finishView();
                    }else{
                        msg = result.errMsg;
                    }
                    view.showToast(msg);
                }
            }
        });
    }

    /**
     * Checks run in a fixed order and only the first failure is toasted: email present, email
     * format, card number, then validity date unless long-term is "1", then images. Images are
     * required only when identityId is 0, and the second image only for an ID card. Example:
     * editing a passport record with no new images passes once the text fields are valid.
     */
    private boolean validateInput(String cardNumber,
                                  String isLongTime,
                                  String cardValid,
                                  String email,
                                  String img1,
                                  String img2){
        boolean flag = false;
        String msg = "";
        if(StringUtils.isEmpty(email)){
            msg = "邮箱地址不能为空";
        }else if(!CommonHelper.emailMatcher(email)){
            msg = "邮箱地址格式不正确";
        }else if(StringUtils.isEmpty(cardNumber)){
            msg = "证件号码不能为空";
        }else if(StringUtils.isEmpty(cardValid) && !isLongTime.equals("1")){
            msg = "证件有效期不为空";
        }else if(identityId==0 && StringUtils.isEmpty(img1)){
            msg = "请选择证件图片";
        }else if(identityId==0 && idTypeCode.equals("0") && StringUtils.isEmpty(img2)){
            msg = "请选择证件图片";
        }else{
            flag = true;
        }
        if(!flag){
            view.showToast(msg);
        }
        return flag;
    }


}
