package com.teltetix.tipsapps;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.pm.PackageManager;

/**
 * Builds the pages' dialog 0: About, with the app's name and version.
 */
public class DialogFactory
{
	public static Dialog create(Activity activity)
	{
		String version;
		try
		{
			version = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
		}
		catch (PackageManager.NameNotFoundException exception)
		{
			// The app's own package is always installed
			throw new IllegalStateException(exception);
		}
		
		return new AlertDialog.Builder(activity)
			.setTitle(R.string.app_name)
			.setMessage(version)
			.setPositiveButton(android.R.string.ok, null)
			.create();
	}
}
