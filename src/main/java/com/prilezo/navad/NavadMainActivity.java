/*
 * Builds the app's main screen: an AdWhirl banner area at the top of the layout and a TabHost with
 * five tabs, each hosting its own activity started from an Intent. The first tab shows
 * MessageList, the next three run webLoader with different extras, and the last shows the More
 * list. The extras decide whether webLoader loads a page directly or fetches the page and wraps
 * it. The spec and intent variables are reused, so each tab's content is the Intent assigned just
 * before its addTab call. adWhirlGeneric is the only AdWhirl callback and does nothing.
 */
package com.prilezo.navad;

import android.app.TabActivity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;

import com.adwhirl.AdWhirlLayout;
import com.adwhirl.AdWhirlManager;
import com.adwhirl.AdWhirlTargeting;
import com.adwhirl.adapters.AdWhirlAdapter;

/**
 * Here is the main activity of NAVAD APP.
 * It has internal <code>TabActivity</code>
 * The first tab is a intent with MessageList class
 * All other tabs react with webLoader class
 * The last tab, has internal <code>ListActivity</code> to load more choices 
 */
public class NavadMainActivity extends TabActivity implements AdWhirlLayout.AdWhirlInterface {
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		// Initial AdWhirl
		AdWhirlManager.setConfigExpireTimeout(1000 * 60 * 5);
		// These are static settings on the AdWhirl classes, set once here together with the config
		// expiry on the previous line, which is 1000*60*5 = 300,000 ms, that is five minutes.
		AdWhirlAdapter.setGoogleAdSenseAppName("Android-APPS");
		AdWhirlAdapter.setGoogleAdSenseCompanyName("Sample Publisher");
		AdWhirlAdapter.setGoogleAdSenseChannel("Navad-Android");
		AdWhirlTargeting.setKeywords("sport soccer navad football iran farsi persian");
		final AdWhirlLayout adWhirlLayout = (AdWhirlLayout) findViewById(R.id.adwhirl_layout);
		final TextView textView = new TextView(this);
		final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		// The maximum banner size is scaled by screen density and truncated to int. For example,
		// density 1.5 gives 480×78 pixels, and density 0.75 gives 240×39.
		int ad_width = 320;
		int ad_height = 52;		
		final float density = getResources().getDisplayMetrics().density;
		// Registering this activity routes AdWhirl's generic callbacks to adWhirlGeneric below.
		adWhirlLayout.setAdWhirlInterface(this);
		adWhirlLayout.setMaxWidth((int) (ad_width * density));
		adWhirlLayout.setMaxHeight((int) (ad_height * density));
		layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		// The TextView gets no text. It is added to layout_main with wrap-content, horizontally
		// centered parameters, and the layout's gravity is also centered.
		textView.setText("");
		
	    LinearLayout layout = (LinearLayout) findViewById(R.id.layout_main);
	    layout.setGravity(Gravity.CENTER_HORIZONTAL);
	    layout.addView(textView,layoutParams);
	    layout.invalidate();
	    
		// The spec, intent and indicator variables are reassigned for every tab rather than
		// declared per tab.
		Resources res = getResources(); // Resource object to get Drawables
		TabHost tabHost = getTabHost(); // The activity TabHost
		TabHost.TabSpec spec; // Reusable TabSpec for each tab
		Intent intent; // Reusable Intent for each tab
		String indicator; // to place the indicator of each tab
		
		// Create an Intent to launch an messageList class - this is home of whole APP and is a MESSAGE LIST
		intent = new Intent().setClass(this, MessageList.class);
		indicator = getResources().getString(R.string.tabNews);

		// Initialize a TabSpec for each tab and add it to the TabHost
		spec = tabHost.newTabSpec("act1").setIndicator(indicator,
				res.getDrawable(R.drawable.ic_tab_news)).setContent(intent);
		// Tag act1 names the news tab in the TabHost. As the first one added, it has index 0,
		// which is made current after all five tabs exist.
		tabHost.addTab(spec);

		// Create an Intent to launch webLoader with the LIGA BARTAR page
		intent = new Intent().setClass(this, webLoader.class);
		// This tab passes only myURL, so webLoader's fetch-and-cut branch is skipped and the
		// address is loaded directly.
		intent.putExtra("myURL", "http://navad-api.example/NAVAD/leagues/iranLeagues.php?device=android");

		indicator = getResources().getString(R.string.tabLeagueBartar);

		// Initialize a TabSpec for each tab and add it to the TabHost
		spec = tabHost.newTabSpec("act2").setIndicator(indicator,
				res.getDrawable(R.drawable.ic_tab_league)).setContent(intent);
		tabHost.addTab(spec);

		// Create an Intent to launch webLoader with the DOORBIN 90 page
		intent = new Intent().setClass(this, webLoader.class);
		intent.putExtra("myURL", "http://navad-api.example/NAVAD/doorbin90/index.php?device=android");
		indicator = getResources().getString(R.string.tabDoorbin90);

		// Initialize a TabSpec for each tab and add it to the TabHost
		spec = tabHost.newTabSpec("act3").setIndicator(indicator,
				res.getDrawable(R.drawable.ic_tab_doorbin90)).setContent(intent);
		tabHost.addTab(spec);

		// Create an Intent to launch webLoader with the live scores page
		intent = new Intent().setClass(this, webLoader.class);
		// Because myCustom is "true", webLoader downloads this page itself and wraps the whole
		// response in myStartHTML and the empty myEndHTML. The cut between the two markers runs
		// only when myCustom equals "false", so the markers given here are not applied.
		intent.putExtra("myURL", "http://navad-api.example/NAVAD/leagues/getLiveScore.php");
		intent.putExtra("myStartString", "<DIV id=news-col-right>");
		intent.putExtra("myEndString", "<DIV id=news-col-left>");
		// The wrapper sets a full-screen background image from the app's assets, and a base href
		// that resolves the fetched page's relative links against another site.
		intent.putExtra("myStartHTML", "<html dir=rtl><head><meta http-equiv='Content-Type' content='text/html; charset=UTF-8' /><style>html {background: url('file:///android_asset/bg10.jpg') no-repeat center center fixed;-webkit-background-size: cover;-moz-background-size: cover;-o-background-size: cover;background-size: cover;}</style><base href=\"http://varzesh3.com/\" /></head><body width='700'>");
		intent.putExtra("myEndHTML", "");
		intent.putExtra("WideView", "true");
		intent.putExtra("myCustom", "true");
		indicator = getResources().getString(R.string.tabLiveScore);

		// Initialize a TabSpec for each tab and add it to the TabHost
		spec = tabHost.newTabSpec("act4").setIndicator(indicator,
				res.getDrawable(R.drawable.ic_tab_livescores)).setContent(intent);
		tabHost.addTab(spec);

		// Create an Intent to launch the More list
		intent = new Intent().setClass(this, More.class);
		// The More tab hosts the list activity that opens the remaining screens.
		indicator = getResources().getString(R.string.tabMore);

		// Initialize a TabSpec for each tab and add it to the TabHost
		spec = tabHost.newTabSpec("act5").setIndicator(indicator,
				res.getDrawable(R.drawable.ic_tab_more)).setContent(intent);
		// After this fifth addTab, the next line selects tab 0, the message list, as the starting
		// tab.
		tabHost.addTab(spec);
		
		// set the main tab at first launch
		tabHost.setCurrentTab(0);
	}

	/**
	 * Required by the AdWhirl interface; no custom events are handled.
	 */
	@Override
	public void adWhirlGeneric() {}

}
