package com.teltetix.tipsapps;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

/**
 * The lifecycle steps that every page shares. Only onCreate has work: it shows the page's content,
 * which the layout keeps hidden until then.
 */
public class PageLifecycleHelper
{
	public static void onCreate(Activity activity, LinearLayout contentLayout, ContentAnimation animation)
	{
		// NONE, the only animation, shows the content at once
		contentLayout.setVisibility(View.VISIBLE);
	}
	
	public static void onStart(Activity activity)
	{
	}
	
	public static void onResume(Activity activity)
	{
	}
	
	public static void onPause(Activity activity)
	{
	}
	
	public static void onStop(Activity activity)
	{
	}
	
	public static void onDestroy(Activity activity)
	{
	}
	
	public static void onBackPressed(Activity activity)
	{
	}
}
