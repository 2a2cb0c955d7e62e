/*
 * A screen that returns a time String and closes with a result Bundle.
 */
package com.brivofen.fookiiapp.view;

import android.os.Bundle;

public interface TimeSelectView {
	void finishViewForResult(Bundle bundle);
	String getTime();
}
