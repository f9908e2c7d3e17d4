package com.teltetix.tipsapps;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * Hands a file that the WebView on Custompage341646 cannot show to the system, which opens its URL.
 */
class Custompage341646DownloadListener implements DownloadListener
{
	private final Custompage341646 page;
	
	Custompage341646DownloadListener(Custompage341646 page)
	{
		this.page = page;
	}
	
	@Override
	public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength)
	{
		page.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
