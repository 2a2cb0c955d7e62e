/*
 * Starts the given activity class from an activity with a plain explicit intent.
 */
package com.utils.tools;

import android.app.Activity;
import android.content.Intent;

public class IntentUtil {

    public static void startActivity(Activity activity, Class<?> target) {
        activity.startActivity(new Intent(activity, target));
    }
}
