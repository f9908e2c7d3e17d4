package com.teltetix.tipsapps;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Reads the app's theme name, saved in its default preferences under "theme".
 */
public class ThemeHelper
{
	public String getThemeValue(Context context, String defaultValue)
	{
		return PreferenceManager.getDefaultSharedPreferences(context).getString("theme", defaultValue);
	}
}
