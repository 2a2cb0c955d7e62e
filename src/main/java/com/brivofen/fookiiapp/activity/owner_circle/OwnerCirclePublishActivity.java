/*
 * Runs a form for posting a neighbourhood buy-and-sell item. On start it fetches the user's houses
 * and categories plus a phone number, prefills the form, and lets the user pick a house and a
 * category from a bottom wheel dialog. Photos are uploaded one at a time through PhotoTool as they
 * are chosen; the returned FileEntity objects and local paths are kept in two parallel lists that
 * drive the thumbnail strip. The submit button passes through the base class's visitor handling,
 * and doCommonAccount then reads the fields, checks network, input and community membership, and
 * posts them with the ids chosen in the dialogs. A successful post saves the contact name for next
 * time and clears the title, intro and photos.
 */
package com.brivofen.fookiiapp.activity.owner_circle;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.base.VisitorBaseActivity;
import com.brivofen.fookiiapp.activity.mikigoo.model.entity.ClassfyEntity;
import com.brivofen.fookiiapp.api.HomeDataApi;
import com.brivofen.fookiiapp.api.LoginApi;
import com.brivofen.fookiiapp.api.OwnerCircleApi;
import com.brivofen.fookiiapp.common.CommonHelper;
import com.brivofen.fookiiapp.entity.FileEntity;
import com.brivofen.fookiiapp.entity.HouseEntity;
import com.brivofen.fookiiapp.entity.OwnerCirclePublishConfigEntity;
import com.support.eventbus.EventBus;
import com.support.http.callback.HttpResultCallBack;
import com.support.http.callback.entity.HttpResultEntity;
import com.support.http.utils.ApiParams;
import com.utils.collection.CollectionDao;
import com.utils.photo.IUploadFilecallBack;
import com.utils.photo.PhotoTool;
import com.utils.tools.FileUtils;
import com.utils.tools.IntentUtil;
import com.utils.tools.ListUtils;
import com.utils.tools.NetUtil;
import com.utils.tools.StringUtils;
import com.view.CustomToast;
import com.widget.BigImageViewPager;
import com.widget.wheel.ObjectWheelAdapter;
import com.widget.wheel.OnWheelChangedListener;
import com.widget.wheel.ScreenInfo;
import com.widget.wheel.WheelView;

import java.io.File;
import java.util.ArrayList;

import okhttp3.Call;

public class OwnerCirclePublishActivity extends VisitorBaseActivity {

    @Bind(R.id.pub_rgt_txt_center_title)
    TextView titleText;
    @Bind(R.id.pub_rgt_txt_right_txt)
    TextView fabuTextView;
    @Bind(R.id.owner_circle_publish_title)
    EditText titleEdit;
    @Bind(R.id.owner_circle_publish_address)
    EditText addressEdit;
    @Bind(R.id.owner_circle_publish_mobile)
    EditText mobileEdit;
    @Bind(R.id.owner_circle_publish_category)
    EditText categoryEdit;
    @Bind(R.id.owner_circle_publish_username)
    EditText usernameEdit;
    @Bind(R.id.owner_circle_publish_time)
    EditText timeEdit;
    @Bind(R.id.owner_circle_publish_simplify)
    EditText simplifyEdit;
    @Bind(R.id.photo_layout)
    LinearLayout photoLayout;
    @Bind(R.id.add_image)
    ImageView addImage;

    /**
     * Session and scope values read once in initData and sent with both the config request and the
     * publish request.
     */
    private String communityId;
    private String corpId;
    private String accessToken;
    private String appId;
    /**
     * houseId and categoryId hold the ids of the current selections; these ids are validated and
     * submitted, while the edit texts only show names. applyPublishConfig sets them first, then
     * the wheel dialog's confirm button updates them.
     */
    private String houseId;
    private String categoryId;
    private ProgressDialog progressDialog;
    private ArrayList<HouseEntity> houseList;
    private ArrayList<ClassfyEntity> categoryList;
    /**
     * Wheel positions written by the change listener in showSelectDialog and read by the dialog's
     * confirm button. They start at 0 and are never reset between dialogs.
     */
    private int categoryIndex = 0;
    private int houseIndex = 0;
    /**
     * Holds only the most recently created selection dialog; each showSelectDialog call replaces
     * it.
     */
    private AlertDialog selectDialog;

