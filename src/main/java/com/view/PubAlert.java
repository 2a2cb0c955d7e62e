/*
 * Static helpers build and show several kinds of dialog: a centered tip with one cancel button, a
 * bottom sheet with a grid of icon items, and centered confirm dialogs with a title, a message and
 * up to two buttons. Each centered dialog is shown first, then sized to a fraction of the screen
 * width and given its own layout, whose views are looked up and filled. In the confirm dialogs, a
 * button whose label is empty is hidden. The grid sheet fills its cells through AlertAdapter,
 * which reads an image id and a text resource id from each Bundle. All helpers except
 * showAlertDialog return the dialog.
 */
package com.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.common.CommonHelper;
import com.utils.tools.ListUtils;
import com.utils.tools.StringUtils;

import java.util.ArrayList;

/**
 * 自定义弹出框
 */
public class PubAlert {

	/**
	 * The class has only static helpers, and no instances are created.
	 */
	private PubAlert() {

	}

	/**
	 * Receives the grid position of the item tapped in showAlert.
	 */
	public interface ItemClickListener {
		void onItemClick(int index);
	}

	/**
	 * 显示费用支付中的提示弹窗
	 *
	 * @param content
	 *            提示内容
	 */
	public static AlertDialog showPropertyFeePayTip(
			final Activity context, String content) {

		// The dialog is shown before its window gets the custom layout. AlertDialog builds its
		// default content when it is first shown and would replace a layout set earlier.
		final AlertDialog alert = new AlertDialog.Builder(context).create();
		alert.show();
		// Neither back nor an outside tap closes this dialog; only the cancel button does.
		alert.setCanceledOnTouchOutside(false);
		alert.setCancelable(false);
		Window window = alert.getWindow();
		window.setGravity(Gravity.CENTER);
		DisplayMetrics dm = new DisplayMetrics();
		context.getWindowManager().getDefaultDisplay().getMetrics(dm);
		int width = dm.widthPixels;// 手机屏幕宽
		// The width is three quarters of the screen, e.g. 1080 px gives 810 px. Integer division
		// drops any fraction.
		window.setLayout((width * 3) / 4, LayoutParams.WRAP_CONTENT);
		window.setContentView(R.layout.zj_property_fee_pay_tip_layout);

		TextView contentTxt = (TextView) window
				.findViewById(R.id.property_fee_pay_tip_content);
		Button cancel = (Button) window
				.findViewById(R.id.property_fee_pay_cancel_btn);

		contentTxt.setText(content);

		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				alert.cancel();
			}
		});

		return alert;
	}

	/**
	 * 显示ActionSheet
	 */
	public static Dialog showAlert(final Context context, String title,
			ArrayList<Bundle> items, final ItemClickListener itemClickListener) {

		final Dialog dlg = new Dialog(context, R.style.MMTheme_DataSheet);
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		View view = inflater.inflate(R.layout.alert_grid_layout, null);
		// A minimum width far beyond any screen makes the sheet measure as wide as the window
		// allows.
		view.setMinimumWidth(10000);

		final InitGridView list = (InitGridView) view
				.findViewById(R.id.alert_grid);

		TextView titleTxt = (TextView) view.findViewById(R.id.alert_grid_title_txt);
		// An empty title hides the title row instead of leaving a blank line.
		if (StringUtils.isEmpty(title)) {
			titleTxt.setVisibility(View.GONE);
		} else {
			titleTxt.setText(title);
			titleTxt.setVisibility(View.VISIBLE);
		}

		Button cancelBtn = (Button) view.findViewById(R.id.alert_grid_cancel_button);
		cancelBtn.setText(context.getResources().getString(R.string.cancel));

		AlertAdapter adapter = new AlertAdapter(context, items);
		list.setAdapter(adapter);
		// A tap reports the position first and then closes the sheet. itemClickListener is called
		// without a null check, so a listener must be passed.
		list.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long rowid) {
				itemClickListener.onItemClick(position);
				dlg.dismiss();
				list.requestFocus();
			}
		});
		cancelBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if (dlg != null) {
					dlg.dismiss();
				}
			}
		});

		// The window is anchored to the bottom edge. The changed attributes are applied through
		// onWindowAttributesChanged before the content is set and the dialog is shown.
		WindowManager.LayoutParams wmlp = dlg.getWindow().getAttributes();
		wmlp.x = 0;
		wmlp.y = -1000;
		wmlp.gravity = Gravity.BOTTOM;
		dlg.onWindowAttributesChanged(wmlp);
		// An outside tap closes the sheet without calling itemClickListener.
		dlg.setCanceledOnTouchOutside(true);
		dlg.setContentView(view);
		dlg.show();

		return dlg;
	}

	/**
	 * 显示应用退出提示弹框
	 */
	public static Dialog showExitAlert(final Context context, String title,
			String content, String commit, String cancel,
			OnClickListener cancelButtonListener) {

		// The return button dismisses the dialog itself, but the commit button only runs
		// cancelButtonListener. That listener, or the caller through the returned dialog, must
		// close it.
		final AlertDialog alert = new AlertDialog.Builder(context).create();
		alert.show();
		Window window = alert.getWindow();
		window.setGravity(Gravity.CENTER);
		// The width comes from CommonHelper rather than from an activity's display metrics, so a
		// plain Context is enough here.
		int width = CommonHelper.getScreenWidth(context);
		window.setLayout((width * 3) / 4, LayoutParams.WRAP_CONTENT);
		window.setContentView(R.layout.app_exit_alert_layout);

		TextView conText = (TextView) window
				.findViewById(R.id.app_exit_alert_message);
		TextView titleText = (TextView) window
				.findViewById(R.id.app_exit_alert_title);
		Button returnbt = (Button) window
				.findViewById(R.id.app_exit_alert_commit_return);
		Button commitbt = (Button) window
				.findViewById(R.id.app_exit_alert_commit_button);

		returnbt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (alert != null)
					alert.dismiss();
			}
		});

		commitbt.setOnClickListener(cancelButtonListener);

		if (TextUtils.isEmpty(title)) {
			titleText.setVisibility(View.GONE);
		} else {
			titleText.setVisibility(View.VISIBLE);
			titleText.setText(title);
		}

		if (TextUtils.isEmpty(cancel)){
			returnbt.setVisibility(View.GONE);
		} else {
			returnbt.setVisibility(View.VISIBLE);
			returnbt.setText(cancel);
		}

		if (TextUtils.isEmpty(commit)) {
			commitbt.setVisibility(View.GONE);
		} else {
			commitbt.setVisibility(View.VISIBLE);
			commitbt.setText(commit);
		}

        // Null or empty content shows as an empty message.
        if (TextUtils.isEmpty(content)) {
			content = "";
		}

		conText.setText(content);
		return alert;
	}

	/**
	 * 显示应用退出提示弹框
	 */
	public static Dialog showExitDialog(final Activity context, String title,
			String content, String commit, String cancel,
			OnClickListener cancelButtonListener) {

		final AlertDialog alert = new AlertDialog.Builder(context).create();
		alert.show();
		Window window = alert.getWindow();
		window.setGravity(Gravity.CENTER);
		DisplayMetrics dm = new DisplayMetrics();
		context.getWindowManager().getDefaultDisplay().getMetrics(dm);// 取得屏幕参数
		int width = dm.widthPixels;// 手机屏幕宽
		// The width is four fifths of the screen, e.g. 1080 px gives 864 px.
		window.setLayout((width * 4) / 5, LayoutParams.WRAP_CONTENT);
		window.setContentView(R.layout.app_exit_layout);

		TextView conText = (TextView) window
				.findViewById(R.id.app_exit_message);
		Button returnbt = (Button) window
				.findViewById(R.id.app_exit_commit_return);
		Button commitbt = (Button) window
				.findViewById(R.id.app_exit_commit_button);

		returnbt.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (alert != null)
					alert.dismiss();
			}
		});
		// Commit runs only the caller's listener and does not dismiss the dialog.
		commitbt.setOnClickListener(cancelButtonListener);


		if (StringUtils.isEmpty(cancel)) {
			returnbt.setVisibility(View.GONE);
		}else{
			returnbt.setVisibility(View.VISIBLE);
			returnbt.setText(cancel);
		}
		if (StringUtils.isEmpty(commit)) {
			commitbt.setVisibility(View.GONE);
		}else{
			commitbt.setVisibility(View.VISIBLE);
			commitbt.setText(commit);
		}

		conText.setText(StringUtils.getNoEmpty(content));

		return alert;
	}

	/**
	 * Both buttons run only the caller's listeners, and neither dismisses the dialog. Callers
	 * close it inside the listeners or through the returned Dialog.
	 */
	public static Dialog showExitAlert(final Activity context, String title,
			String content, String commit, String cancel,
			OnClickListener okButtonListener, OnClickListener cancelButtonListener) {

		final AlertDialog alert = new AlertDialog.Builder(context).create();
		alert.show();
		Window window = alert.getWindow();
		window.setGravity(Gravity.CENTER);
		DisplayMetrics dm = new DisplayMetrics();
		context.getWindowManager().getDefaultDisplay().getMetrics(dm);// 取得屏幕参数
		int width = dm.widthPixels;// 手机屏幕宽
		window.setLayout((width * 3) / 4, LayoutParams.WRAP_CONTENT);
		window.setContentView(R.layout.app_exit_alert_layout);

		TextView conText = (TextView) window
				.findViewById(R.id.app_exit_alert_message);
		TextView titleText = (TextView) window
				.findViewById(R.id.app_exit_alert_title);
		Button returnbt = (Button) window
				.findViewById(R.id.app_exit_alert_commit_return);
		Button commitbt = (Button) window
				.findViewById(R.id.app_exit_alert_commit_button);
		commitbt.setOnClickListener(okButtonListener);
		returnbt.setOnClickListener(cancelButtonListener);

		if (TextUtils.isEmpty(title)) {
			titleText.setVisibility(View.GONE);
		}else{
			titleText.setVisibility(View.VISIBLE);
			titleText.setText(title);
		}
		if (TextUtils.isEmpty(cancel)){
			returnbt.setVisibility(View.GONE);
        } else{
			returnbt.setVisibility(View.VISIBLE);
			returnbt.setText(cancel);
        }
		if (!StringUtils.isEmpty(commit)) {
			commitbt.setVisibility(View.VISIBLE);
			commitbt.setText(commit);
		}else{
			commitbt.setVisibility(View.GONE);
		}

        // Only null is replaced here; an empty string is set as it is.
        if (content == null) {
			content = "";
		}
		conText.setText(content);
		return alert;
	}

	/**
	 * Callbacks for the left and right buttons of showAlertDialog.
	 */
	public static interface DialogButtonClick{
		//左键
		public void leftBtnClick();
		//右键
		public void rightBtnClick();
	}

	/**
	 *左右键按钮 对话框
	 */
	public static void showAlertDialog(final Activity activity, String title,String content,String leftTxt ,String rightTxt,final DialogButtonClick onClick){


		// Unlike the other confirm dialogs, both buttons close the dialog before calling back.
		// Nothing is returned, so the dialog can only be closed by its buttons or by the system.
		final AlertDialog alert = new AlertDialog.Builder(activity).create();
		alert.show();
		Window window = alert.getWindow();
		window.setGravity(Gravity.CENTER);
		DisplayMetrics dm = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm);// 取得屏幕参数
		int width = dm.widthPixels;// 手机屏幕宽
		window.setLayout((width * 4) / 5, LayoutParams.WRAP_CONTENT);
		window.setContentView(R.layout.app_exit_layout);

		TextView titleTxt = (TextView) window
				.findViewById(R.id.app_exit_title_text);
		TextView conText = (TextView) window
				.findViewById(R.id.app_exit_message);
		Button leftBt = (Button) window
				.findViewById(R.id.app_exit_commit_return);
		Button rightBt = (Button) window
				.findViewById(R.id.app_exit_commit_button);
		leftBt.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (alert != null)
					alert.dismiss();
				// onClick is called without a null check, so a DialogButtonClick must be passed.
				onClick.leftBtnClick();
			}
		});
		rightBt.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (alert != null)
					alert.dismiss();
				onClick.rightBtnClick();
			}
		});

		if(StringUtils.isEmpty(title)){
			titleTxt.setVisibility(View.GONE);
		}else{
			titleTxt.setText(title);
			titleTxt.setVisibility(View.VISIBLE);
		}

		if(StringUtils.isEmpty(leftTxt)){
			leftBt.setVisibility(View.GONE);
		}else{
			leftBt.setVisibility(View.VISIBLE);
			leftBt.setText(leftTxt);
		}

		if (StringUtils.isEmpty(rightTxt)) {
			rightBt.setVisibility(View.GONE);
		}else{
			rightBt.setVisibility(View.VISIBLE);
			rightBt.setText(rightTxt);
		}
		
		conText.setText(StringUtils.getNoEmpty(content));
	}

	/**
	 * 分享grid项适配器
	 * 
	 */
	private static class AlertAdapter extends BaseAdapter {

		private LayoutInflater inflater;
		private ArrayList<Bundle> itemList;

		/**
		 * Side length of each grid icon, one sixth of the screen width, e.g. 1080 px gives 180 px.
		 */
		private int width;

		/**
		 * One LayoutParams instance shared by every icon view the adapter fills.
		 */
		LinearLayout.LayoutParams params;
		public AlertAdapter(Context context, ArrayList<Bundle> itemList) {
			inflater = LayoutInflater.from(context);
			this.itemList = itemList;
			width = CommonHelper.getScreenWidth(context)/ 6 ;
			params = new LinearLayout.LayoutParams(width, width);
		}

		@Override
		public int getCount() {
			// The count comes from ListUtils.getSize, while getItem indexes itemList directly.
			return ListUtils.getSize(itemList);
		}

		@Override
		public Object getItem(int position) {
			return itemList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			// A new cell is inflated only when no view is offered for reuse. Its child views are
			// cached in a ViewHolder stored as the view's tag, so recycled cells skip the lookups.
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = inflater.inflate(R.layout.alert_share_grid_item,
						null);
				holder.nameTxt = (TextView) convertView
						.findViewById(R.id.alert_share_grid_txt);
				holder.imageView = (ImageView) convertView
						.findViewById(R.id.alert_share_grid_img);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			Bundle item = (Bundle) getItem(position);
			// Both keys hold resource ids. Bundle.getInt returns 0 for a missing key.
			int imageId = item.getInt("imageId");
			int textId = item.getInt("textId");

			// Every icon is forced to the square size computed in the constructor.
			holder.imageView.setLayoutParams(params);
			// 设置图片
			holder.imageView.setImageResource(imageId);
			holder.nameTxt.setText(textId);

			return convertView;
		}

	}

	/**
	 * Caches the two child views of a grid cell between getView calls.
	 */
	private static class ViewHolder {
		ImageView imageView;
		TextView nameTxt;
	}

}
