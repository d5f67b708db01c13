/*
 * Shows either a web page or fetched and wrapped HTML in a WebView, driven by string extras of the
 * launching intent. onCreate records whether a network is connected, then loadWebPage chooses a
 * path. With no myURL it shows an error heading. With both cut markers, or with myCustom not equal
 * to "false", it downloads the page through getHTML, may keep only the text between the markers,
 * wraps the result and loads it as data. Otherwise it loads myURL directly. The single Refresh
 * menu item reruns loadWebPage.
 */
package com.prilezo.navad;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.apache.commons.lang3.StringUtils;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * This activity is responsible to show other web content than general news and events to user
 * Some example would be any web page like: http://varzesh3.com/livescore/ or any other HTML contents
 */
public class webLoader extends Activity {
	
	/**
	 * Starts true and is set false only in onCreate. Refresh does not re-check the network, so
	 * reloads keep the value found at creation.
	 */
	private boolean isConnected = true;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.webloader);
		
		  ConnectivityManager connectivityManager = (ConnectivityManager)
		    getSystemService(Context.CONNECTIVITY_SERVICE);
		  // A missing active network, or one in any state other than CONNECTED (for example
		  // CONNECTING), counts as offline.
		  NetworkInfo ni = connectivityManager.getActiveNetworkInfo();
		  if (ni == null || ni.getState() != NetworkInfo.State.CONNECTED)
		  {
			  isConnected = false;
		  }
		
		  loadWebPage();
	}
	
	public void loadWebPage(){
		// Get the WebView control
		final WebView myWebView = (WebView) findViewById(R.id.webView1);

		// Enable javascript
		myWebView.getSettings().setJavaScriptEnabled(true);
		
		// A missing WideView extra becomes "false". Only a case-insensitive "true" enables
		// overview mode and the wide viewport, which zoom a page laid out for a wide screen out to
		// fit.
		String WideView = getIntent().getExtras().getString("WideView");
		if (WideView == null){
			WideView = "false";
		}
		if (WideView.equalsIgnoreCase("true")) {
			myWebView.getSettings().setLoadWithOverviewMode(true);
			myWebView.getSettings().setUseWideViewPort(true);
		}
		
		// This code is to show "loading" dialog to user
		final ProgressDialog progressDialog = new ProgressDialog(this);
		
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage("Loading...");
		progressDialog.setCancelable(true);
		// The dialog is cancellable so the user can close it with back. Otherwise onPageFinished
		// or onReceivedError dismisses it.
		progressDialog.show();
		
		myWebView.setWebChromeClient(new WebChromeClient() {
			  public void onProgressChanged(WebView view, int progress){
				  progressDialog.setProgress(progress * 1000);
			  }
		});

		myWebView.setWebViewClient(new WebViewClient() {
		  public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		   // On a load error the dialog closes, the description appears in a toast, and the
		   // bundled error page replaces the failed content.
		   progressDialog.dismiss();
		   Toast.makeText(webLoader.this, "Error: "+description, Toast.LENGTH_SHORT).show();
		   myWebView.loadUrl("file:///android_asset/error.html");
		  }
		  
		  // Show the error page instead of following links when there is no Internet connection
		   public boolean shouldOverrideUrlLoading(WebView view, String url) {
			    // Returning true stops the WebView from following the link itself, so when offline
			    // the error page is shown instead. Returning false lets the navigation proceed
			    // normally.
			    if (!isConnected) {
				    myWebView.loadUrl("file:///android_asset/error.html");
				    return true;
			    }else{
			    	return false;
			    }
		   }
		  
		  public void onPageFinished(WebView view, String url) {
		   progressDialog.dismiss();
		  }
		});

		// Define web page to be loaded into the WebView control
		String myHTML = "";
		String myURL = getIntent().getExtras().getString("myURL");
		String myStartString = getIntent().getExtras().getString("myStartString");
		String myEndString = getIntent().getExtras().getString("myEndString");
		String myStartHTML = getIntent().getExtras().getString("myStartHTML");
		String myEndHTML = getIntent().getExtras().getString("myEndHTML");
		String myCustom = getIntent().getExtras().getString("myCustom");
		if (myCustom == null){ myCustom = "false"; }
				
		// If is there any html to run, run it
		if (myURL != null && !myURL.equals("")){
			// && binds tighter than ||, so the page is fetched when both markers are non-empty, or
			// when myCustom is anything other than "false" regardless of the markers. For example,
			// leagues sends empty markers with myCustom "true", so its page is fetched. More's row
			// 4 sends only myURL, so it falls to loadUrl.
			if  ((myStartString != null && !myStartString.equals("")) && (myEndString != null && !myEndString.equals("")) || (!myCustom.contentEquals("false"))){
				
				// go to the myURL and get html and save it in myHTML variable
				try {
					// Exceptions are only printed. myHTML then stays "", which the check below
					// replaces with a connection message.
					myHTML = getHTML(myURL);
				} catch (IllegalStateException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}

				if (myHTML.equals("")){
					myHTML = "You must be connected to the internet, please check your network connection and try again";
				}else{
					// this part cuts HTML specific part from whole HTML code - select a small part of HTML
					if (myCustom.equals("false")){
						// The cut runs only when myCustom is exactly "false". substringBetween
						// returns the text after the first start marker up to the next end marker,
						// without either marker, and returns null if either marker is not found.
						myHTML = StringUtils.substringBetween(myHTML, myStartString, myEndString);
					}
					// end of cutting specific part
					
					// Attache a short static html code after and before the remaining part of HTML 
					myHTML = myStartHTML+myHTML+myEndHTML;
					// end of attaching
				}

				
				// Populate the WebView
				myWebView.loadDataWithBaseURL(null, myHTML, null, null, null);

			}else{
				
				// Load webpage
			    myWebView.loadUrl(myURL);
			    
			}
		}else{
			myWebView.loadDataWithBaseURL(null, "<h1>ERROR!</h1>", null, null, null);
		}
		
	}

	

	 /**
	  * Performs an HTTP GET, then reads the body line by line with readLine and appends the lines
	  * with no separator, so line breaks are lost ("a\nb" becomes "ab"). The bytes are decoded
	  * with the platform's default charset. Exceptions from execute propagate before the download
	  * dialog is shown.
	  */
	 public String getHTML(String url) throws IllegalStateException, IOException {
         InputStream is = null;
         StringBuilder sb = null;

         //Make HTTP request
         HttpClient client = new DefaultHttpClient();
         HttpGet request = new HttpGet(url);
         HttpResponse response = client.execute(request);

         is = response.getEntity().getContent();
         
         //read content
         BufferedReader reader = new BufferedReader(new InputStreamReader(is));
         sb = new StringBuilder();
         String line = null;
         
         // This non-cancellable dialog stays up while the body is read and is closed in the
         // finally block even if reading throws.
         ProgressDialog myPD = new ProgressDialog(this);
 		myPD.setProgressStyle(ProgressDialog.STYLE_SPINNER);
 		myPD.setMessage("Downloading...");
 		myPD.setCancelable(false);
 		myPD.show();

         try {
             while ((line = reader.readLine()) != null) {
                     sb.append(line);
             }
         } finally {
             is.close();

             myPD.cancel();
             myPD.hide();
         }
         
         return sb.toString();
	}

	 public boolean onCreateOptionsMenu(Menu menu) {
		 
		 super.onCreateOptionsMenu(menu);
		 
		 // The Refresh item is added without an id. It is the only item, so onMenuItemSelected
		 // reloads no matter what was chosen.
		 menu.add(getResources().getString(R.string.refresh));		 

		 return true;
	}
	  public boolean onMenuItemSelected(int fid, MenuItem item) {
	  super.onMenuItemSelected(fid, item);      
	  // Reloading re-reads the extras and builds a new dialog and new clients. isConnected keeps
	  // its value from onCreate.
	  loadWebPage();
	  return true;
	 }	
	
	
}
