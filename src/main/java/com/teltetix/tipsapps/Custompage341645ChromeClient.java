package com.teltetix.tipsapps;

import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;

/**
 * Answers a location request from a page on Custompage341645 with the page's geolocationEnabled flag.
 */
class Custompage341645ChromeClient extends WebChromeClient
{
	private final Custompage341645 page;
	
	Custompage341645ChromeClient(Custompage341645 page)
	{
		this.page = page;
	}
	
	@Override
	public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback)
	{
		// Not remembered: the flag is asked again on the next request
		callback.invoke(origin, page.geolocationEnabled, false);
	}
}
