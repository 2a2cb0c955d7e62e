/*
 * Static helpers shared across the app for screen metrics and unit conversion, keyboard hiding,
 * progress and location-permission dialogs, connectivity and running-service checks, input
 * validation by regular expression, bitmap and list serialization, dialing, and debouncing clicks.
 * The class keeps one piece of state, the time of the last accepted click, which isFastDoubleClick
 * reads and writes for every caller. getStr reads resources through App.getContext, so it works
 * only after App.onCreate has run.
 */
package com.brivofen.fookiiapp.common;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.IBinder;
import android.util.DisplayMetrics;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.brivofen.fookiiapp.R;
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;
import com.utils.tools.ListUtils;
import com.utils.tools.StringUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CommonHelper {
    /**
     * The page size in string form and in int form; the two values must stay equal.
     */
    public static final String PAGE_SIZE_TEXT = "20";
    public static final int PAGE_SIZE = 20;
    public static final int TIMEOUT_MS = 1000 * 15;
    public static final long ONE_MINUTE_MS = 1000 * 60;
    public static final long ONE_SECOND_MS = 1000;

    public static final int STATE_NONE = 0;
    public static final int STATE_ONE = 1;
    public static final int STATE_TWO = 2;

    /**
     * Milliseconds of the last click that isFastDoubleClick let through. It is shared by all
     * screens.
     */
    private static long lastClickTime;

    /** -------------------global method-------------------- **/
    //利用InputMethodManager模拟键盘收起操作
    public static void hideSoftInput(Context context, IBinder window) {
        InputMethodManager imm = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // HIDE_NOT_ALWAYS hides the keyboard unless it was shown with SHOW_FORCED.
        imm.hideSoftInputFromWindow(window, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    public static String getRevolation(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Height comes first: a 1080 by 1920 portrait screen gives "1920*1080".
        return dm.heightPixels + "*" + dm.widthPixels;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    // 收起键盘
    public static void hintSoftKeyboard(Activity pActivity, EditText edit) {
        InputMethodManager imm = (InputMethodManager) pActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The call is skipped when no input method is active.
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(edit.getWindowToken(), 0);
        }
    }

    /**
     * 显示进度提示框
     */
    public static ProgressDialog showDialog(Context context, String title, String text){
        return ProgressDialog.show(context, title, text);
    }

    /**
     * Asks whether the web page of origin may read the device's location; only OK grants it, and
     * the answer is not kept.
     */
    public static void askGeolocation(Activity activity, final String origin, final GeolocationPermissionsCallback callback) {
        new AlertDialog.Builder(activity)
                .setMessage(origin + " 请求获取您的位置信息")
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.invoke(origin, true, false);
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.invoke(origin, false, false);
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        // Dismissing with back or by tapping outside also refuses, so the callback
                        // is answered on every path.
                        callback.invoke(origin, false, false);
                    }
                })
                .show();
    }

    public static boolean isNetworkAvailable(Context cntext) {
        boolean isavailable = false;
        ConnectivityManager connectivity = (ConnectivityManager) cntext
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Returns false when the connectivity service or its network list is absent. Otherwise it
        // returns true as soon as any network is CONNECTED.
        if (connectivity != null) {
            NetworkInfo[] info = connectivity.getAllNetworkInfo();
            if (info != null) {
                for (int i = 0; i < info.length; i++) {
                    if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                        isavailable = true;
                        break;
                    }
                }
            }
        }
        return isavailable;
    }

    public static int  dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Rounds to nearest by adding 0.5 before truncating: 10 dp at density 2.75 gives 27.5 +
        // 0.5, truncated to 28 px.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int px2dip(Context context, float pxValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Same rounding in the other direction: 100 px at density 3 gives 33.3 + 0.5, truncated to
        // 33 dp.
        return (int) (pxValue / scale + 0.5f);
    }

    public static boolean emailMatcher(String email) {
        // Accepts a local part of letters, digits, underscore, hyphen and dot. The domain is
        // either a bracketed numeric prefix or dotted labels, ending in 2 to 4 letters or 1 to 3
        // digits. Unlike the helpers below, an empty string does not match.
        String pattern1 = "^([a-zA-Z0-9_\\-\\.]+)@((\\[[0-9]{1,3}\\."
                + "[0-9]{1,3}\\.[0-9]{1,3}\\.)|(([a-zA-Z0-9\\-]+\\"
                + ".)+))([a-zA-Z]{2,4}|[0-9]{1,3})(\\]?)$";
        Pattern p1 = Pattern.compile(pattern1);
        Matcher m = p1.matcher(email);
        return m.matches();
    }

    public static boolean AccountMatcher(String text) {
        // Accepts 3 to 15 characters of ASCII letters, digits, underscore or code points from
        // U+0391 to U+FFE5. An empty string also passes, through matchesPattern.
        String account = "^[0-9a-zA-Z_\u0391-\uffe5]{3,15}$";
        return matchesPattern(account, text);
    }

    public static boolean passwordMatcher(String pwd) {
        // Accepts 6 to 15 characters drawn from letters, digits and the listed punctuation. Spaces
        // are rejected.
        String password = "^[A-Za-z0-9,.<>{}~!@#$%^&*]{6,15}$";
        return matchesPattern(password, pwd);
    }

    public static boolean mobileMatcher(String mobile) {
        // An optional area code (0 plus 2 or 3 digits and a hyphen), then a 7- or 8-digit number
        // not starting with 0 or 1, then an optional hyphen with a 1- to 4-digit extension.
        String phone = "^(0[0-9]{2,3}\\-)?([2-9][0-9]{6,7})+(\\-[0-9]{1,4})?$";
        return matchesPattern(phone, mobile);
    }

    public static boolean telMatcher(String tel) {
        // Eleven digits beginning with 1, optionally preceded by a single 0.
        String telphone = "^[0]?(1[0-9][0-9])\\d{8}$";
        return matchesPattern(telphone, tel);
    }

    private static boolean matchesPattern(String pattern, String text) {
        Pattern p1 = Pattern.compile(pattern);
        Matcher m = p1.matcher(text);
        // An empty text counts as a match, so callers that require a value must check for
        // emptiness themselves. A null text throws from matcher.
        return m.matches() || text.equals("");
    }

    public static boolean matcherZipcode(String zipcode) {
        // matches() needs the whole string, so only six digits with a non-zero first digit pass.
        Pattern p = Pattern.compile("[1-9]\\d{5}(?!\\d)");
        Matcher m = p.matcher(zipcode);
        return m.matches();
    }

    /**
     * 将bitmap转成byte[]
     */
    public static byte[] bmpToByteArray(final Bitmap bitmap,
                                        final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 90 has no effect on the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 90, output);
        // The bitmap may be recycled at this point because compress has already written all its
        // bytes to the stream.
        if (needRecycle) {
            bitmap.recycle();
        }
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Copies by serializing the list and reading it back. Every element must be Serializable, or
     * writeObject throws NotSerializableException, and the result shares no objects with the
     * input.
     */
    public static <T> ArrayList<T> deepClone(ArrayList<T> pArray) throws IOException, ClassNotFoundException {
        ArrayList<T> vector;
        // 将对象写到流里
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        ObjectOutputStream oo = new ObjectOutputStream(bo);
        oo.writeObject(pArray);

        // 从流里读出来
        ByteArrayInputStream bi = new ByteArrayInputStream(bo.toByteArray());
        ObjectInputStream oi = new ObjectInputStream(bi);
        vector = (ArrayList<T>) (oi.readObject());


        return vector;
    }


    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        // The gap is measured from the last accepted click, not the last tap. If a click is
        // accepted at 0 ms, a tap at 500 ms is rejected and not recorded, and a tap at 1,100 ms is
        // accepted. A gap of zero or less counts as not fast.
        if (0 < timeD && timeD < ONE_SECOND_MS) {
            return true;
        }
        lastClickTime = time;
        return false;
    }


    public static void callTelPhone(Activity activity, String tel) {
        // An empty number does nothing. ACTION_DIAL only opens the dialer with the number filled
        // in; the user still places the call.
        if (!StringUtils.isEmpty(tel)) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_DIAL);
            Uri telUri = Uri.parse("tel:" + tel);
            intent.setData(telUri);
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        }
    }

    public static boolean isServiceWork(Context context, String serviceName) {
        boolean isWork = false;
        ActivityManager myManager=(ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Only the first 40 running services reported are examined, and serviceName must be the
        // fully qualified class name.
        List<ActivityManager.RunningServiceInfo> runningService = myManager.getRunningServices(40);
        int size = ListUtils.getSize(runningService);
        if (size > 0) {
            for (int i = 0; i < size; i++) {
                if (runningService.get(i).service.getClassName().toString().equals(serviceName)) {
                    isWork = true;
                    break;
                }
            }
        }
        return isWork;
    }

    public static String getStr(int strId) {
        return App.getContext().getResources().getString(strId);
    }

    public static String getAppId() {
        return "YOUR_APP_ID";
    }
}
