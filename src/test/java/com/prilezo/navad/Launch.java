/*
 * Resolves the launcher activity through the package manager and starts it. It then lists every
 * tab label, opens the chosen tab's activity and prints what that screen shows, depth first. open
 * is the shared step that turns an intent's component class name into a built and set-up activity.
 * print walks the view tree recursively, treating web views, adapter views and text views as
 * leaves.
 */
package com.prilezo.navad;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.TabHost;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTabHost;
import org.robolectric.shadows.ShadowWebView;

/**
 * The app's start here (README): the launcher intent of the manifest starts the main activity, as
 * Android does; its current tab (or the tab -Dtab=act1..act5 names) opens from its spec intent, as
 * TabHost does; then it prints what the screen shows. Run by name, outside the plain test run.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

	@Test
	public void start() throws Exception {
		Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
		// resolveActivity only returns a ResolveInfo, so its package and class are copied into the
		// intent to give open a component to load.
		intent.setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name);
		// The cast holds only while the launcher entry is NavadMainActivity; any other class
		// throws ClassCastException here.
		TabHost tabHost = ((NavadMainActivity) open(intent)).getTabHost();

		ShadowTabHost tabs = shadowOf(tabHost);
		// Tags must run act1, act2 and so on without gaps, because the first missing one ends the
		// loop.
		for (int i = 1; tabs.getSpecByTag("act" + i) != null; i++) {
			System.out.println("[tab " + i + "] " + shadowOf(tabs.getSpecByTag("act" + i)).getIndicatorLabel());
		}
		// The tab system property wins; without it, the tab that is current after startup is used.
		// An unknown tag gives a null spec, and the next line then fails.
		String tag = System.getProperty("tab", tabs.getCurrentTabSpec().getTag());
		Activity screen = open(shadowOf(tabs.getSpecByTag(tag)).getContentAsIntent());
		System.out.println("--- " + tag + ": " + screen.getClass().getSimpleName());
		print(screen.findViewById(android.R.id.content));
	}

	@SuppressWarnings("unchecked")
	private static Activity open(Intent intent) throws ClassNotFoundException {
		// The class comes from the intent's component, so only explicit intents can be opened.
		Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
		// setup takes the activity through create, start, resume and visible, as a real start
		// would.
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	private static void print(View view) {
		// WebView and AdapterView are ViewGroups, and TextView is tested before ViewGroup, so the
		// order of these branches decides which views count as leaves; buttons print as text.
		if (view instanceof WebView) {
			ShadowWebView web = shadowOf((WebView) view);
			// Data given through loadDataWithBaseURL is preferred; otherwise the last loaded URL
			// is printed, which is null if nothing was loaded.
			System.out.println(web.getLastLoadDataWithBaseURL() != null ? web.getLastLoadDataWithBaseURL().data : web.getLastLoadedUrl());
		} else if (view instanceof AdapterView) {
			Adapter adapter = ((AdapterView<?>) view).getAdapter();
			for (int i = 0; i < adapter.getCount(); i++) {
				// Each row is built fresh, with no view to recycle.
				print(adapter.getView(i, null, (ViewGroup) view));
			}
		} else if (view instanceof TextView) {
			System.out.println(((TextView) view).getText());
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
