package com.teltetix.tipsapps;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.util.TypedValue;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

/**
 * Sets up, styles and fills the action bar that every page shares.
 */
public class ActionBarUtils
{
	/**
	 * The style that the activity's theme gives its action bar.
	 */
	public static int getActionBarStyle(Activity activity)
	{
		TypedValue value = new TypedValue();
		activity.getTheme().resolveAttribute(android.R.attr.actionBarStyle, value, true);
		return value.resourceId;
	}
	
	/**
	 * The "classic" theme shows the app icon beside the title, any other theme the title alone.
	 */
	public static void setUp(ActionBar actionBar, boolean homeAsUp, String theme)
	{
		actionBar.setDisplayHomeAsUpEnabled(homeAsUp);
		actionBar.setDisplayShowHomeEnabled("classic".equals(theme));
	}
	
	public static void applyStyle(Activity activity, ActionBar actionBar, int style)
	{
		setBackground(activity, actionBar, style);
	}
	
	/**
	 * Reapplies the style on start. Does nothing for a page without an action bar.
	 */
	public static void updateStyle(ActionBar actionBar, int style)
	{
		if (actionBar != null)
		{
			setBackground(actionBar.getThemedContext(), actionBar, style);
		}
	}
	
	private static void setBackground(Context context, ActionBar actionBar, int style)
	{
		TypedArray attributes = context.obtainStyledAttributes(style, new int[] { android.R.attr.background });
		actionBar.setBackgroundDrawable(attributes.getDrawable(0));
		attributes.recycle();
	}
	
	/**
	 * Adds the shared menu: an item for each page and About.
	 */
	public static void setUpMenu(MenuInflater menuInflater, Menu menu)
	{
		menuInflater.inflate(R.menu.shared_menu, menu);
	}
	
	/**
	 * A page item opens that page, About shows dialog 0. False for any other item.
	 */
	@SuppressWarnings("deprecation")
	public static boolean handleMenuItem(Activity activity, MenuItem item)
	{
		boolean result = true;
		
		switch (item.getItemId())
		{
		case R.id.Custompage341644:
			activity.startActivity(new Intent(activity, Custompage341644.class));
			break;
		case R.id.Custompage341645:
			activity.startActivity(new Intent(activity, Custompage341645.class));
			break;
		case R.id.Custompage341646:
			activity.startActivity(new Intent(activity, Custompage341646.class));
			break;
		case R.id.Custompage341647:
			activity.startActivity(new Intent(activity, Custompage341647.class));
			break;
		case R.id.about:
			activity.showDialog(0);
			break;
		default:
			result = false;
			break;
		}
		
		return result;
	}
}
