/*
 * A user centre screen that switches between a logged-in display taking three Strings and a
 * logged-out display, and navigates by Class, to login, or to owner details with a
 * PersonCenterEntity.
 */
package com.brivofen.fookiiapp.view;

import com.brivofen.fookiiapp.entity.PersonCenterEntity;

public interface PersonCenterView {
	void stepToNextView(Class clz);
	void stepToLogin();
	void stepToOwnerDetail(PersonCenterEntity entity);
	void setSystemVisible(int visible);
	void setSayHello(String value);
	void showLoginView(String owner ,String property ,String data);
	void showNoLoginView();
	void showToast(boolean type ,String value);
}