    /**
     * Local paths of uploaded photos, kept index-for-index with uploadedFiles: addPhotoClick
     * appends to both and removePhoto removes the same index from both.
     */
    private ArrayList<String> photoPaths;
    private final static int PHOTO_DELETE_ACTION = 0;
    private final static int PHOTO_PREVIEW_ACTION = 1;
    /**
     * Upload results whose attachment list becomes the imgs parameter at submit time.
     */
    ArrayList<FileEntity> uploadedFiles = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fookiiapp_ownercircle_publish_layout);
    }

    @Override
    protected void findView() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        // Registered here and unregistered in onDestroy.
        EventBus.getDefault().register(this);
        titleText.setText("发布邻里买卖");
        // photoPaths is created here, so the photo handlers rely on initData having run before any
        // photo is added.
        photoPaths = new ArrayList<>();
        fabuTextView.setVisibility(View.VISIBLE);
        fabuTextView.setText("记录");
        communityId = HomeDataApi.getCommunityId();
        corpId = HomeDataApi.getCorpId();
        accessToken = LoginApi.getAccessToken();
        appId = HomeDataApi.getAppId();
        // Config loading is asynchronous. Until it returns, houseList and categoryList are unset,
        // and the picker clicks show their empty-list toasts.
        loadPublishConfig();
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page start and end are reported with the same label so the statistics service can pair
        // them. CollectionDao gets the same argument in onResume and onPause.
        StatService.onPageStart(this, "业主商圈发布页");
        CollectionDao.onResume(18);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "业主商圈发布页");
        CollectionDao.onPause(18);
    }

    private void loadPublishConfig() {
        // A failed config request is ignored, so the form stays unfilled and both lists stay
        // unset.
        new OwnerCircleApi().getPublishConfig(this, accessToken, appId, corpId, communityId, new HttpResultCallBack() {
            @Override
            public void onError(Call call, Exception e) {
            }

            @Override
            public void onResponse(HttpResultEntity result) {
                applyPublishConfig(result);
            }
        });
    }
    private void commitPublish(String title,String imgs,String type,String name,String tel,String content,String time){
        ApiParams apiParams = buildPublishParams(title,imgs,type, name, tel, content,time);
        new OwnerCircleApi().commitOwnerCirclePublish(this, apiParams, new HttpResultCallBack() {
            @Override
            public void onError(Call call, Exception e) {
                // A canceled call is treated as silent: no dialog dismissal and no toast.
                if (!call.isCanceled()) {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    CustomToast.showToast(getApplicationContext(), R.string.net_error_msg, false);
                }
            }

            @Override
            public void onResponse(HttpResultEntity result) {
                handlePublishResult(result);
            }
        });
    }
    /**
     * Combines the form values with the session and community scope. house_id comes from the field
     * rather than a parameter, so it is whichever house was last chosen in the dialog or prefilled
     * from the config.
     */
    private ApiParams buildPublishParams(String title,String imgs,String type,String name,String tel,String content,String time){
        ApiParams apiParams = new ApiParams();
        apiParams.append("session_id",accessToken);
        apiParams.append("app_id",appId);
        apiParams.append("corp_id",corpId);
        apiParams.append("community_id",communityId);
        apiParams.append("title",title);
        apiParams.append("imgs",imgs);
        apiParams.append("type",type);
        apiParams.append("name",name);
        apiParams.append("house_id",houseId);
        apiParams.append("content","12345");
        apiParams.append("tel",tel);
        // The intro text passed in as content is sent under the intro key.
        apiParams.append("intro",content);
        apiParams.append("time",time);
        return apiParams;
    }

    @OnClick(R.id.pub_rgt_txt_left_layout)
    void comebackClick() {
        finish();
    }

    @OnClick(R.id.pub_rgt_txt_right_txt)
    void publishRecordClick() {
        IntentUtil.startActivity(this, PublishRecordActivity.class);
    }

    @OnClick(R.id.owner_circle_publish_category)
    void categoryClick() {
        if (!ListUtils.isEmpty(categoryList)) {
            showSelectDialog("category");
        } else {
            CustomToast.showToast(getApplicationContext(), "您选择的分类列表为空", false);
        }
    }

    @OnClick(R.id.owner_circle_publish_address)
    void publishAddressClick() {
        if (!ListUtils.isEmpty(houseList)) {
            showSelectDialog("address");
        } else {
            CustomToast.showToast(getApplicationContext(), "您选择的房产列表为空", false);
        }
    }

    @OnClick(R.id.owner_circle_publish_commit)
    void publishCommitBtnClick() {
        // The button does not submit by itself; it hands off to actionForVisitor from the base
        // activity, and the submission steps live in doCommonAccount.
        actionForVisitor(this);
    }

    @OnClick(R.id.add_image)
    void addPhotoClick() {
        new PhotoTool(this, new IUploadFilecallBack() {
            @Override
            public void onUploadFileResult(int code, FileEntity fileEntity, File file) {
                // Code 0 means the upload call returned. The file is kept only when its state is
                // 2; otherwise the entity's msg is shown. Codes -2 and -1 get their own toasts,
                // and any other code is ignored.
                if (code == 0) {
                    if (fileEntity != null) {
                        if (fileEntity.state == 2) {
                            uploadedFiles.add(fileEntity);
                            if (!StringUtils.isEmpty(file.getAbsolutePath())) {
                                photoPaths.add(file.getAbsolutePath());
                                // The whole thumbnail strip is rebuilt from photoPaths after each
                                // addition.
                                refreshPhotoViews(photoPaths);
                            }
                        } else {
                            CustomToast.showToast(getApplicationContext(), fileEntity.msg, false);
                        }
                    }
                } else if (code == -2) {
                    CustomToast.showToast(getApplicationContext(), "文件不存在!", false);
                } else if (code == -1) {
                    CustomToast.showToast(getApplicationContext(), "文件上传失败,请重新尝试!", false);
                }

            }
        }).showPhotoAlert(getSupportFragmentManager());
    }

    /**
     * Checks run in a fixed order and stop at the first empty value, showing one toast. The phone
     * format is tested with CommonHelper.telMatcher only after every field is non-empty. For
     * example, an empty title together with an empty phone shows only the title message. The
     * method returns true only when all checks pass.
     */
    private boolean validateInput(String title, String category, String userName, String address, String mobile, String content) {
        boolean isCommit = false;
        if (StringUtils.isEmpty(title)) {
            CustomToast.showToast(getApplicationContext(), "标题不能为空", false);
        } else if (StringUtils.isEmpty(category)) {
            CustomToast.showToast(getApplicationContext(), "没有选择分类", false);
        } else if (StringUtils.isEmpty(userName)) {
            CustomToast.showToast(getApplicationContext(), "联系人不能为空", false);
        } else if (StringUtils.isEmpty(mobile)) {
            CustomToast.showToast(getApplicationContext(), "您没有填写您的电话", false);
        } else if (StringUtils.isEmpty(address)) {
            CustomToast.showToast(getApplicationContext(), "您的地址为空", false);
        } else if (StringUtils.isEmpty(content)) {
            CustomToast.showToast(getApplicationContext(), "简介不能为空", false);
        } else {
            if (!CommonHelper.telMatcher(mobile)) {
                CustomToast.showToast(getApplicationContext(), "您没有填写您的电话格式不正确", false);
            } else {
                isCommit = true;
            }
        }
        return isCommit;
    }

    /**
     * type chooses which list feeds the wheel. A value other than "category" or "address" leaves
     * the wheel without an adapter, and its confirm button then only dismisses the dialog.
     */
    private void showSelectDialog(final String type) {
        Window window = createSelectDialog();
        RelativeLayout leftButton = (RelativeLayout) window.findViewById(R.id.select_house_head_leftButton);
        RelativeLayout rightButton = (RelativeLayout) window.findViewById(R.id.select_house_head_rightButton);
        WheelView wheel2 = (WheelView) window.findViewById(R.id.select_house_wheelview);
        wheel2.setVisibleItems(3);
        if (type.equals("category")) {
            wheel2.setAdapter(new ObjectWheelAdapter<ClassfyEntity>(categoryList));
            int currIndex = 0;
            // Scans the whole list and keeps the last index whose cid matches, so the wheel opens
            // on the current selection. With no match it opens at index 0.
            if (categoryId != null) {
                int size = ListUtils.getSize(categoryList);
                for (int i = 0; i < size; i++) {
                    String cid = categoryList.get(i).getCid();
                    if (cid.equals(categoryId)) {
                        currIndex = i;
                    }
                }
            }
            wheel2.setCurrentItem(currIndex);
        } else if (type.equals("address")) {
            wheel2.setAdapter(new ObjectWheelAdapter<HouseEntity>(houseList));
            int currIndex = 0;
            if (houseId != null) {
                int size = ListUtils.getSize(houseList);
                for (int i = 0; i < size; i++) {
                    String id = houseList.get(i).getHouse_id();
                    if (id.equals(houseId)) {
                        currIndex = i;
                    }
                }
            }
            wheel2.setCurrentItem(currIndex);
        }
        // The listener writes the index only when the wheel moves, so confirming without scrolling
        // uses the index left by the previous change.
        wheel2.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                if (type.equals("category")) {
                    categoryIndex = wheel.getCurrentItem();
                } else if (type.equals("address")) {
                    houseIndex = wheel.getCurrentItem();
                }
            }
        });
        ScreenInfo mScreenInfo = new ScreenInfo(OwnerCirclePublishActivity.this);
        // Text size scales with screen height using integer division: a 1920-pixel screen gives
        // 1920 / 100 = 19, times 3 = 57.
        wheel2.TEXT_SIZE = (mScreenInfo.getHeight() / 100) * 3;

        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectDialog != null) {
                    selectDialog.dismiss();
                }
            }
        });
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectDialog != null) {
                    selectDialog.dismiss();
                }

                // The chosen entity's id goes into the field that is submitted, and its name or
                // address goes into the visible edit text.
                if (type.equals("category")) {
                    ClassfyEntity entity = categoryList.get(categoryIndex);
                    categoryId = entity.getCid();
                    String name = entity.getName();
                    categoryEdit.setText(name);
                } else if (type.equals("address")) {
                    HouseEntity entity = houseList.get(houseIndex);
                    houseId = entity.getHouse_id();
                    String address = entity.getAddress();
                    addressEdit.setText(address);
                }
            }
        });
    }

    private Window createSelectDialog() {
        selectDialog = new AlertDialog.Builder(this).create();
        View view = getLayoutInflater().inflate(R.layout.select_house_layout, null);
        selectDialog.setView(view);
        // show() comes first because the dialog installs its own content when shown. Calling
        // setContentView afterwards replaces that content with the picker layout whose views
        // showSelectDialog looks up.
        selectDialog.show();
        Window window = selectDialog.getWindow();
        // Bottom gravity with full width and wrapped height places the dialog as a sheet along the
        // bottom edge.
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setContentView(R.layout.select_house_layout);
        // A BitmapDrawable with no bitmap draws nothing, so it replaces the dialog's default frame
        // behind the layout.
        window.setBackgroundDrawable(new BitmapDrawable());
        return window;
    }

    private void refreshPhotoViews(ArrayList<String> showFiles) {
        // Clears and rebuilds every thumbnail, so the positions captured in the click listeners
        // always match the current indexes in photoPaths.
        photoLayout.removeAllViews();
        int size = ListUtils.getSize(showFiles);
        // Each thumbnail is two thirteenths of the screen width, computed with integer division:
        // 1080 / 13 = 83, times 2 = 166 pixels.
        int perWidth = CommonHelper.getScreenWidth(getApplicationContext()) / 13 * 2;//设置控件宽度
        for (int i = 0; i < size; i++) {
            LayoutInflater inflat = getLayoutInflater();
            View view = inflat.inflate(R.layout.upload_image_item, null);
            ImageView imageView = (ImageView) view.findViewById(R.id.upload_img_item_imageview);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(perWidth, ViewGroup.LayoutParams.MATCH_PARENT);
            params.setMargins(2, 0, 2, 0);
            view.setLayoutParams(params);
            ImageView deleteView = (ImageView) view.findViewById(R.id.upload_img_item_imagebutton);
            deleteView.setTag(i);
            String path = showFiles.get(i);

            com.utils.imageloader.ImageLoader.getImageLoader().showSdCardImage(new File(path), imageView, R.drawable.property_logo);
            // Both listeners capture position i. Preview opens the full path list at that
            // position, and delete removes that entry.
            imageView.setOnClickListener(new PhotoItemClickListener(PHOTO_PREVIEW_ACTION, i));
            deleteView.setOnClickListener(new PhotoItemClickListener(PHOTO_DELETE_ACTION, i));
            photoLayout.addView(view);
        }
        int length = showFiles.size();
        if (length < 4) {
            //添加按钮，未加入布局
            ImageView imageView = new ImageView(getBaseContext());
            imageView.setImageResource(R.drawable.tianjia);
            imageView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    addImage.performClick();
                }
            });
        } else {
            // Reaching four photos hides addImage; removePhoto and resetForm make it visible
            // again.
            addImage.setVisibility(View.GONE);
        }
    }

    /**
     * 照片删除，预览
     */
    class PhotoItemClickListener implements View.OnClickListener {
        /**
         * index is the thumbnail's position when the strip was built. action must equal
         * PHOTO_DELETE_ACTION or PHOTO_PREVIEW_ACTION; any other value makes onClick do nothing.
         */
        private int index;
        private int action;

        public PhotoItemClickListener(int action, int index) {
            this.action = action;
            this.index = index;
        }

        @Override
        public void onClick(View v) {
            if (action == PHOTO_DELETE_ACTION) {
                removePhoto(index);
            } else if (action == PHOTO_PREVIEW_ACTION) {
                previewImages(index, photoPaths);
            }
        }
    }

    private void applyPublishConfig(HttpResultEntity resultEntity) {
        // Nothing changes unless the response reports success and parses into the config entity.
        if (resultEntity != null && resultEntity.state) {
            OwnerCirclePublishConfigEntity entity = (OwnerCirclePublishConfigEntity) resultEntity.getEntity(OwnerCirclePublishConfigEntity.class);
            if (entity != null) {
                houseList = entity.house;
                categoryList = entity.type;
                // The first house and the first category are preselected, so the form can be
                // submitted without opening either picker.
                if (!ListUtils.isEmpty(houseList)) {
                    HouseEntity houseEntity = houseList.get(0);
                    addressEdit.setText(houseEntity.getAddress());
                    houseId = houseEntity.getHouse_id();
                }
                if (!ListUtils.isEmpty(categoryList)) {
                    ClassfyEntity classfyEntity = categoryList.get(0);
                    categoryEdit.setText(classfyEntity.getName());
                    categoryId = classfyEntity.getCid();
                }
                // The contact name comes from the value saved after the last successful post, not
                // from the server response.
                String publishOwnerName = OwnerCircleApi.getPublishOwnerName();
                if (!StringUtils.isEmpty(publishOwnerName)) {
                    usernameEdit.setText(publishOwnerName);
                }
                String phone = entity.tel;
                if (!StringUtils.isEmpty(phone)) {
                    mobileEdit.setText(phone);
                }
            }
        }
    }

    private void handlePublishResult(HttpResultEntity resultEntity) {
        // The progress dialog shown in doCommonAccount is dismissed on success and on failure
        // alike.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        if (resultEntity != null && resultEntity.state) {

            String userName = usernameEdit.getText().toString().trim();
            // Saving the trimmed contact name lets applyPublishConfig prefill it the next time the
            // screen opens.
            OwnerCircleApi.savePublishOwnerName(userName);
            resetForm();
            CustomToast.showToast(getApplicationContext(), "提交成功，请等待审核", true);
        } else {
            CustomToast.showToast(getApplicationContext(), "发布失败", false);
        }
    }
    /**
     * Clears the title, intro and photos. It keeps the contact, phone and time fields and the
     * house and category selections for another post.
     */
    private void resetForm(){
        titleEdit.setText("");
        photoLayout.removeAllViews();
        simplifyEdit.setText("");
        addImage.setVisibility(View.VISIBLE);
        simplifyEdit.setText("");
        if (!ListUtils.isEmpty(photoPaths)) {
            photoPaths.clear();
        }
        if (!ListUtils.isEmpty(uploadedFiles)) {
            uploadedFiles.clear();
        }
    }

    @Override
    public void doCommonAccount() {
        // The double-click guard drops a second tap that arrives right after the first, so only
        // one request and one progress dialog are started.
        if (!CommonHelper.isFastDoubleClick()) {
            String time = timeEdit.getText().toString().trim();
            String content = simplifyEdit.getText().toString().trim();
            String imgs = FileUtils.getAttachList(uploadedFiles).trim();
            String title = titleEdit.getText().toString().trim();
            String userName = usernameEdit.getText().toString().trim();
            String mobile = mobileEdit.getText().toString().trim();
            String address = simplifyEdit.getText().toString().trim();
            if (NetUtil.isConnectInternet(getApplicationContext())) {
                // categoryId and houseId are passed for the category and address checks, so
                // validation tests that a selection exists rather than checking the edit text
                // contents.
                boolean isValidate = validateInput(title, categoryId, userName, houseId, mobile, address);
                if (isValidate) {
                    // Valid input is still not sent unless HomeDataApi.isCommunityCheck is true;
                    // otherwise the not-joined message is shown.
                    boolean isCommunityCheck = HomeDataApi.isCommunityCheck();
                    if (isCommunityCheck) {
                        // The dialog is stored in the field so the response or error handler can
                        // dismiss it.
                        progressDialog = ProgressDialog.show(this, "", "数据加载中，请稍后");
                        commitPublish(title,imgs,categoryId,userName,mobile,content,time);
                    } else {
                        CustomToast.showToast(getApplicationContext(), "您还没有加入小区", false);
                    }
                }
            } else {
                CustomToast.showToast(getApplicationContext(), R.string.net_error_msg, false);
            }
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void removePhoto(int num) {
        // The bounds check uses photoPaths only. The same index is removed from uploadedFiles
        // because both lists grow together, and the strip is then rebuilt. An out-of-range index
        // changes nothing except making addImage visible.
        if (num < ListUtils.getSize(photoPaths)) {
            photoPaths.remove(num);
            uploadedFiles.remove(num);
            photoLayout.removeViewAt(num);
            refreshPhotoViews(photoPaths);
        }
        addImage.setVisibility(View.VISIBLE);
    }

    private void previewImages(int num, ArrayList<String> Files) {
        Intent intent = new Intent(getApplicationContext(), BigImageViewPager.class);
        // The viewer receives a position one higher than the list index: tapping the first
        // thumbnail (num 0) sends 1.
        intent.putExtra("currIndex", num + 1);
        intent.putExtra("imageUrl", Files);
        startActivity(intent);
    }
}
