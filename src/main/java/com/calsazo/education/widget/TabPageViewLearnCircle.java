/*
 * A title row of equal-width text tabs stacked above a ViewPager, with one object acting as both
 * tab click listener and page-change listener. Clicking a tab moves the pager, and every page
 * change repaints the tabs so only the selected one carries the highlight color.
 */
package com.calsazo.education.widget;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import seni.enis.fzrq.R;

public class TabPageViewLearnCircle extends ViewPager.SimpleOnPageChangeListener implements View.OnClickListener {

	private final LinearLayout view, titleRow;
	private final ViewPager pager;

	public TabPageViewLearnCircle(Context context, String[] titles, PagerAdapter adapter) {
		view = new LinearLayout(context);
		view.setOrientation(LinearLayout.VERTICAL);
		titleRow = new LinearLayout(context);
		for (String title : titles) {
			TextView tab = new TextView(context);
			tab.setText(title);
			tab.setGravity(Gravity.CENTER);
			tab.setPadding(0, 24, 0, 24);
			tab.setOnClickListener(this);
			// Width 0 with weight 1 splits the row evenly among the titles.
			titleRow.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		}
		pager = new ViewPager(context);
		// A ViewPager used with fragment adapters needs a view id, from which the fragment tags
		// are built.
		pager.setId(R.id.tab_pager);
		pager.setAdapter(adapter);
		pager.setOnPageChangeListener(this);
		view.addView(titleRow);
		// Height 0 with weight 1 lets the pager fill whatever the title row leaves.
		view.addView(pager, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
		// No page-change callback fires for the starting page, so tab 0 is highlighted by hand.
		onPageSelected(0);
	}

	public View getView() {
		return view;
	}

	public void setCurrentTab(int tab) {
		pager.setCurrentItem(tab);
	}

	@Override
	public void onClick(View tab) {
		// A tab's index equals its child position, since tabs were added in title order.
		setCurrentTab(titleRow.indexOfChild(tab));
	}

	@Override
	public void onPageSelected(int position) {
		for (int i = 0; i < titleRow.getChildCount(); i++) {
			// Resource 0 removes the background from unselected tabs.
			titleRow.getChildAt(i).setBackgroundResource(i == position ? R.color.main_yellow : 0);
		}
	}
}
