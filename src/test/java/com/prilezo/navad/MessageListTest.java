/*
 * Drives MessageList against feeds served by Site. It covers the rows, a tap into MessageDetails,
 * refresh, an unreachable server and the detail screen's own failures. Feeds come from feed(), so
 * an item's position fixes its link and date.
 */
package com.prilezo.navad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ListAdapter;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MessageListTest {

	/**
	 * Must equal the path of MessageList's feed URL, because Site looks pages up by exact path and
	 * query.
	 */
	private static final String FEED = "/NAVAD/news/rss.php";

	/**
	 * As a JUnit rule, the server starts before each test and stops after it.
	 */
	@Rule
	public final Site site = new Site();

	private static String feed(String... items) {
		StringBuilder rss = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><rss version=\"2.0\"><channel><title>Navad</title>");
		for (int i = 0; i < items.length; i++) {
			// Item i gets a link ending in /news/ followed by i+1 and a pubDate starting with i+1.
			// The second item, i=1, thus gets news/2 and date 2. The description sits in CDATA so
			// its <p> tags stay text.
			rss.append("<item><title>").append(items[i]).append("</title><link>http://navad-api.example/news/").append(i + 1)
					.append("</link><description><![CDATA[<p>").append(items[i]).append(" body</p>]]></description><pubDate>")
					.append(i + 1).append(" Dec 2026</pubDate></item>");
		}
		return rss.append("</channel></rss>").toString();
	}

	/** The title and date that each row of the list shows. */
	private static String rows(MessageList list) {
		ListAdapter adapter = list.getListAdapter();
		StringBuilder shown = new StringBuilder();
		for (int i = 0; i < adapter.getCount(); i++) {
			// Each row is built with no view to recycle, from whatever adapter the activity set
			// last, so a refresh shows up in later calls.
			View row = adapter.getView(i, null, list.getListView());
			shown.append(((TextView) row.findViewById(R.id.textTitle)).getText()).append(" / ")
					.append(((TextView) row.findViewById(R.id.textDate)).getText()).append("\n");
		}
		return shown.toString();
	}

	@Test
	public void newsTabListsTheFeedAndATapOpensTheMessage() {
		site.pages.put(FEED, feed("Taremi scores", "Derby tonight"));
		MessageList list = Screens.tab("act1", MessageList.class);
		// Rows keep feed order, each showing its title and then its date.
		assertEquals("Taremi scores / 1 Dec 2026\nDerby tonight / 2 Dec 2026\n", rows(list));

		// Position 1 is the second feed item.
		Intent tapped = Screens.pick(list, 1);
		assertEquals("Derby tonight", tapped.getStringExtra("mTitle"));
		// The CDATA wrapper is gone, and the extra holds the raw <p> markup.
		assertEquals("<p>Derby tonight body</p>", tapped.getStringExtra("mDesc"));
		assertEquals("http://navad-api.example/news/2", tapped.getStringExtra("mLink"));
		String shown = Screens.shown(Screens.open(tapped, MessageDetails.class), R.id.myWebView);
		// MessageDetails puts the title in an h3 above a rule and then the description, with the
		// link shown after it.
		assertTrue(shown.contains("<h3>Derby tonight</h3><hr></center><p>Derby tonight body</p>"));
		assertTrue(shown.contains("LINK: http://navad-api.example/news/2"));
	}

	@Test
	public void refreshReadsTheFeedAgain() {
		site.pages.put(FEED, feed("Taremi scores"));
		MessageList list = Screens.tab("act1", MessageList.class);
		// Changing the page after the first load proves that refresh fetches again rather than
		// reusing the earlier result.
		site.pages.put(FEED, feed("Cup draw", "New coach"));
		// RoboMenu lets the test inflate the options menu and find the refresh item without a real
		// window.
		Menu menu = new RoboMenu(list);
		list.onCreateOptionsMenu(menu);
		assertTrue(list.onOptionsItemSelected(menu.findItem(R.id.refresh)));
		assertEquals("Cup draw / 1 Dec 2026\nNew coach / 2 Dec 2026\n", rows(list));
	}

	@Test
	public void anUnreachableFeedListsNothingAndSaysSo() {
		// With nothing listening, the fetch throws and loadMessages takes its failure path.
		site.stop();
		MessageList list = Screens.tab("act1", MessageList.class);
		assertEquals(0, list.getListAdapter().getCount());
		assertEquals("You must be connected to the internet, please check your network connection and try again", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aMessageWithoutTitleShowsErrorAndItsClientHandlesFailures() {
		// An empty title is enough for MessageDetails to show the error heading instead of the
		// message.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), MessageDetails.class)
				.putExtra("mTitle", "").putExtra("mDesc", "<p>body</p>").putExtra("mLink", "http://navad-api.example/");
		MessageDetails details = Screens.open(intent, MessageDetails.class);
		assertEquals("<h1>ERROR!</h1>", Screens.shown(details, R.id.myWebView));

		WebView view = details.findViewById(R.id.myWebView);
		WebViewClient client = Screens.web(details, R.id.myWebView).getWebViewClient();
		// The client is called directly, as the WebView would call it on a failed load. It must
		// toast its own prefix and dismiss the loading dialog.
		client.onReceivedError(view, WebViewClient.ERROR_CONNECT, "net::ERR_CONNECTION_REFUSED", "http://navad-api.example/");
		assertEquals("Oh no! net::ERR_CONNECTION_REFUSED", ShadowToast.getTextOfLatestToast());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}
}
