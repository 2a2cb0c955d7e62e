/*
 * Asks the user to take a photo or choose one picture from the album, then uploads that file and
 * reports progress through IUploadFilecallBack. showPhotoAlert shows PhotoAlertDialog, which holds
 * a reference back to this tool; a tap on an item calls pick, GalleryFinal hands the chosen path
 * to upload, and upload posts the file with HttpUtils. setIsmikigoo picks the mall endpoint, and
 * it is read when the upload starts, not when the dialog opens. Each upload reports either -2
 * alone, or 1 followed by exactly one of 0 or -1.
 */
package com.utils.photo;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.config.ServerHosts;
import com.brivofen.fookiiapp.entity.FileEntity;
import com.support.galleryfinal.GalleryFinal;
import com.support.http.HttpUtils;
import com.support.http.callback.UploadFileCallback;
import com.view.CustomToast;

import java.io.File;
import java.util.List;

import okhttp3.Call;

/**
 * Asks whether to take a photo or choose a picture, uploads the one picked and reports the upload
 * through IUploadFilecallBack. Mall screens upload to the mall server (setIsmikigoo).
 */
public class PhotoTool {

    /**
     * Request codes passed to GalleryFinal; the pick callback ignores them because one callback
     * instance serves a single request.
     */
    private static final int REQUEST_CAMERA = 1001;
    private static final int REQUEST_GALLERY = 1002;
    // Upload endpoints under the one server address: property backend and mall.
    static final String UPLOAD_URL = ServerHosts.SERVER + "api/uploadFile";
    static final String MALL_UPLOAD_URL = ServerHosts.SERVER + "mall/uploadFile";

    /**
     * Used both to open the camera or gallery and, through its application context, to show the
     * pick-failure toast.
     */
    private final Activity activity;
    private final IUploadFilecallBack callBack;
    private boolean isMikigoo;

    public PhotoTool(Activity activity, IUploadFilecallBack callBack) {
        this.activity = activity;
        this.callBack = callBack;
    }

    public void setIsmikigoo(boolean isMikigoo) {
        this.isMikigoo = isMikigoo;
    }

    public void showPhotoAlert(FragmentManager fragmentManager) {
        PhotoAlertDialog dialog = new PhotoAlertDialog();
        dialog.photoTool = this;
        dialog.show(fragmentManager, "photo_alert");
    }

    /**
     * The first dialog item (which == 0) opens the camera and any other item opens the
     * single-picture gallery, both reporting to the same callback.
     */
    private void pick(boolean camera) {
        GalleryFinal.OnPickResultCallback onPicked = new GalleryFinal.OnPickResultCallback() {
            @Override
            public void onPickSuccess(int requestCode, List<String> paths) {
                // Only the first returned path is uploaded.
                upload(new File(paths.get(0)));
            }

            @Override
            public void onPickFailure(int requestCode, String errorMsg) {
                CustomToast.showToast(activity.getApplicationContext(), errorMsg, false);
            }
        };
        if (camera) {
            GalleryFinal.openCamera(activity, REQUEST_CAMERA, onPicked);
        } else {
            GalleryFinal.openGallerySingle(activity, REQUEST_GALLERY, onPicked);
        }
    }

    /**
     * Package-private, so it can also be called directly with a file that did not come from the
     * picker.
     */
    void upload(final File file) {
        if (!file.exists()) {
            // A missing file is reported before anything else, so the caller gets -2 with no
            // preceding 1 and no network call is made.
            callBack.onUploadFileResult(-2, null, file);
            return;
        }
        String url = isMikigoo ? MALL_UPLOAD_URL : UPLOAD_URL;
        // Reported before the request is sent, so the caller can show an uploading state; 0 or -1
        // always follows from one of the two callbacks below.
        callBack.onUploadFileResult(1, null, file);
        HttpUtils.uploadFile(file, url, new UploadFileCallback() {
            @Override
            public void onError(Call call, Exception e) {
                failed(file);
            }

            @Override
            public void onResponse(FileEntity entity) {
                // An answer without a file entity is a failed upload too.
                if (entity == null) {
                    failed(file);
                } else {
                    callBack.onUploadFileResult(0, entity, file);
                }
            }
        });
    }

    /**
     * Builds a placeholder entity whose msg is the user-facing failure text, so both network
     * errors and empty answers reach the caller as -1 with a message to show.
     */
    private void failed(File file) {
        FileEntity entity = new FileEntity();
        entity.msg = "文件上传失败,请重新尝试!";
        callBack.onUploadFileResult(-1, entity, file);
    }

    /** The take-photo / choose-picture question. */
    public static class PhotoAlertDialog extends DialogFragment {

        /**
         * Set by showPhotoAlert right after construction; it is not saved in the fragment's
         * arguments or state.
         */
        PhotoTool photoTool;

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            String[] items = {getString(R.string.mvc_photo_take), getString(R.string.mvc_photo_album)};
            return new AlertDialog.Builder(getActivity())
                    .setItems(items, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Null when the dialog was rebuilt after the screen was recreated.
                            if (photoTool != null) {
                                photoTool.pick(which == 0);
                            }
                        }
                    })
                    .setNegativeButton(R.string.cancel, null)
                    .create();
        }
    }
}
