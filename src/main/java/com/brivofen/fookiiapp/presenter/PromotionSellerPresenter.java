/*
 * Reads the PromotionEntity passed under "promotion_entity" and fills the seller screen with its
 * avatar, organizer, address and brief, showing nothing when the extra is missing; the organizer
 * value is used for both the seller name and the organization name.
 */
package com.brivofen.fookiiapp.presenter;

import android.content.Intent;

import com.brivofen.fookiiapp.entity.PromotionEntity;
import com.brivofen.fookiiapp.view.SellerDetailView;
import com.utils.tools.StringUtils;

public class PromotionSellerPresenter {
	private SellerDetailView view;
	
	public PromotionSellerPresenter(SellerDetailView view) {
		this.view=view;
	}
	
	public void initView(Intent intent) {
		PromotionEntity promotion=(PromotionEntity)intent.getParcelableExtra("promotion_entity");
		showSeller(promotion);
	}
	
	
	private void showSeller(PromotionEntity promotion){
		if(promotion!=null){
			view.showSellerImg(StringUtils.getNoEmpty(promotion.avatar));
			view.setSellerName(promotion.organizer);
			view.setOrganazitionName(promotion.organizer);
			view.setAddress(promotion.addr);
			view.setIntro(promotion.organizer_brief);
		}
	}
	
}
