/*
 * Implements OrderModel by handing each call to a fresh MikigooApiRequest built around the
 * caller's callback, so no request state carries over between calls. It also supplies a fixed HTML
 * notice for the identity-card upload screen.
 */
package com.brivofen.fookiiapp.activity.mikigoo.model;

import android.content.Context;

import com.support.http.callback.Callback;
import com.support.http.utils.ApiParams;

public class MikigooRepository implements OrderModel {
    @Override
    public void getMikigooOnlineServiceInfo(Context context, Callback callback) {
        // A new request object per call keeps each caller's callback separate.
        new MikigooApiRequest(callback).getMikigooOnlineServiceInfo(context);
    }

    @Override
    public void getMikigooPostalIndentityInfo(Context context, String session_id, String identity_id, Callback callback) {
        new MikigooApiRequest(callback).getMikigooPostalIndentityInfo(context, session_id, identity_id);
    }

    @Override
    public void commitPostalIndentity(Context context, ApiParams params, Callback callback) {
        new MikigooApiRequest(callback).commitPostalIndentity(context, params);
    }

    @Override
    public void getLogisticsTrackingList(Context context, ApiParams params, Callback callback) {
        new MikigooApiRequest(callback).getLogisticsTrackingList(context, params);
    }

    /**
     * Builds a new string on each call: a UTF-8 meta tag and a div of Chinese instructions. They
     * ask for ID-card photos to carry a customs-declaration watermark, placed between the address
     * and ID-number lines on the front and over the Great Wall pattern on the back.
     * First-generation cards need only the numbered side; second-generation cards need both sides.
     */
    public static String getHtml() {
        StringBuilder builder = new StringBuilder();
        return builder.append("<meta http-equiv=\"content-type\" content=\"text/html; charset=UTF-8\" />")
                .append("<div>")
                .append("如需加水印，请按如下方式操作，注意不要遮挡任何证件有效信息，保证证件的图片和文字清晰可见.<br></br>")
                .append("水印文字为“<b><font color=\"black\">报关专用</font></b>”")
                .append("正面请加在“<b><font color=\"black\">住址</font></b>”和“<b><font color=\"black\">公民身份号码</font></b>”<b><font color=\"black\">中间</font></b>，背面请加在<b><font color=\"black\">长城图案</font></b>处。")
                .append("<br></br>一代身份证需要提交带身份证号码的一面，二代身份证需要提交正反两面.")
                .append("</div>")
                .toString();
    }
}
