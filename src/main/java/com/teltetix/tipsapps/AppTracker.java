package com.teltetix.tipsapps;

import android.app.Activity;
import android.util.Log;

/**
 * The app's plain usage record: no tracking service, only a log line for each page opened.
 */
public class AppTracker
{
	private static final String TAG = "AppTracker";
	
	public static void init(Activity activity)
	{
		Log.i(TAG, activity.getClass().getSimpleName());
	}
}
