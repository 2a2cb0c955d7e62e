/*
 * Holds the list behind a WheelView and turns each entry into display text, picking a field by the
 * entry's class and falling back to toString.
 */
package com.widget.wheel;

import com.brivofen.fookiiapp.activity.mikigoo.model.entity.ClassfyEntity;
import com.brivofen.fookiiapp.entity.HouseEntity;
import com.brivofen.fookiiapp.entity.LocationEntity;

import java.util.ArrayList;

/**
 * Items of a wheel. A house shows its address, a category or a region its name, anything else
 * its text. A null list is an empty wheel.
 */
public class ObjectWheelAdapter<T> {
	private final ArrayList<T> items;

	public ObjectWheelAdapter(ArrayList<T> items) {
		this.items = items;
	}

	public int getItemsCount() {
		return items == null ? 0 : items.size();
	}

	public String getItem(int index) {
		// Indexes outside the list give null, which WheelView's onDraw uses to leave rows above
		// the first item or below the last one empty.
		if (index < 0 || index >= getItemsCount()) {
			return null;
		}
		Object item = items.get(index);
		if (item instanceof HouseEntity) {
			return ((HouseEntity) item).address;
		} else if (item instanceof ClassfyEntity) {
			return ((ClassfyEntity) item).getName();
		} else if (item instanceof LocationEntity) {
			return ((LocationEntity) item).getName();
		}
		return item == null ? null : item.toString();
	}
}
