/*
 * Binds the time and door-name text views of one door-opening record row to an
 * OpenDoorsRecordAdapter.ViewHolder, and clears them on unbind. Each lookup is required and cast
 * to TextView, so a missing id or a view of the wrong type fails when the holder is built.
 */
package com.brivofen.fookiiapp.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brivofen.fookiiapp.R;

public class OpenDoorsRecordAdapter$ViewHolder$$ViewBinder<T extends OpenDoorsRecordAdapter.ViewHolder>
		implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.record_for_open_doors_item_time_txt, "field 'timeTxt'");
		target.timeTxt = finder.castView(view, R.id.record_for_open_doors_item_time_txt, "field 'timeTxt'");
		view = finder.findRequiredView(source, R.id.record_for_open_doors_item_door_name_txt, "field 'doorsNameTxt'");
		target.doorsNameTxt = finder.castView(view, R.id.record_for_open_doors_item_door_name_txt, "field 'doorsNameTxt'");
	}

	@Override
	public void unbind(T target) {
		target.timeTxt = null;
		target.doorsNameTxt = null;
	}
}
