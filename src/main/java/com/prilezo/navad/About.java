/*
 * Shows the fixed about screen by inflating its layout; it holds no state and handles no input.
 */
package com.prilezo.navad;

import android.app.Activity;
import android.os.Bundle;

/**
 * A simple activity that tells the user about the application
 */
public class About extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about);
	}
}
