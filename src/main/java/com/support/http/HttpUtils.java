/*
 * Wraps OkHttpUtils builders in static helpers for GET, POST, download and upload. Each helper
 * either delivers its result to a Callback or, in getAsync, returns the Response. Overloads that
 * take ApiParams first flatten them into a query string with getUrl, then call the plain-URL get
 * or getAsync. Requests built with a context are tagged with it, so cancel(context) can drop them
 * as a group.
 */
package com.support.http;

import android.content.Context;

import com.support.http.callback.Callback;
import com.support.http.utils.ApiParams;
import com.utils.tools.LogUtils;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

import okhttp3.Response;

public class HttpUtils {
    /**
     * Default timeout value, 15 * 1000 = 15000, used by the overloads that take no timeout.
     */
    private static final int OUT_TIME = 15 * 1000;

    /**
     * Get请求，默认的超时时间
     *
     * @param context
     * @param url
     * @param callback
     */
    public static void get(Context context, String url, ApiParams params, Callback callback) {
        String urls = getUrl(url, params);
        get(context, urls, OUT_TIME, callback);
    }

    /**
     * Get请求，自定义超时时间
     *
     * @param context
     * @param url
     * @param outTime
     * @param callback
     */
    public static void get(Context context, String url, ApiParams params, long outTime, Callback callback) {
        String urls = getUrl(url, params);
        get(context, urls, outTime, callback);
    }

    /**
     * Get请求，自定义超时时间
     *
     * @param context
     * @param url
     * @param outTime
     * @param callback
     */
    public static void get(Context context, String url, long outTime, Callback callback) {
        // The same outTime goes to the connect, read and write timeouts, and the URL is used
        // exactly as passed.
        OkHttpUtils.get()
                .tag(context)
                .url(url)
                .build()
                .connTimeOut(outTime)
                .readTimeOut(outTime)
                .writeTimeOut(outTime)
                .execute(callback);
    }

    /**
     * Post请求，自定超时时间
     *
     * @param context
     * @param url
     * @param params
     * @param outTime
     * @param callback
     */
    public static void post(Context context, String url, ApiParams params, long outTime, Callback callback) {
        // Params travel through the POST builder rather than the URL, and only the connect timeout
        // is set from outTime.
        OkHttpUtils.post()
                .tag(context)
                .url(url)
                .params(params)
                .build()
                .connTimeOut(outTime)
                .execute(callback);
    }

    /**
     * Post请求，默认超时时间
     *
     * @param context
     * @param url
     * @param params
     * @param callback
     */
    public static void post(Context context, String url, ApiParams params, Callback callback) {
        post(context, url, params, OUT_TIME, callback);
    }


    /**
     * GET请求，直接返回Response，自定义超时时间
     *
     * @param context
     * @param url
     * @return
     * @throws Exception
     */
    public static Response getAsync(Context context, long outTime, String url) throws Exception {
        // execute() is called without a callback and its Response is handed straight back; only
        // the connect timeout is set.
        return OkHttpUtils.get()
                .tag(context)
                .url(url)
                .build()
                .connTimeOut(outTime)
                .execute();
    }

    /**
     * GET请求，直接返回Response，自定义超时时间
     *
     * @param context
     * @param url
     * @return
     * @throws Exception
     */
    public static Response getAsync(Context context, ApiParams params, long outTime, String url) throws Exception {
        String urls = getUrl(url, params);
        return getAsync(context, outTime, urls);
    }

    /**
     * GET请求，直接返回Response，默认超时时间
     *
     * @param context
     * @param url
     * @return
     * @throws Exception
     */
    public static Response getAsync(Context context, ApiParams params, String url) throws Exception {
        String urls = getUrl(url, params);
        return getAsync(context, OUT_TIME, urls);
    }


    /**
     * 下载文件
     *
     * @param url
     * @param callback
     */
    public static void downloadFile(String url, Callback callback) {
        // No context tag or timeout is set, so cancel(context) does not reach this request.
        OkHttpUtils.get()
                .url(url)
                .build()
                .execute(callback);
    }

    /**
     * 上传文件
     *
     * @param file
     * @param url
     * @param callback
     */
    public static void uploadFile(File file, String url, Callback callback) {
        // The file is sent as a multipart part named tempFile, with the file's own name as the
        // filename.
        OkHttpUtils.post()
                .addFile("tempFile", file.getName(), file)
                .url(url)
                .build()
                .execute(callback);
    }

    /**
     * 取消网络请求
     *
     * @param context
     */
    public static void cancel(Context context) {
        OkHttpUtils.getInstance().cancelTag(context);
    }

    //获取url地址
    public static String getUrl(String url, ApiParams params) {
        StringBuilder builder = new StringBuilder();
        builder.append(url);
        // A '?' is added only when the URL has neither '?' nor '&', so a URL that already carries
        // a query is extended rather than given a second '?'.
        if (!url.contains("?") && !url.contains("&")) {
            builder.append("?");
        }
        if (params != null) {
            LogUtils.e(params.size() + "");
            if (!url.endsWith("?")) {
                builder.append("&");
            }
            for (Map.Entry<String, String> entry : params.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                LogUtils.e(key + ":" + value);
                builder.append(key + "=").append(encodeValue(value)).append("&");
            }
            // Every pair is written with a trailing '&', so the last one is removed after the
            // loop.
            if (builder.toString().endsWith("&")) {
                builder.deleteCharAt(builder.length() - 1);
            }
        }
        LogUtils.e(builder.toString());
        return builder.toString();
    }

    private static String encodeValue(String value) {
        // Null values pass through as null; other values are UTF-8 form-encoded, so a space
        // becomes '+'.
        if (value == null) {
            return null;
        }
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }
}
