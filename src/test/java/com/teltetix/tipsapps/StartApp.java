package com.teltetix.tipsapps;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.Menu;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;

/**
 * Not a test: starts the app as the launcher does, with Robolectric as the Android host, and
 * prints what the page shows. -Dpage=Custompage341645 opens another page, -Dnavigation=/index.html
 * adds the NAVIGATION_PAGE extra. Run: mvn -B -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp
{
	@Test
	public void start() throws ClassNotFoundException
	{
		Context context = RuntimeEnvironment.getApplication();
		String page = System.getProperty("page", "");
		Intent intent = page.isEmpty()
			? context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())
			: new Intent(context, Class.forName(context.getPackageName() + "." + page));
		String navigation = System.getProperty("navigation", "");
		if (!navigation.isEmpty())
		{
			intent.putExtra("com.teltetix.tipsapps.NAVIGATION_PAGE", navigation);
		}
		
		Activity activity = Robolectric.buildActivity(
			Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
		WebView webView = activity.findViewById(R.id.webView1);
		Menu menu = new RoboMenu(activity);
		activity.onCreateOptionsMenu(menu);
		
		System.out.println("page:   " + activity.getClass().getSimpleName());
		System.out.println("title:  " + activity.getActionBar().getTitle());
		System.out.println("url:    " + shadowOf(webView).getLastLoadedUrl());
		for (int i = 0; i < menu.size(); i++)
		{
			System.out.println("menu:   " + menu.getItem(i).getTitle());
		}
	}
}
