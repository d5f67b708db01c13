/*
 * Fetches an RSS feed over HTTP, turns every <item> into a map of its child tags and lists the
 * maps with a title and date per row. loadMessages runs at creation and again from the refresh
 * menu entry, and each run replaces the messages field. The adapter and the tap handler both index
 * that same list, so a row position always maps to the item it shows. Any failure leaves an empty
 * list and a toast. A tapped row's title, description and link go as extras to MessageDetails.
 */
package com.prilezo.navad;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Xml;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.xmlpull.v1.XmlPullParser;

/**
 * The home of the whole app: a list of the news messages read from the news feed (RSS 2.0)
 * A tap on a message shows it with MessageDetails
 */
public class MessageList extends ListActivity {

	private static final String FEED_URL = "http://navad-api.example/NAVAD/news/rss.php";

	// each message keeps the fields of its <item>: title, pubDate, description, link
	private ArrayList<HashMap<String, String>> messages;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.messagelist);

		loadMessages();
	}

	public void loadMessages() {
		try {
			messages = readFeed(FEED_URL);
		} catch (Exception e) {
			e.printStackTrace();
			// An empty list, not null, keeps the adapter and onListItemClick working after a
			// failure, and both network and parse errors end here.
			messages = new ArrayList<HashMap<String, String>>();
			Toast.makeText(this, "You must be connected to the internet, please check your network connection and try again", Toast.LENGTH_SHORT).show();
		}

		// The two arrays pair up by index: the title key fills textTitle and pubDate fills
		// textDate. Other keys stay in the maps for the tap.
		SimpleAdapter adapter = new SimpleAdapter(this, messages, R.layout.row,
				new String[] { "title", "pubDate" }, new int[] { R.id.textTitle, R.id.textDate });

		setListAdapter(adapter);
	}

	// go to the feed and read each <item> of it, in feed order
	private ArrayList<HashMap<String, String>> readFeed(String url) throws Exception {
		ArrayList<HashMap<String, String>> items = new ArrayList<HashMap<String, String>>();
		// Null outside an <item>, so tags of the channel itself, such as its own <title>, are
		// never stored.
		HashMap<String, String> item = null;

		HttpClient client = new DefaultHttpClient();
		HttpResponse response = client.execute(new HttpGet(url));
		InputStream is = response.getEntity().getContent();

		try {
			XmlPullParser parser = Xml.newPullParser();
			// A null encoding lets the parser take it from the XML declaration.
			parser.setInput(is, null);
			for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
				if (event == XmlPullParser.START_TAG) {
					if (parser.getName().equals("item")) {
						item = new HashMap<String, String>();
					} else if (item != null) {
						// nextText returns the element's text and moves to its end tag, so every
						// child must hold only text, and a repeated tag overwrites the earlier
						// value. A CDATA description comes back as its raw markup, for example
						// <p>…</p>.
						item.put(parser.getName(), parser.nextText());
					}
				} else if (event == XmlPullParser.END_TAG && parser.getName().equals("item")) {
					// Items are appended in document order, so list position equals feed order.
					items.add(item);
					item = null;
				}
			}
		} finally {
			// The stream is closed even when parsing throws, and the exception still reaches
			// loadMessages.
			is.close();
		}

		return items;
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		// position indexes the same list that the current adapter was built from, since both are
		// set in one loadMessages run.
		HashMap<String, String> message = messages.get(position);

		// then pass it to MessageDetails class
		Intent myintent = new Intent(this, MessageDetails.class);
		// A tag missing from the item gives a null extra.
		myintent.putExtra("mTitle", message.get("title"));
		myintent.putExtra("mDesc", message.get("description"));
		myintent.putExtra("mLink", message.get("link"));
		startActivity(myintent);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		getMenuInflater().inflate(R.menu.menu, menu);
		// Returning true is what makes the inflated menu show.
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Refresh rebuilds both the list and the adapter; other items fall through to the default
		// handling.
		if (item.getItemId() == R.id.refresh) {
			loadMessages();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
