package com.teltetix.tipsapps;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows the action bar's progress indicator on Custompage341647 while a page loads. Links stay in the
 * WebView, as WebViewClient does by default.
 */
class Custompage341647WebViewClient extends WebViewClient
{
	private final Custompage341647 page;
	
	Custompage341647WebViewClient(Custompage341647 page)
	{
		this.page = page;
	}
	
	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon)
	{
		super.onPageStarted(view, url, favicon);
		
		// Kept so that a menu built while the page loads shows the indicator too
		page.showProgress = true;
		page.showProgressIndicator();
	}
	
	@Override
	public void onPageFinished(WebView view, String url)
	{
		super.onPageFinished(view, url);
		
		page.showProgress = false;
		page.hideProgressIndicator();
	}
}
