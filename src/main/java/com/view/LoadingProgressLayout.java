/*
 * Shows one of three states over a content area: a loading indicator with optional text, a no-data
 * or error image with optional text, or nothing. The constructors inflate the layout into this
 * view and bind its child fields. The show and dismiss methods then switch the visibility of those
 * children and of the view itself. Tapping the image starts a reload through a listener that
 * callers register.
 */
package com.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brivofen.fookiiapp.R;
import com.utils.imageloader.ImageLoader;

public class LoadingProgressLayout extends LinearLayout {
	/**
	 * Sentinel for showLoadingView meaning keep the current loading text rather than load a string
	 * resource.
	 */
	public static final int NO_CONTENT = -1;

	@Bind(R.id.loading_progress_linearlayout)
	LinearLayout bodyLayout;

	@Bind(R.id.loading_data_layout)
	LinearLayout loadingLayout;
	@Bind(R.id.loading_progress_txt)
	TextView loadingTxt;

	@Bind(R.id.loading_no_data_layout)
	LinearLayout noContentLayout;
	@Bind(R.id.loading_no_data_img)
	ImageView noContentImg;
	@Bind(R.id.loading_no_data_txt)
	TextView noContentTxt;

	private OnResetDataListener onResetDataListener;

	public LoadingProgressLayout(Context context) {
		super(context);
		findView();
	}

	@SuppressLint("NewApi")
	public LoadingProgressLayout(Context context, AttributeSet attrs,
								 int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		findView();
	}

	public LoadingProgressLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		findView();
	}

	public void findView() {
		// In a layout editor preview nothing is inflated or bound, so the fields stay null there.
		if (isInEditMode())
			return;
		// inflate attaches the layout to this view and returns this view. Binding against it fills
		// the annotated fields before the listener below uses noContentImg.
		ButterKnife.bind(this,inflate(getContext(), R.layout.loading_progress_layout, this));

		noContentImg.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Without a listener the tap does nothing. With one, the loading state is shown
				// first and then resetData is called.
				if (onResetDataListener != null) {
					showLoadingView();
					onResetDataListener.resetData();
				}
			}
		});
	}

	public void setOnResetDataListener(OnResetDataListener onResetDataListener) {
		this.onResetDataListener = onResetDataListener;
	}

	public void showLoadingView() {
		showLoadingView(NO_CONTENT);
	}

	public void showLoadingView(int stringid) {
		if (stringid != NO_CONTENT) {
			loadingTxt.setText(getResources().getString(stringid));
		}
		loadingTxt.setVisibility(VISIBLE);
		loadingLayout.setVisibility(VISIBLE);

		noContentLayout.setVisibility(GONE);
		noContentImg.setVisibility(GONE);
		noContentTxt.setVisibility(GONE);

		bodyLayout.setVisibility(VISIBLE);
		this.setVisibility(VISIBLE);
	}

	/**
	 * A stringid of -1 hides the text. noDataImg is passed straight to setImageResource.
	 */
	public void showNoDataView(int stringid, int noDataImg) {
		loadingLayout.setVisibility(GONE);

		noContentImg.setImageResource(noDataImg);
		if (stringid == -1) {
			noContentTxt.setVisibility(View.GONE);
		} else {
			noContentTxt.setText(stringid);
			noContentTxt.setVisibility(View.VISIBLE);
		}

		noContentImg.setVisibility(View.VISIBLE);
		this.noContentLayout.setVisibility(View.VISIBLE);

		bodyLayout.setVisibility(View.VISIBLE);
		this.setVisibility(VISIBLE);
	}

	public void showErrorView(int erroImg) {
		loadingLayout.setVisibility(GONE);

		// Unlike showNoDataView, the image is loaded through ImageLoader and the text is always
		// hidden.
		ImageLoader.getImageLoader().showDrawableImage(erroImg, noContentImg);
		noContentTxt.setVisibility(View.GONE);
		noContentImg.setVisibility(View.VISIBLE);
		this.noContentLayout.setVisibility(View.VISIBLE);

		bodyLayout.setVisibility(View.VISIBLE);
		this.setVisibility(VISIBLE);
	}

	public void dissLoadingView() {
		loadingLayout.setVisibility(GONE);
		noContentLayout.setVisibility(GONE);
		noContentImg.setVisibility(View.GONE);
		noContentTxt.setVisibility(View.GONE);

		bodyLayout.setVisibility(View.GONE);
		this.setVisibility(GONE);
	}

	public interface OnResetDataListener {
		public void resetData();

	}

}
