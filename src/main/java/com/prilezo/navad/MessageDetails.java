/*
 * Shows one message as an HTML page in a WebView. onCreate reads the title, body and link strings
 * from the launching intent's extras, wraps them in a right-to-left HTML template and loads it. A
 * progress dialog is shown first and is closed by whichever callback fires first: progress
 * reaching 100, the page finishing, or a load error, which also shows a toast. If the title is
 * null or empty, a fixed error heading is loaded instead of the template.
 */
package com.prilezo.navad;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

/**
 * This class responsible to show HTML content to user.
 * It takes 3 arguments includes:
 * mTitle: The title of HTML message
 * mDesc: The body of HTML message
 * mLink: The refrence link of HTML message
 */
public class MessageDetails extends Activity{

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.messagedetails);
				
		// Get the WebView (layout) control
		WebView myWebView = (WebView) findViewById(R.id.myWebView);

		// Enable JavaScript support
		myWebView.getSettings().setJavaScriptEnabled(true);

		// Progress Dialog
		final ProgressDialog progressDialog = new ProgressDialog(this);
		
		// The horizontal bar displays the 0–100 values that onProgressChanged passes to
		// setProgress below.
		progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		progressDialog.setMessage("Loading...");
		progressDialog.setCancelable(true);
		progressDialog.show();
		
		myWebView.setWebChromeClient(new WebChromeClient() {
			public void onProgressChanged(WebView view, int progress) {
				progressDialog.setProgress(progress);
				
				// Closing here at 100 overlaps with the dismiss calls in onPageFinished and
				// onReceivedError, so the dialog goes away on whichever of these comes first.
				if (progressDialog.getProgress() == 100) {
					progressDialog.cancel();
					progressDialog.hide();
				}
			}
		});
		
		myWebView.setWebViewClient(new WebViewClient() {
			public void onReceivedError(WebView view, int errorCode,
					String description, String failingUrl) {
				progressDialog.dismiss();
				Toast.makeText(MessageDetails.this, "Oh no! " + description,
						Toast.LENGTH_SHORT).show();
			}

			public void onPageFinished(WebView view, String url) {
				progressDialog.dismiss();
			}
		});

		// Define web page to be loaded into the WebView control
		String myTitle = getIntent().getExtras().getString("mTitle");
		String myDesc = getIntent().getExtras().getString("mDesc");
		String myLink = getIntent().getExtras().getString("mLink");
		// The template is built before the title check. The title is used both as the page title
		// and as the heading, mDesc is inserted as-is so its markup renders, and the link sits in
		// a left-to-right block inside the right-to-left page.
		String myHTML = "<html dir=rtl><head><meta http-equiv='Content-Type' content='text/html; charset=UTF-8' /><title>"+myTitle+"</title></head><body><center><h3>"+myTitle+"</h3><hr></center>"+myDesc+"<br><br><hr><font size=2 dir=ltr>LINK: "+myLink+"</font></body></html>";
		
		// If is there any html to run, run it
		if (myTitle != null && !myTitle.equals("")){

			// Populate the WebView
			myWebView.loadDataWithBaseURL(null, myHTML, null, null, null);
			
		}else{
			// Reached when the mTitle extra is absent or empty; the template above is then
			// discarded.
			myWebView.loadDataWithBaseURL(null, "<h1>ERROR!</h1>", null, null, null);
		}
		
	}

	
}
