/*
 * Base type for request results. Subclasses turn the raw Response into a T in
 * parseNetworkResponse, receive that type in onResponse and get failures in onError; onBefore,
 * onAfter and inProgress are optional no-op hooks.
 */
package com.support.http.callback;

import okhttp3.Response;
import okhttp3.Call;
import okhttp3.Request;

public abstract class Callback<T> {

    /**
     * A no-op instance that parses every response to null and ignores both results and errors.
     */
    public static Callback CALLBACK_DEFAULT = new Callback() {

        @Override
        public Object parseNetworkResponse(Response response) throws Exception {
            return null;
        }

        @Override
        public void onError(Call call, Exception e) {

        }

        @Override
        public void onResponse(Object response) {

        }
    };

    /**
     * @param request
     */
    public void onBefore(Request request) {
    }

    public void onAfter() {
    }

    /**
     * @param progress
     */
    public void inProgress(float progress) {

    }

    /**
     * @param response
     */
    public abstract T parseNetworkResponse(Response response) throws Exception;

    public abstract void onError(Call call, Exception e);

    public abstract void onResponse(T response);

}
