/*
 * Exercises webLoader through the tabs and More entries, using pages from Site. It covers direct
 * URL loads, fetched pages placed after the start HTML, cutting between start and end strings,
 * league pages, the error and offline outcomes and the custom flag. It also checks how the WebView
 * client handles followed links, load errors and the loading dialog. Screens are always reached
 * through Screens, as a tap or tab would reach them.
 */
package com.prilezo.navad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class webLoaderTest {

	/**
	 * Asset page the client loads after a load error or for a link followed while offline.
	 */
	private static final String ERROR_PAGE = "file:///android_asset/error.html";
	private static final String LIVE = "/NAVAD/leagues/getLiveScore.php";
	/**
	 * The same text MessageList toasts; here it becomes the page itself.
	 */
	private static final String OFFLINE = "You must be connected to the internet, please check your network connection and try again";

	@Rule
	public final Site site = new Site();

	private static webLoader iranLeague() {
		// act2 loads its URL straight into the WebView instead of fetching it first.
		return Screens.tab("act2", webLoader.class);
	}

	private static String lastUrl(webLoader page) {
		return Screens.web(page, R.id.webView1).getLastLoadedUrl();
	}

	@Test
	public void iranLeagueTabLoadsItsUrl() {
		assertEquals("http://navad-api.example/NAVAD/leagues/iranLeagues.php?device=android", lastUrl(iranLeague()));
	}

	@Test
	public void liveScoresAreFetchedIntoTheStartHtmlAndRefreshReadsThemAgain() {
		site.pages.put(LIVE, "<p>Esteghlal 2 - 1 Persepolis</p>");
		webLoader page = Screens.tab("act4", webLoader.class);
		String shown = Screens.shown(page, R.id.webView1);
		// The fetched body follows a fixed start HTML that ends in a body tag 700 wide.
		assertTrue(shown.startsWith("<html dir=rtl><head>"));
		assertTrue(shown.endsWith("<body width='700'><p>Esteghlal 2 - 1 Persepolis</p>"));

		site.pages.put(LIVE, "<p>Sepahan 0 - 0 Tractor</p>");
		// Menu item 0 is the refresh; the changed page proves the fetch runs again.
		assertTrue(shadowOf(page).clickMenuItem(0));
		assertTrue(Screens.shown(page, R.id.webView1).endsWith("<body width='700'><p>Sepahan 0 - 0 Tractor</p>"));
	}

	@Test
	public void smsContestWinnersAreCutBetweenTheirStartAndEndStrings() {
		String start = "<h2><span id=\"block_logo\">\u0628\u0631\u0646\u062f\u06af\u0627\u0646 \u0645\u0633\u0627\u0628\u0642\u0647 \u067e\u064a\u0627\u0645\u0643</span>";
		// Text before the start marker and from the left_side cell on must be dropped, leaving the
		// marker, the winners and the closing </div>.
		site.pages.put("/", "<body>menu" + start + "</h2><p>Ali Rezaei</p></div><td class=\"left_side\">ads</td></body>");
		More more = Screens.tab("act5", More.class);
		// Row 2 of More opens the contest winners page.
		String shown = Screens.shown(Screens.open(Screens.pick(more, 2), webLoader.class), R.id.webView1);
		assertTrue(shown.startsWith("<html dir=rtl>"));
		assertTrue(shown.endsWith("<div class=\"right_side\">" + start + "</h2><p>Ali Rezaei</p></div>"));
	}

	@Test
	public void aWorldLeagueShowsItsOwnPageOnItsOwnImage() {
		site.pages.put("/NAVAD/leagues/getOtherLeaguesData.php?url=spain", "<p>Real Madrid 30</p>");
		// Row 3 of More opens the league list, whose row 1 requests url=spain.
		leagues list = Screens.open(Screens.pick(Screens.tab("act5", More.class), 3), leagues.class);
		String shown = Screens.shown(Screens.open(Screens.pick(list, 1), webLoader.class), R.id.webView1);
		// That league's own image is the background, and the fetched page comes right after the
		// head.
		assertTrue(shown.contains("url('file:///android_asset/spain.jpg')"));
		assertTrue(shown.endsWith("</head><p>Real Madrid 30</p>"));
	}

	@Test
	public void moreEntriesOpenTheirScreens() {
		More more = Screens.tab("act5", More.class);
		Class<?>[] screens = { About.class, Contact.class, webLoader.class, leagues.class, webLoader.class };
		// Kept after the loop so the last entry, row 4, can be opened.
		Intent next = null;
		for (int i = 0; i < 5; i++) {
			next = Screens.pick(more, i);
			assertEquals(screens[i].getName(), next.getComponent().getClassName());
		}
		// Row 4 loads its URL directly.
		assertEquals("http://navad-api.example/NAVAD/Video/V1/", lastUrl(Screens.open(next, webLoader.class)));
	}

	@Test
	public void noUrlShowsErrorAndAFailedFetchAsksForTheInternet() {
		// Without myURL the page shows only the error heading.
		Intent noUrl = new Intent(RuntimeEnvironment.getApplication(), webLoader.class).putExtra("WideView", "true");
		assertEquals("<h1>ERROR!</h1>", Screens.shown(Screens.open(noUrl, webLoader.class), R.id.webView1));

		site.pages.put(LIVE, "<p>Esteghlal 2 - 1 Persepolis</p>");
		// Promising 100 bytes more than are sent makes the read fail partway. That must still end
		// as the offline text, with the dialog dismissed.
		site.unsent = 100;
		assertEquals(OFFLINE, Screens.shown(Screens.tab("act4", webLoader.class), R.id.webView1));
		assertFalse(ShadowDialog.getLatestDialog().isShowing());

		// With nothing listening, the connection fails outright and must give the same text.
		site.stop();
		assertEquals(OFFLINE, Screens.shown(Screens.tab("act4", webLoader.class), R.id.webView1));
	}

	/** Extras come to an activity as new strings, as Android reads them from a parcel, not as the caller's literals. */
	@Test
	public void aFalseCustomFlagCutsThePageAndEmptyMarkersLoadTheUrl() {
		site.pages.put(LIVE, "<p>menu</p><b>Esteghlal 2 - 1 Persepolis</b><p>ads</p>");
		Intent cut = new Intent(RuntimeEnvironment.getApplication(), webLoader.class).putExtra("myURL", "http://navad-api.example" + LIVE)
				.putExtra("myStartString", "<b>").putExtra("myEndString", "</b>").putExtra("myStartHTML", "<i>").putExtra("myEndHTML", "</i>").putExtra("myCustom", new String("false"));
		// With the flag false, only the text between <b> and </b> is kept and wrapped in
		// myStartHTML and myEndHTML, giving <i>…</i>.
		assertEquals("<i>Esteghlal 2 - 1 Persepolis</i>", Screens.shown(Screens.open(cut, webLoader.class), R.id.webView1));

		// putExtra changes cut itself, so empty keeps its URL and flags and only blanks the two
		// markers.
		Intent empty = cut.putExtra("myStartString", new String("")).putExtra("myEndString", new String(""));
		// Empty markers mean nothing to cut, so the URL is loaded as given.
		assertEquals("http://navad-api.example" + LIVE, lastUrl(Screens.open(empty, webLoader.class)));
	}

	/** Whether the client that the page set keeps a followed link from loading. */
	private static boolean keepsLink(webLoader page) {
		// true means the client handled the link itself instead of letting the WebView load it.
		return Screens.web(page, R.id.webView1).getWebViewClient().shouldOverrideUrlLoading(page.findViewById(R.id.webView1), "http://90tv.ir/");
	}

	@Test
	public void followedLinksShowTheErrorPageOnlyWithoutNetwork() {
		assertFalse(keepsLink(iranLeague()));

		ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network, the next page created sees itself as offline.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		webLoader offline = iranLeague();
		// Offline, the client takes over a followed link and loads the error page instead.
		assertTrue(keepsLink(offline));
		assertEquals(ERROR_PAGE, lastUrl(offline));
	}

	@Test
	public void aPageThatFailsShowsAToastAndTheErrorPageAndAFinishedPageHidesTheDialog() {
		webLoader page = iranLeague();
		WebView view = page.findViewById(R.id.webView1);
		WebViewClient client = Screens.web(page, R.id.webView1).getWebViewClient();
		// The loading dialog shows from creation until onPageFinished.
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		client.onPageFinished(view, "http://navad-api.example/");
		assertFalse(ShadowDialog.getLatestDialog().isShowing());

		// A load error toasts its description after Error: and loads the error page;
		// MessageDetails uses Oh no! instead.
		client.onReceivedError(view, WebViewClient.ERROR_HOST_LOOKUP, "net::ERR_NAME_NOT_RESOLVED", "http://navad-api.example/");
		assertEquals("Error: net::ERR_NAME_NOT_RESOLVED", ShadowToast.getTextOfLatestToast());
		assertEquals(ERROR_PAGE, lastUrl(page));
	}
}
