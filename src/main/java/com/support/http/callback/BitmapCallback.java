/*
 * Decodes the response body stream straight into a Bitmap with BitmapFactory, leaving onResponse
 * and onError to subclasses.
 */
package com.support.http.callback;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import okhttp3.Response;

public abstract class BitmapCallback extends Callback<Bitmap>
{
    @Override
    public Bitmap parseNetworkResponse(Response response) throws Exception {
        return BitmapFactory.decodeStream(response.body().byteStream());
    }

}
