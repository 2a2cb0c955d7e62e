/*
 * Supplies the focused and normal dots for the page indicator of its ShapeHintView parent, each a
 * GradientDrawable filled with one of the two colors passed to the constructor. Both dots are
 * built the same way: a 4 dp square with a 4 dp corner radius, converted to pixels by
 * CommonHelper.dip2px, so they differ only in color.
 */
package com.support.rollviewpager.hintview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import com.brivofen.fookiiapp.common.CommonHelper;

public class ColorPointHintView extends ShapeHintView {
	private int focusColor;
	private int normalColor;

	public ColorPointHintView(Context context, int focusColor, int normalColor) {
		super(context);
		this.focusColor = focusColor;
		this.normalColor = normalColor;
	}

	@Override
	public Drawable makeFocusDrawable() {
		GradientDrawable gradientDrawable = new GradientDrawable();
		gradientDrawable.setColor(focusColor);
		// One 4 dp value sets the radius and both sides; changing one alone changes the dot's
		// shape.
		gradientDrawable.setCornerRadius(CommonHelper.dip2px(getContext(), 4.0F));
		gradientDrawable.setSize(CommonHelper.dip2px(getContext(), 4.0F),
				CommonHelper.dip2px(getContext(), 4.0F));
		return gradientDrawable;
	}

	@Override
	public Drawable makeNormalDrawable() {
		GradientDrawable gradientDrawable = new GradientDrawable();
		gradientDrawable.setColor(normalColor);
		gradientDrawable.setCornerRadius(CommonHelper.dip2px(getContext(), 4.0F));
		gradientDrawable.setSize(CommonHelper.dip2px(getContext(), 4.0F),
				CommonHelper.dip2px(getContext(), 4.0F));
		return gradientDrawable;

	}

}
