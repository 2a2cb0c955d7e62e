/*
 * Edits one text field of the profile. initOwnerDetailView reads "title" and "value" from the
 * intent's "bundle" extra and shows them. commitModifyValue writes the edited text back under
 * "value" in that same bundle and returns it as the result, so init must run first. The delete
 * icon is visible only while the text is non-empty.
 */
package com.brivofen.fookiiapp.presenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.brivofen.fookiiapp.view.EditContentView;
import com.utils.tools.StringUtils;

/**
 * 修改个人资料的P层
 *
 */

public class OwnerDetailPresenter {
    private EditContentView view;
    private Bundle bundle;

    public OwnerDetailPresenter(EditContentView view) {
        this.view = view;
    }

    public void initOwnerDetailView(Intent intent) {
        bundle = intent.getBundleExtra("bundle");
        if (null != bundle) {
            String title = bundle.getString("title");
            String value = bundle.getString("value");
            view.initOwnerDetailView(StringUtils.getNoEmpty(title), StringUtils
                    .getNoEmpty(value));
        }
    }

    public void commitModifyValue() {
        String content = view.getContent();
        bundle.putString("value", content);
        view.finishViewForResult(bundle);
    }

    public void setDeleteImgVisible() {
        // Empty text hides the delete icon, and any other text shows it.
        int visible = View.GONE;
        String text = view.getContent();
        if (!StringUtils.isEmpty(text)) {
            visible = View.VISIBLE;
        }
        view.setDeleteImgVisible(visible);
    }
}
