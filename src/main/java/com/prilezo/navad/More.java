/*
 * Lists the entries of the morelist string array and, when one is tapped, starts a screen chosen
 * by the tapped row's position. Rows 0, 1 and 3 open About, Contact and leagues with no extras.
 * Rows 2 and 4 open webLoader with extras that decide how it loads content. Positions above 4 do
 * nothing, so the order of the array resource must match these branches.
 */
package com.prilezo.navad;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * A simple activity to show other features of the application to user
 */
public class More extends ListActivity {
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.more);
        
        // Each array element becomes one row in the platform's single-text-line layout, so the row
        // position equals the array index tested in onListItemClick.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, getResources().getStringArray(R.array.morelist));
        
        setListAdapter(adapter);
    }
	
	@Override       
	 protected void onListItemClick(ListView l, View v, int position, long id) {    
	  super.onListItemClick(l, v, position, id);          
	     
	  if(position == 0)
      {
  		Intent myintent = new Intent(this, About.class);
		startActivity(myintent);
        
      } else if(position == 1)
      {
  		Intent myintent = new Intent(this, Contact.class);
		startActivity(myintent);	  
		  
      } else if(position == 2)
      {
  		// webLoader fetches myURL, keeps the text between myStartString and myEndString, and wraps
  		// it in myStartHTML and myEndHTML. The start HTML repeats the start marker because the cut
  		// drops it. Its base href makes relative links resolve against the fetched site, and
  		// WideView turns on overview mode.
  		Intent myintent = new Intent(this, webLoader.class);
		myintent.putExtra("myURL", "http://90tv.ir/");
		myintent.putExtra("myStartString", "<h2><span id=\"block_logo\">\u0628\u0631\u0646\u062f\u06af\u0627\u0646 \u0645\u0633\u0627\u0628\u0642\u0647 \u067e\u064a\u0627\u0645\u0643</span>");
		myintent.putExtra("myEndString", "<td class=\"left_side\">");
		myintent.putExtra("myStartHTML", "<html dir=rtl><meta http-equiv='Content-Type' content='text/html; charset=UTF-8' /><link type=\"text/css\" rel=\"stylesheet\" media=\"all\" href=\"file:///android_asset/css.css\" /><head><base href=\"http://90tv.ir/\" /></head><div class=\"right_side\"><h2><span id=\"block_logo\">\u0628\u0631\u0646\u062f\u06af\u0627\u0646 \u0645\u0633\u0627\u0628\u0642\u0647 \u067e\u064a\u0627\u0645\u0643</span>");
		myintent.putExtra("myEndHTML", "");
		myintent.putExtra("WideView", "true");
		startActivity(myintent);	
		  
      } else if(position == 3)
      {
    	Intent myintent = new Intent(this, leagues.class);
  		startActivity(myintent);

      } else if(position == 4)
      {
  		// Only myURL is given, with no markers and no myCustom, so webLoader loads this address
  		// directly in its WebView.
  		Intent myintent = new Intent(this, webLoader.class);
		myintent.putExtra("myURL", "http://navad-api.example/NAVAD/Video/V1/");
		startActivity(myintent);	  
		  
      }
	 }	
	
	
	
}
