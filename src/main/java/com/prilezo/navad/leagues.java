/*
 * Lists league names from the leagues array. Tapping one opens webLoader on a server script,
 * passing the matching leaguesLINK entry as its url parameter and the matching leaguesIMAGE asset
 * as the page background. The three arrays are read with the same position, so they must keep the
 * same length and order.
 */
package com.prilezo.navad;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * This activity lists football leagues from all over the world and shows the data of the chosen one
 */
public class leagues extends ListActivity {
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.league);
        
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, getResources().getStringArray(R.array.leagues));
        
        setListAdapter(adapter);
    }
	
	@Override       
	 protected void onListItemClick(ListView l, View v, int position, long id) {    
	  super.onListItemClick(l, v, position, id);          
	  // Both arrays are reloaded on every click and indexed by the clicked position. If either
	  // array is shorter than leagues, the lookup throws ArrayIndexOutOfBoundsException.
	  String[] leagueLink = getResources().getStringArray(R.array.leaguesLINK);
	  String[] imageLink = getResources().getStringArray(R.array.leaguesIMAGE);
	  
	  // then pass it to webLoader class
		Intent myintent = new Intent(this, webLoader.class);
		// The link entry is appended to the query string exactly as it appears in the resource.
		myintent.putExtra("myURL", "http://navad-api.example/NAVAD/leagues/getOtherLeaguesData.php?url="+leagueLink[position]);
		// The markers are empty, but myCustom is "true", so webLoader still fetches the page and
		// wraps the whole response without cutting it.
		myintent.putExtra("myStartString", "");
		myintent.putExtra("myEndString", "");
		myintent.putExtra("myStartHTML", "<html dir=rtl><meta http-equiv='Content-Type' content='text/html; charset=UTF-8' /><style>html {background: url('file:///android_asset/"+imageLink[position]+"') no-repeat center center fixed;-webkit-background-size: cover;-moz-background-size: cover;-o-background-size: cover;background-size: cover;}</style><link type=\"text/css\" rel=\"stylesheet\" media=\"all\" href=\"file:///android_asset/css2.css\" /><head><base href=\"http://varzesh3.com/\" /></head>");
		myintent.putExtra("myEndHTML", "");
		myintent.putExtra("myCustom", "true");
		myintent.putExtra("WideView", "true");
		startActivity(myintent);	  
	 }	
}
