/*
 * Declares opening a push detail from a Class and an Intent, a toast, and setPushReaded by
 * position.
 */
package com.brivofen.fookiiapp.view;

import android.content.Intent;

public interface PushMessageView {
    public void stepToPushDetail(Class clz,Intent intent);
    
    public void showToast(String msg);
    
    public void setPushReaded(int position);
}
