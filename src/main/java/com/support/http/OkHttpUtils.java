/*
 * Wraps one shared OkHttpClient: get() or post() starts a RequestBuilder, build() turns it into a
 * RequestCall, and the RequestCall runs the request either blocking or queued with a Callback.
 * Each run derives its own client so per-request timeouts apply while the shared dispatcher and
 * connection pool are kept, which is why cancelTag also finds those calls. Callback steps that
 * touch the UI are posted to the main thread through one Handler.
 */
package com.support.http;

import android.os.Handler;
import android.os.Looper;

import com.support.http.callback.Callback;
import com.support.http.utils.ApiParams;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * One OkHttpClient for the app. get() and post() build a request; its RequestCall sets the
 * timeouts and runs it. A Callback gets onBefore, then parseNetworkResponse on okhttp's worker
 * thread, then onResponse or onError, then onAfter on the main thread.
 */
public class OkHttpUtils {
    private static OkHttpUtils instance;
    private final OkHttpClient okHttpClient = new OkHttpClient();
    /**
     * Bound to the main looper, so it can be created on any thread.
     */
    private final Handler delivery = new Handler(Looper.getMainLooper());

    public static synchronized OkHttpUtils getInstance() {
        // Synchronized, so racing first calls still create only one instance.
        if (instance == null) {
            instance = new OkHttpUtils();
        }
        return instance;
    }

    public static RequestBuilder get() {
        return new RequestBuilder(false);
    }

    public static RequestBuilder post() {
        return new RequestBuilder(true);
    }

    /**
     * Handler of the main thread, where the results are delivered.
     */
    public Handler getDelivery() {
        return delivery;
    }

    /**
     * Cancels every queued or running call whose request carries this tag.
     */
    public void cancelTag(Object tag) {
        // Queued and running calls are gathered into one list; a null tag cancels nothing.
        List<Call> calls = new ArrayList<Call>(okHttpClient.dispatcher().queuedCalls());
        calls.addAll(okHttpClient.dispatcher().runningCalls());
        for (Call call : calls) {
            if (tag != null && tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }

    public static class RequestBuilder {
        private final boolean post;
        private Object tag;
        private String url;
        private ApiParams params;
        /**
         * Created on the first addFile; while it is null, a post sends a url-encoded form.
         */
        private MultipartBody.Builder files;

        RequestBuilder(boolean post) {
            this.post = post;
        }

        public RequestBuilder tag(Object tag) {
            this.tag = tag;
            return this;
        }

        public RequestBuilder url(String url) {
            this.url = url;
            return this;
        }

        public RequestBuilder params(ApiParams params) {
            this.params = params;
            return this;
        }

        /**
         * Sends the file as a multipart part named key, with fileName as its file name.
         */
        public RequestBuilder addFile(String key, String fileName, File file) {
            if (files == null) {
                files = new MultipartBody.Builder().setType(MultipartBody.FORM);
            }
            // Guessed from the file name's extension, e.g. "a.png" gives image/png; unknown names
            // fall back to application/octet-stream.
            String type = URLConnection.guessContentTypeFromName(fileName);
            files.addFormDataPart(key, fileName,
                    RequestBody.create(MediaType.parse(type != null ? type : "application/octet-stream"), file));
            return this;
        }

        public RequestCall build() {
            Request.Builder builder = new Request.Builder().url(url).tag(tag);
            // A get request carries only the url and tag; params and files are used only by post.
            if (post) {
                builder.post(body());
            }
            return new RequestCall(builder.build());
        }

        private RequestBody body() {
            if (files != null) {
                // With files, params become extra text parts after the file parts; a null value is
                // sent as an empty string.
                if (params != null) {
                    for (Map.Entry<String, String> entry : params.entrySet()) {
                        files.addFormDataPart(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
                    }
                }
                return files.build();
            }
            // Without files, an empty params map still gives a post with an empty form body.
            FormBody.Builder form = new FormBody.Builder();
            if (params != null) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    form.add(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
                }
            }
            return form.build();
        }
    }

    /**
     * A built request with its own timeouts (milliseconds); those not set keep the client's.
     */
    public static class RequestCall {
        private final Request request;
        /**
         * -1 means unset; 0 is passed on to OkHttp, where it means no timeout.
         */
        private long connTimeOut = -1;
        private long readTimeOut = -1;
        private long writeTimeOut = -1;

        RequestCall(Request request) {
            this.request = request;
        }

        public RequestCall connTimeOut(long connTimeOut) {
            this.connTimeOut = connTimeOut;
            return this;
        }

        public RequestCall readTimeOut(long readTimeOut) {
            this.readTimeOut = readTimeOut;
            return this;
        }

        public RequestCall writeTimeOut(long writeTimeOut) {
            this.writeTimeOut = writeTimeOut;
            return this;
        }

        private Call newCall() {
            // newBuilder shares the dispatcher and connection pool, so the derived client costs
            // little and its calls are visible to cancelTag.
            OkHttpClient.Builder client = getInstance().okHttpClient.newBuilder();
            if (connTimeOut >= 0) client.connectTimeout(connTimeOut, TimeUnit.MILLISECONDS);
            if (readTimeOut >= 0) client.readTimeout(readTimeOut, TimeUnit.MILLISECONDS);
            if (writeTimeOut >= 0) client.writeTimeout(writeTimeOut, TimeUnit.MILLISECONDS);
            return client.build().newCall(request);
        }

        /**
         * Runs the request on the calling thread.
         */
        public Response execute() throws IOException {
            // The caller owns the returned Response and must close it.
            return newCall().execute();
        }

        public void execute(Callback callback) {
            // A null callback is replaced, so cb is never null below.
            final Callback cb = callback != null ? callback : Callback.CALLBACK_DEFAULT;
            final Handler delivery = getInstance().getDelivery();
            // On the main thread onBefore runs now; elsewhere it is posted before the call is
            // queued, so it still reaches the main thread ahead of onResponse or onError.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                cb.onBefore(request);
            } else {
                delivery.post(new Runnable() {
                    @Override
                    public void run() {
                        cb.onBefore(request);
                    }
                });
            }
            newCall().enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    sendError(call, e);
                }

                @Override
                public void onResponse(final Call call, Response response) {
                    try {
                        // A call cancelled after its response arrived is still reported as an
                        // error.
                        if (call.isCanceled()) {
                            sendError(call, new IOException("Canceled!"));
                        } else if (!response.isSuccessful()) {
                            // Any status outside 200-299 is an error, e.g. a 404 gives "request
                            // failed, response's code is: 404".
                            sendError(call, new IOException("request failed, response's code is: " + response.code()));
                        } else {
                            // Parsing runs here on the worker thread while the body is still open;
                            // an exception from it goes to onError.
                            final Object result = cb.parseNetworkResponse(response);
                            delivery.post(new Runnable() {
                                @Override
                                public void run() {
                                    cb.onResponse(result);
                                    cb.onAfter();
                                }
                            });
                        }
                    } catch (Exception e) {
                        sendError(call, e);
                    } finally {
                        // Closed after parsing in every case, so the parsed result must not depend
                        // on reading the body later.
                        response.close();
                    }
                }

                private void sendError(final Call call, final Exception e) {
                    delivery.post(new Runnable() {
                        @Override
                        public void run() {
                            cb.onError(call, e);
                            // onAfter follows either onError or onResponse, so it runs once per
                            // request whatever the outcome.
                            cb.onAfter();
                        }
                    });
                }
            });
        }
    }
}
