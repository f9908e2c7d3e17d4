/*
 * Shows one page in a WebView inside an ActionBarSherlock activity. onCreate turns on JavaScript,
 * DOM storage, a database path and zoom, and on newer SDKs plugins. It attaches this page's
 * chrome, web-view and download clients, then loads the asset named by the intent extra, else the
 * saved Bundle, else the string resource. Lifecycle callbacks forward to PageLifecycleHelper and
 * pause or resume the WebView and cookie syncing together. The refresh menu item is cached so the
 * progress methods can swap its action view, and the back key walks the WebView history before
 * leaving.
 */
package com.teltetix.tipsapps;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class Custompage341645 extends SherlockActivity
{
	WebView webView;
	
	/**
	 * Stays null until onCreateOptionsMenu runs, so showProgressIndicator and
	 * hideProgressIndicator do nothing before the menu exists.
	 */
	private MenuItem refreshItem;
	
	/**
	 * -1 marks the style as not yet looked up; onCreate fills it in from ActionBarUtils and
	 * onStart reapplies the stored value.
	 */
	int actionBarStyle = -1;	
	private static ThemeHelper themeHelper = new ThemeHelper();

	private int lastIndex = -1;
	
	boolean autoReload = true;
	boolean showProgress = false;
	boolean geolocationEnabled = false;
	
	// Calls a no-argument WebView method by name, if it exists
	private void invokeWebViewMethod(String name)
	{
		if (webView != null)
		{
			try
			{
				// getMethod sees only public methods; if the running WebView lacks the name,
				// NoSuchMethodException is caught and the call becomes a no-op, as does any
				// failure thrown by the method itself.
				Method method = WebView.class.getMethod(name);
				method.invoke(webView);
			}
			catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException exception)
			{
			}
		}
	}
	
    protected final void showProgressIndicator()
	{
		if (refreshItem != null)
		{
			refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
		}
    }
    
	protected final void hideProgressIndicator()
	{
		if (refreshItem != null)
		{
			refreshItem.setActionView(null);
		}
	}
    
    private boolean zoomEnabled = true; 

    @Override
	public void onBackPressed()
	{
		PageLifecycleHelper.onBackPressed(this);
		super.onBackPressed();    	
  	}
    
    @SuppressLint("SetJavaScriptEnabled")
	@Override
    public void onCreate(Bundle state)
    {
        super.onCreate(state);
        
        setContentView(R.layout.custompage341645);
        
        if (actionBarStyle == -1)
        {
    		actionBarStyle = ActionBarUtils.getActionBarStyle(this);	
        }
  	
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null)
        {
        	ActionBarUtils.setUp(actionBar, false, themeHelper.getThemeValue(this, "classic"));
        	
        	// Set the action bar style
			ActionBarUtils.applyStyle(this, actionBar, actionBarStyle);
        }		
		
        CookieSyncManager.createInstance(this);
        
        // Get the WebView
        webView = (WebView)findViewById(R.id.webView1);
		// Set WebChromeClient
		webView.setWebChromeClient(new Custompage341645ChromeClient(this));

		if (geolocationEnabled == true)
		{
			// Enable Geolocation
			webView.getSettings().setGeolocationEnabled(true);
		}

		webView.setWebViewClient(new Custompage341645WebViewClient(this));

		// Enable JavaScript
		webView.getSettings().setJavaScriptEnabled(true);
		// Enable JavaScript to open windows automatically
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		// Enable Light Touch mode
		webView.getSettings().setLightTouchEnabled(true);		
		// Enable database
		webView.getSettings().setDatabaseEnabled(true);
		String databasePath = "/data/data/" + getPackageName() + "/databases/";
		webView.getSettings().setDatabasePath(databasePath);
		// Enable DOM Storage
		webView.getSettings().setDomStorageEnabled(true);
		// Enable plugins
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1)
        {
        	// setPluginState needs API 8, one level above ECLAIR_MR1, so older devices skip it.
        	webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        }		
		// Enable zoom 
		webView.getSettings().setBuiltInZoomControls(zoomEnabled);
		// With zoomEnabled true, pages load zoomed out to a wide viewport and can be zoomed with
		// the built-in controls.
		webView.getSettings().setSupportZoom(zoomEnabled);
		webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
		webView.getSettings().setUseWideViewPort(zoomEnabled);				

		webView.setDownloadListener(new Custompage341645DownloadListener(this));

		// Read navigation page from the intent
		String navigationPage = "";
		Intent intent = getIntent();
		if (intent != null)
		{
			// getStringExtra gives null when the extra is absent; the check below treats null like
			// an empty string.
			navigationPage = intent.getStringExtra("com.teltetix.tipsapps.NAVIGATION_PAGE");
		}
		
		if (navigationPage != null && navigationPage.equals("") == false)
		{
			webView.loadUrl("file:///android_asset/" + "Custompage341645" + navigationPage);
		}
		else
		{
			// With no extra, a recreated activity gets back its page and history from the Bundle
			// written by onSaveInstanceState instead of reloading the start page.
			if (state != null)
			{
	            // restore WebView content (page & history)
	            webView.restoreState(state);				
			}
			else
			{
				webView.loadUrl(getString(R.string.Custompage341645_webview_content));
			}
		}  
		
        LinearLayout contentLayout = (LinearLayout) findViewById(R.id.contentLayout);
        PageLifecycleHelper.onCreate(this, contentLayout, ContentAnimation.NONE);
        
		AppTracker.init(this);        
    }    

	@Override
	protected Dialog onCreateDialog(int id)
	{
		Dialog dialog = null;
		
		switch(id)
		{
		case 0:
			dialog = DialogFactory.create(this);
			break;
		default:
			dialog = super.onCreateDialog(id);
			break;
		}
		
		return dialog;
	}

    @Override
	public boolean onCreateOptionsMenu(Menu menu)
    {    
    	MenuInflater menuInflater = getSupportMenuInflater();
    	// Inflate the options menu from XML
    	menuInflater.inflate(R.menu.webview_options_menu, menu);
    
       	ActionBarUtils.setUpMenu(menuInflater, menu);
       
    	refreshItem = menu.findItem(R.id.refresh);
    	if (showProgress == true)
    	{
    		showProgressIndicator();        	
    	}
    
    	return super.onCreateOptionsMenu(menu);
    }
    
    @Override
	protected void onDestroy()
    {
    	PageLifecycleHelper.onDestroy(this);    	
    	super.onDestroy();
    }
    
    @Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event)
    {
    	boolean result = false;
    	
    	// Back first steps through the WebView history; only when there is nothing to go back to
    	// does the key reach the superclass, where the default back handling applies.
    	if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack())
    	{
    		// Show previous URL
    		webView.goBack();
    		
    		result = true;
    	}
    	else
    	{
    		result = super.onKeyDown(keyCode, event);
    	}
    	
    	return result;
    }
    
	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		// Starts true, so the refresh case reports the item as handled even if webView is null.
		boolean result = true;

		// Handle item selection
		switch (item.getItemId())
		{
	    	case R.id.refresh:
	    	{
	    		if (webView != null)
	    		{
	    			webView.reload();
	    		}
	    		break;
	    	}
	    	default:
	    	{
	    		if (ActionBarUtils.handleMenuItem(this, item) == false)
	    		{
	    			result = super.onOptionsItemSelected(item);
	    		}
	    		break;
	    	}
		}
		
		return result;		
	}    

    @Override
	protected void onPause()
    {
    	PageLifecycleHelper.onPause(this); 
        super.onPause();
        // Called by name through invokeWebViewMethod, so it is skipped where WebView has no public
        // onPause.
        invokeWebViewMethod("onPause");
        // Cookie syncing stops while the activity is in the background; onResume starts it again.
        CookieSyncManager.getInstance().stopSync();        
    }
    
	@Override
	protected void onPrepareDialog(int id, Dialog dialog)
	{
		switch (id)
		{
		default:
			super.onPrepareDialog(id, dialog);
		}

		return;
	}    

	@Override
	protected void onResume()
	{
		super.onResume();
		
		// Undoes onPause in reverse order: the WebView resumes, cookie sync restarts, then the
		// helper is told.
		invokeWebViewMethod("onResume");
		CookieSyncManager.getInstance().startSync();
		
    	PageLifecycleHelper.onResume(this);		
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState)
	{
		// The superclass saves the view hierarchy first; the WebView page and history then go into
		// the same Bundle that onCreate restores from when no navigation extra is given.
		super.onSaveInstanceState(outState);
		// Save WebView content
		webView.saveState(outState);
	}		
	
    @Override
	protected void onStart()
    {
        super.onStart();
        
        PageLifecycleHelper.onStart(this);
        
     	ActionBarUtils.updateStyle(getSupportActionBar(), actionBarStyle);        
    }	
    
    @Override
	protected void onStop()
    {
    	super.onStop();
    	
    	PageLifecycleHelper.onStop(this);
    }    
}
