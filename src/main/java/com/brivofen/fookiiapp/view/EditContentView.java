/*
 * A text-editing screen that returns its content and closes with a result Bundle.
 */
package com.brivofen.fookiiapp.view;

import android.os.Bundle;

public interface EditContentView {
	void setDeleteImgVisible(int visible);
	void initOwnerDetailView(String value,String title);
	void finishViewForResult(Bundle value);
	
	String getContent();
}
