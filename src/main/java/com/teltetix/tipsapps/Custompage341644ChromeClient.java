package com.teltetix.tipsapps;

import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;

/**
 * Answers a location request from a page on Custompage341644 with the page's geolocationEnabled flag.
 */
class Custompage341644ChromeClient extends WebChromeClient
{
	private final Custompage341644 page;
	
	Custompage341644ChromeClient(Custompage341644 page)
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
