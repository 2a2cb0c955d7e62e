/*
 * Holds the {ret, msg, data} envelope and parses its data text on demand with fastjson. isSuccess
 * checks only ret, so a success can still carry empty data and yield null entities.
 */
package com.support.http.callback.entity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.Feature;

import java.util.ArrayList;
import java.util.List;

/**
 * Envelope {ret, msg, data}: ret 0 is success. data holds the payload as JSON text; an object or
 * array sent in its place is kept as its JSON text.
 */
public class ResponseEntity {
    public int ret;
    public String msg;
    public String data;

    public boolean isSuccess() {
        // Any non-zero ret, negative values included, counts as a failure.
        return ret == 0;
    }

    /**
     * data parsed as one object, private fields too (ApkInfo has no setters); null when data is empty.
     */
    public <T> T getEntity(Class<T> clazz) {
        return JSON.parseObject(data, clazz, Feature.SupportNonPublicField);
    }

    /**
     * data parsed as an array; null when data is empty.
     */
    public <T> ArrayList<T> getEntitys(Class<T> clazz) {
        List<T> list = JSON.parseArray(data, clazz);
        return list == null ? null : new ArrayList<T>(list);
    }
}
