/*
 * Parameter map whose append calls chain; a repeated key replaces the value but keeps the key's
 * first position.
 */
package com.support.http.utils;

import java.util.LinkedHashMap;

/**
 * Request parameters in the order they are appended. GET puts them in the query string
 * (HttpUtils.getUrl), POST sends them as form fields.
 */
public class ApiParams extends LinkedHashMap<String, String> {

    public ApiParams append(String key, String value) {
        put(key, value);
        return this;
    }
}
