/*
 * Starts each page the way the app would and checks what its WebView loads. It also checks how the
 * page keeps its WebView history through recreation and the back key, and how the refresh item and
 * the pause and resume steps reach the WebView. Each test reads the WebView through Robolectric's
 * shadow, which records loads, history, reload and goBack calls, and pause and resume.
 */
package com.teltetix.tipsapps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.webkit.WebView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

/**
 * The pages as the app starts them.
 */
@RunWith(RobolectricTestRunner.class)
public class PageTest
{
	/**
	 * Extra key that names an asset within the page's own asset folder.
	 */
	private static final String NAVIGATION_PAGE = "com.teltetix.tipsapps.NAVIGATION_PAGE";
	
	/**
	 * Looks the WebView up by layout id, because pages are built as plain Activity objects in some
	 * tests and have no typed webView field there.
	 */
	private static ShadowWebView webViewOf(Activity page)
	{
		return shadowOf((WebView) page.findViewById(R.id.webView1));
	}
	
	@Test
	public void launcherOpensFirstPageWithActionBarAndContent()
	{
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// The launcher entry must resolve to the first page, or the app would open somewhere else.
		assertEquals(Custompage341644.class.getName(), launch.getComponent().getClassName());
		
		Custompage341644 page = Robolectric.buildActivity(Custompage341644.class, launch).setup().get();
		
		assertTrue(page.getSupportActionBar().isShowing());
		assertEquals("Page 1", page.getSupportActionBar().getTitle());
		assertEquals("file:///android_asset/Custompage341644/index.html", webViewOf(page).getLastLoadedUrl());
	}
	
	@Test
	public void eachPageLoadsItsOwnContent()
	{
		for (Class<? extends Activity> pageClass : Arrays.asList(Custompage341644.class, Custompage341645.class,
			Custompage341646.class, Custompage341647.class))
		{
			// Each page maps to an asset folder named after its class, with index.html as the
			// start page.
			Activity page = Robolectric.buildActivity(pageClass).setup().get();
			assertEquals("file:///android_asset/" + pageClass.getSimpleName() + "/index.html",
				webViewOf(page).getLastLoadedUrl());
		}
	}
	
	@Test
	public void navigationPageLoadsNamedAssetAndEmptyOneFallsBack()
	{
		Context context = RuntimeEnvironment.getApplication();
		// The extra is added to the page's asset folder: "/tips.html" gives
		// Custompage341645/tips.html, while an empty value falls back to index.html.
		Intent named = new Intent(context, Custompage341645.class).putExtra(NAVIGATION_PAGE, "/tips.html");
		Intent empty = new Intent(context, Custompage341645.class).putExtra(NAVIGATION_PAGE, "");
		
		assertEquals("file:///android_asset/Custompage341645/tips.html",
			webViewOf(Robolectric.buildActivity(Custompage341645.class, named).setup().get()).getLastLoadedUrl());
		assertEquals("file:///android_asset/Custompage341645/index.html",
			webViewOf(Robolectric.buildActivity(Custompage341645.class, empty).setup().get()).getLastLoadedUrl());
	}
	
	@Test
	public void recreateKeepsPageAndHistory()
	{
		ActivityController<Custompage341644> controller = Robolectric.buildActivity(Custompage341644.class).setup();
		webViewOf(controller.get()).pushEntryToHistory("file:///android_asset/Custompage341644/a.html");
		webViewOf(controller.get()).pushEntryToHistory("file:///android_asset/Custompage341644/b.html");
		
		// Recreation destroys the activity and builds a new one from saved state. The page must
		// carry its WebView state across, or it would reload index.html and lose the back history.
		controller.recreate();
		
		ShadowWebView restored = webViewOf(controller.get());
		assertEquals("file:///android_asset/Custompage341644/b.html", restored.getLastLoadedUrl());
		// The second entry is the one restored, and the first stays reachable behind it.
		assertTrue(controller.get().webView.canGoBack());
	}
	
	@Test
	public void backWalksHistoryThenLeaves()
	{
		Custompage341644 page = Robolectric.buildActivity(Custompage341644.class).setup().get();
		webViewOf(page).pushEntryToHistory("file:///android_asset/Custompage341644/a.html");
		webViewOf(page).pushEntryToHistory("file:///android_asset/Custompage341644/b.html");
		
		// With history, back is spent on WebView.goBack and the page stays open.
		page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(1, webViewOf(page).getGoBackInvocations());
		assertFalse(page.isFinishing());
		
		long now = SystemClock.uptimeMillis();
		// Once goBack has used the only earlier entry, back is no longer consumed by the WebView.
		// The key-up event carries FLAG_TRACKING so Activity's default handling treats it as a
		// finished back press and closes the page.
		page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		page.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(now, now, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK, 0, 0,
			0, 0, KeyEvent.FLAG_TRACKING));
		assertEquals(1, webViewOf(page).getGoBackInvocations());
		assertTrue(page.isFinishing());
	}
	
	@Test
	public void refreshReloads()
	{
		Custompage341644 page = Robolectric.buildActivity(Custompage341644.class).setup().get();
		
		// clickMenuItem returns true only if a menu handler claimed the item.
		assertTrue(shadowOf(page).clickMenuItem(R.id.refresh));
		
		assertEquals(1, webViewOf(page).getReloadInvocations());
	}
	
	@Test
	public void webViewPausesAndResumesWithPage()
	{
		ActivityController<Custompage341644> controller = Robolectric.buildActivity(Custompage341644.class).setup();
		// setup() runs through onResume, so the page must already have resumed its WebView and not
		// yet paused it.
		assertTrue(webViewOf(controller.get()).wasOnResumeCalled());
		assertFalse(webViewOf(controller.get()).wasOnPauseCalled());
		
		controller.pause();
		
		assertTrue(webViewOf(controller.get()).wasOnPauseCalled());
	}
}
