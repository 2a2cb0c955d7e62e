package com.utils.photo;

import com.brivofen.fookiiapp.entity.FileEntity;

import java.io.File;

/**
 * Result of PhotoTool's upload of a chosen picture. result: 1 the upload has started (no
 * entity; one of the others follows), 0 uploaded (the entity is the server's answer), -1 the
 * upload failed (the entity's msg says so), -2 the file is missing (no entity).
 */
public interface IUploadFilecallBack {

    void onUploadFileResult(int result, FileEntity fileEntity, File file);
}
