/*
 * Drives the three helper objects that Custompage341644 sets on its WebView (the page-load client,
 * the download listener and the location client) by calling their callbacks directly. It then
 * checks what each one changes on the page: the refresh item's progress view, the next started
 * activity, and the answer passed to the location callback.
 */
package com.teltetix.tipsapps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Menu;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;

/**
 * The clients that each page sets on its WebView.
 */
@RunWith(RobolectricTestRunner.class)
public class PageClientsTest
{
	/**
	 * Each test gets a fresh page that has been created, started and resumed, so its WebView
	 * already carries all three helpers.
	 */
	private final Custompage341644 page = Robolectric.buildActivity(Custompage341644.class).setup().get();
	
	@Test
	public void refreshItemShowsProgressWhileLoadingAndInRebuiltMenu()
	{
		Menu menu = new RoboMenu(page);
		page.onCreateOptionsMenu(menu);
		// Captured after the first menu exists, so onPageStarted has a live refresh item to
		// change.
		WebViewClient client = shadowOf(page.webView).getWebViewClient();
		
		client.onPageStarted(page.webView, "file:///android_asset/Custompage341644/index.html", null);
		assertTrue(menu.findItem(R.id.refresh).getActionView() instanceof ProgressBar);
		
		// A menu built mid-load must read the showProgress field that onPageStarted set, since no
		// new load callback fires for it.
		Menu rebuilt = new RoboMenu(page);
		page.onCreateOptionsMenu(rebuilt);
		assertTrue(rebuilt.findItem(R.id.refresh).getActionView() instanceof ProgressBar);
		
		client.onPageFinished(page.webView, "file:///android_asset/Custompage341644/index.html");
		assertNull(rebuilt.findItem(R.id.refresh).getActionView());
	}
	
	@Test
	public void downloadOpensUrlInSystem()
	{
		shadowOf(page.webView).getDownloadListener().onDownloadStart("https://tips.invalid/guide.pdf", "agent",
			"attachment", "application/pdf", 1024);
		
		Intent started = shadowOf(page).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		assertEquals("https://tips.invalid/guide.pdf", started.getDataString());
	}
	
	@Test
	public void locationRequestFollowsGeolocationFlag()
	{
		// Both slots start true, so a false after the prompt proves the callback wrote it rather
		// than leaving the default.
		boolean[] answer = { true, true };
		
		shadowOf(page.webView).getWebChromeClient().onGeolocationPermissionsShowPrompt("file://",
			(origin, allow, retain) -> { answer[0] = allow; answer[1] = retain; });
		// With geolocationEnabled still at its default, the request is refused, and the refusal is
		// never remembered.
		assertFalse(answer[0]);
		assertFalse(answer[1]);
		
		page.geolocationEnabled = true;
		shadowOf(page.webView).getWebChromeClient().onGeolocationPermissionsShowPrompt("file://",
			(origin, allow, retain) -> answer[0] = allow);
		assertTrue(answer[0]);
	}
}
