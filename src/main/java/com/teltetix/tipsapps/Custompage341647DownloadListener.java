package com.teltetix.tipsapps;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * Hands a file that the WebView on Custompage341647 cannot show to the system, which opens its URL.
 */
class Custompage341647DownloadListener implements DownloadListener
{
	private final Custompage341647 page;
	
	Custompage341647DownloadListener(Custompage341647 page)
	{
		this.page = page;
	}
	
	@Override
	public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength)
	{
		page.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
