/*
 * Runs one pick: the system content picker for a gallery pick, or, after any needed permissions,
 * the camera writing into a new media-store row. When the chosen app returns, the picture is
 * copied into the cache directory and the copy's path goes to GalleryFinal.deliver. A cancel
 * delivers nothing and removes the camera row, and any failure delivers the mvc_photo_fail text.
 * Every path ends in finish.
 */
package com.support.galleryfinal;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;

import com.brivofen.fookiiapp.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Shows nothing itself: runs the system picture picker or camera, copies the picture it gets
 * into the app's cache and hands that path to GalleryFinal.
 */
public class PhotoPickActivity extends Activity {

    static final String EXTRA_CAMERA = "camera";
    private static final String STATE_CAMERA_URI = "camera_uri";
    private static final int REQUEST_PICK = 1;
    private static final int REQUEST_PERMISSIONS = 2;

    /**
     * Set only for a camera pick; onActivityResult uses it to tell a camera result from a gallery
     * result.
     */
    private Uri cameraUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated activity is already waiting for the picker or camera, so it only restores
        // the row and does not start a second pick.
        if (savedInstanceState != null) {
            cameraUri = savedInstanceState.getParcelable(STATE_CAMERA_URI);
            return;
        }
        if (!getIntent().getBooleanExtra(EXTRA_CAMERA, false)) {
            start(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE));
            return;
        }
        String[] missing = missingCameraPermissions();
        if (missing.length > 0) {
            requestPermissions(missing, REQUEST_PERMISSIONS);
        } else {
            startCamera();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(STATE_CAMERA_URI, cameraUri);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Any denied permission fails the pick.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                fail();
                return;
            }
        }
        startCamera();
    }

    private String[] missingCameraPermissions() {
        List<String> missing = new ArrayList<>();
        // Before API 23 permissions are granted at install, so nothing is requested.
        if (Build.VERSION.SDK_INT >= 23) {
            if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                missing.add(Manifest.permission.CAMERA);
            }
            // Before Android 10 a new picture row needs the storage permission.
            if (Build.VERSION.SDK_INT < 29
                    && checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                missing.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
        }
        return missing.toArray(new String[0]);
    }

    private void startCamera() {
        // The camera writes into a new picture row, read back once it returns.
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        try {
            // insert may return null or throw; both end the pick through fail.
            cameraUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        } catch (RuntimeException e) {
            cameraUri = null;
        }
        if (cameraUri == null) {
            fail();
            return;
        }
        // EXTRA_OUTPUT makes the camera store the full picture in the row, and the grant flag lets
        // it write there.
        start(new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, cameraUri)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION));
    }

    private void start(Intent intent) {
        try {
            startActivityForResult(intent, REQUEST_PICK);
        } catch (RuntimeException e) {
            fail();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The camera returns its picture in the row rather than in data, so cameraUri comes first;
        // requestCode is not checked because only REQUEST_PICK is started for a result.
        Uri uri = cameraUri != null ? cameraUri : (data != null ? data.getData() : null);
        if (resultCode != RESULT_OK || uri == null) {
            if (cameraUri != null) {
                // Removes the empty row made for a cancelled or failed shot.
                getContentResolver().delete(cameraUri, null, null);
            }
            GalleryFinal.deliver(null, null);
            finish();
            return;
        }
        // Named by the current time in milliseconds, so later picks do not overwrite earlier
        // copies.
        File file = new File(getCacheDir(), "photo_" + System.currentTimeMillis() + ".jpg");
        try {
            copy(uri, file);
        } catch (Exception e) {
            fail();
            return;
        }
        GalleryFinal.deliver(file.getAbsolutePath(), null);
        finish();
    }

    private void copy(Uri uri, File file) throws Exception {
        InputStream in = getContentResolver().openInputStream(uri);
        // openInputStream may return null; that is turned into an exception so the caller's catch
        // calls fail.
        if (in == null) throw new FileNotFoundException(uri.toString());
        OutputStream out = new FileOutputStream(file);
        try {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } finally {
            in.close();
            out.close();
        }
    }

    private void fail() {
        GalleryFinal.deliver(null, getString(R.string.mvc_photo_fail));
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        if (GalleryFinal.isNoAnimation()) {
            overridePendingTransition(0, 0);
        }
    }
}
