/*
 * Builds its whole layout in code, stacking a title, a list and a cancel text vertically. The list
 * stays empty until initListViewData gives it the reasons. The listener passed in receives each
 * choice, and the dialog keeps no record of what was chosen.
 */
package com.view;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.brivofen.fookiiapp.view.ListItemClickListener;

import java.util.ArrayList;

/**
 * Dialog that lists the reasons for cancelling an order under a title. Choosing one closes the
 * dialog and gives the listener its position and text; "取消" closes it with no choice.
 */
public class CancleOrderDialog extends Dialog {
	private final ListView listView;

	public CancleOrderDialog(Activity activity, String title, final ListItemClickListener listener) {
		super(activity);
		// Must come before setContentView, which is why it follows super directly.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// 12 dp in pixels, e.g. 36 px at density 3, used for the title and cancel padding.
		int padding = (int) (12 * activity.getResources().getDisplayMetrics().density);
		LinearLayout root = new LinearLayout(activity);
		root.setOrientation(LinearLayout.VERTICAL);
		root.setBackgroundColor(Color.WHITE);

		TextView titleText = new TextView(activity);
		titleText.setText(title);
		titleText.setTextSize(17);
		titleText.setTextColor(Color.BLACK);
		titleText.setGravity(Gravity.CENTER);
		titleText.setPadding(padding, padding, padding, padding);
		root.addView(titleText);

		listView = new ListView(activity);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Dismissed before the listener is told, so whatever the listener opens comes
				// after this dialog is closed.
				dismiss();
				// The cast holds because the adapter set in initListViewData holds Strings.
				listener.onListItemClick(position, (String) parent.getItemAtPosition(position));
			}
		});
		root.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));

		TextView cancel = new TextView(activity);
		cancel.setText("取消");
		cancel.setGravity(Gravity.CENTER);
		cancel.setPadding(padding, padding, padding, padding);
		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		root.addView(cancel);
		setContentView(root);
	}

	public void initListViewData(ArrayList<String> reasons) {
		// Replaces any earlier adapter; positions given to the listener index into this reasons
		// list.
		listView.setAdapter(new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_1, reasons));
	}
}
