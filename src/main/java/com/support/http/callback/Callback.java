package com.support.http.callback;

import okhttp3.aa;
import okhttp3.e;
import okhttp3.y;

public abstract class Callback<T> {

    /**
     * Shared no-op instance whose parse result is null and which ignores responses and errors.
     */
    public static Callback CALLBACK_DEFAULT = new Callback() {

        @Override
        public Object parseNetworkResponse(aa response) throws Exception {
            return null;
        }

        @Override
        public void onError(e call, Exception e) {

        }

        @Override
        public void onResponse(Object response) {

        }
    };

    /**
     * @param request
     */
    public void onBefore(y request) {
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
    public abstract T parseNetworkResponse(aa response) throws Exception;

    public abstract void onError(e call, Exception e);

    public abstract void onResponse(T response);

}
