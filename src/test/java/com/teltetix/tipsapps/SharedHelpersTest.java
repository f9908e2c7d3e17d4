/*
 * Checks the helpers that every page shares by driving real pages. These helpers set the action
 * bar's icon and background from the saved theme, fill and answer the shared menu, build the About
 * dialog, show the content and log each opened page. Some tests stop the activity between
 * lifecycle steps to see which step applies a value.
 */
package com.teltetix.tipsapps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Menu;
import android.view.View;

import com.actionbarsherlock.app.ActionBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

/**
 * The action bar, the shared menu, About and the page lifecycle, through a page.
 */
@RunWith(RobolectricTestRunner.class)
public class SharedHelpersTest
{
	@Test
	public void actionBarIconFollowsSavedThemeWithoutHomeAsUp()
	{
		// No theme is saved yet, so the home icon showing means the page's default theme value is
		// "classic", the only value for which setUp shows it.
		ActionBar classic = Robolectric.buildActivity(Custompage341644.class).setup().get().getSupportActionBar();
		assertEquals(0, classic.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP);
		assertTrue((classic.getDisplayOptions() & ActionBar.DISPLAY_SHOW_HOME) != 0);
		
		// The saved value is read when the next page is created, so it changes only pages built
		// after this commit.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
			.putString("theme", "plain").commit();
		ActionBar plain = Robolectric.buildActivity(Custompage341644.class).setup().get().getSupportActionBar();
		assertEquals(0, plain.getDisplayOptions() & ActionBar.DISPLAY_SHOW_HOME);
	}
	
	@Test
	public void themeActionBarStyleIsChosenOnCreateAndReappliedOnStart()
	{
		// Only create() has run, so onCreate has chosen the style but onStart has not yet
		// reapplied it.
		ActivityController<Custompage341644> controller = Robolectric.buildActivity(Custompage341644.class).create();
		Custompage341644 page = controller.get();
		TypedArray theme = page.getTheme().obtainStyledAttributes(new int[] { android.R.attr.actionBarStyle });
		assertEquals(theme.getResourceId(0, -1), page.actionBarStyle);
		theme.recycle();
		
		// The style is swapped before start, so a matching background proves onStart reads the
		// actionBarStyle field rather than the theme again.
		page.actionBarStyle = android.R.style.Widget_Holo_Light_ActionBar_Solid;
		controller.start();
		
		TypedArray style = page.obtainStyledAttributes(page.actionBarStyle, new int[] { android.R.attr.background });
		Drawable expected = style.getDrawable(0);
		style.recycle();
		View container = page.findViewById(page.getResources().getIdentifier("action_bar_container", "id", "android"));
		// The container's background field is read by reflection because the action bar exposes no
		// getter for it.
		Drawable background = ReflectionHelpers.getField(container, "mBackground");
		// Two loads of the same drawable give separate objects that share one constant state, so
		// the test compares that state.
		assertSame(expected.getConstantState(), background.getConstantState());
	}
	
	@Test
	public void sharedMenuHoldsEveryPageAndAbout()
	{
		Custompage341645 page = Robolectric.buildActivity(Custompage341645.class).setup().get();
		Menu menu = new RoboMenu(page);
		page.onCreateOptionsMenu(menu);
		
		// Every page's item and About must show on any page, including the page the menu was built
		// on.
		for (int id : new int[] { R.id.Custompage341644, R.id.Custompage341645, R.id.Custompage341646,
			R.id.Custompage341647, R.id.about })
		{
			assertTrue(menu.findItem(id).isVisible());
		}
		assertEquals("Page 3", menu.findItem(R.id.Custompage341646).getTitle());
	}
	
	@Test
	public void pageItemOpensThatPageAndUnknownItemIsLeftToPage()
	{
		Custompage341644 page = Robolectric.buildActivity(Custompage341644.class).setup().get();
		
		assertTrue(shadowOf(page).clickMenuItem(R.id.Custompage341646));
		assertEquals(Custompage341646.class.getName(),
			shadowOf(page).getNextStartedActivity().getComponent().getClassName());
		
		// An id that no menu handler is expected to claim must return false and start nothing.
		assertFalse(shadowOf(page).clickMenuItem(0x7f7f0001));
		assertNull(shadowOf(page).getNextStartedActivity());
	}
	
	@Test
	public void aboutShowsNameAndVersion()
	{
		Custompage341647 page = Robolectric.buildActivity(Custompage341647.class).setup().get();
		
		shadowOf(page).clickMenuItem(R.id.about);
		
		AlertDialog about = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(about.isShowing());
		assertEquals("tipsapps", shadowOf(about).getTitle());
		// The message is the package's versionName, as DialogFactory reads it.
		assertEquals("1.0", shadowOf(about).getMessage());
	}
	
	@Test
	public void contentShowsAtOnceAndOpenedPageIsLogged()
	{
		// Clearing first makes entry 0 the log line from this page's own creation.
		ShadowLog.clear();
		Custompage341646 page = Robolectric.buildActivity(Custompage341646.class).setup().get();
		
		View content = page.findViewById(R.id.contentLayout);
		assertEquals(View.VISIBLE, content.getVisibility());
		// No animation is attached, since NONE shows the content at once.
		assertNull(content.getAnimation());
		assertEquals("Custompage341646", ShadowLog.getLogsForTag("AppTracker").get(0).msg);
		assertEquals(Log.INFO, ShadowLog.getLogsForTag("AppTracker").get(0).type);
	}
}
