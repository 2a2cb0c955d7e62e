/*
 * Serializes FileEntity objects with fastjson into the JSON text sent back to the servers: one
 * entity, one entity or nothing, a whole list, or only the list's succeeded entries. A null list
 * gives "[]", and a null entity in appendJSONForMikigoo gives "".
 */
package com.utils.tools;

import com.alibaba.fastjson.JSON;
import com.brivofen.fookiiapp.entity.FileEntity;

import java.util.ArrayList;

/**
 * Uploaded files as the servers take them back: each file as the JSON object of its FileEntity
 * (state, msg, url), a list as a JSON array of those.
 */
public class FileUtils {

    public static String getFileInfo(FileEntity file) {
        return JSON.toJSONString(file);
    }

    /**
     * "" when no file was uploaded.
     */
    public static String appendJSONForMikigoo(FileEntity file) {
        return file == null ? "" : getFileInfo(file);
    }

    public static String appendJsonObject(ArrayList<FileEntity> files) {
        return JSON.toJSONString(files == null ? new ArrayList<FileEntity>() : files);
    }

    /**
     * Only the uploads that succeeded (state 2).
     */
    public static String getAttachList(ArrayList<FileEntity> files) {
        ArrayList<FileEntity> uploaded = new ArrayList<FileEntity>();
        // ListUtils.getSize makes a null list count as empty; e.g. states 2, 1, 2 keep the first
        // and third entries.
        for (int i = 0; i < ListUtils.getSize(files); i++) {
            if (files.get(i).state == 2) {
                uploaded.add(files.get(i));
            }
        }
        return JSON.toJSONString(uploaded);
    }
}
