/*
 * Joins screens the way the tests need. main builds the tabbed activity, and tab opens one tab's
 * screen from its spec intent. pick taps a list row and returns the intent it started. open builds
 * an activity after checking the intent's target, and web and shown read back what a WebView was
 * given.
 */
package com.prilezo.navad;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ListActivity;
import android.content.Intent;
import android.widget.TabHost;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowWebView;

/** Joins the screens as Android does: a tab's spec intent, or the intent a screen started. */
class Screens {

	static NavadMainActivity main() {
		return Robolectric.setupActivity(NavadMainActivity.class);
	}

	static <T extends Activity> T tab(String tag, Class<T> type) {
		// Every call builds a fresh main activity, so tabs never share state between calls.
		TabHost tabHost = main().getTabHost();
		return open(shadowOf(shadowOf(tabHost).getSpecByTag(tag)).getContentAsIntent(), type);
	}

	/** A tap on a list's row: the intent that it started. */
	static Intent pick(ListActivity list, int position) {
		// performItemClick reaches the list's click handler. The started intent is then taken, not
		// peeked, so it is read once, and null comes back if the tap started nothing.
		shadowOf(list.getListView()).performItemClick(position);
		return shadowOf(list).getNextStartedActivity();
	}

	static <T extends Activity> T open(Intent intent, Class<T> type) {
		// Checking the target here makes a wrong navigation fail at the tap rather than later as a
		// cast or missing view.
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	static ShadowWebView web(Activity activity, int id) {
		return shadowOf((android.webkit.WebView) activity.findViewById(id));
	}

	/** What the WebView was last given as data. */
	static String shown(Activity activity, int id) {
		// If the WebView was only given a URL, getLastLoadDataWithBaseURL is null and this throws
		// a NullPointerException.
		return web(activity, id).getLastLoadDataWithBaseURL().data;
	}
}
