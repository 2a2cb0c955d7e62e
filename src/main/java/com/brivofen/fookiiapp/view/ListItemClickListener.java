/*
 * Callback for a list item click that passes the position and a keysid String.
 */
package com.brivofen.fookiiapp.view;

public interface ListItemClickListener {
	void onListItemClick(int position,String keysid);
}
