/*
 * Builds and shows a focusable drop-down list of text items under an anchor view; a click is
 * forwarded to the caller's listener and then closes the menu.
 */
package com.calsazo.education.widget;

import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import java.util.ArrayList;

public class ActionPopupMenu extends PopupWindow {

	private ActionPopupMenu(View content) {
		// Wraps its content in both directions and takes focus, so key events go to the popup
		// while it shows.
		super(content, WRAP_CONTENT, WRAP_CONTENT, true);
	}

	public static ActionPopupMenu create(Context context, AdapterView.OnItemClickListener listener, ArrayList<String> names,
			ArrayList<Integer> icons, int xOffset, View anchor, int background, boolean outsideTouchable) {
		ListView list = new ListView(context);
		list.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, names));
		ActionPopupMenu menu = new ActionPopupMenu(list);
		menu.setBackgroundDrawable(context.getResources().getDrawable(background, null));
		menu.setOutsideTouchable(outsideTouchable);
		// The caller's listener runs first and the menu closes after, so the listener still sees
		// the clicked row's view and position.
		list.setOnItemClickListener((parent, view, position, id) -> {
			listener.onItemClick(parent, view, position, id);
			menu.dismiss();
		});
		// Shown before returning, so callers get a menu already on screen.
		menu.showAsDropDown(anchor, xOffset, 0);
		return menu;
	}
}
