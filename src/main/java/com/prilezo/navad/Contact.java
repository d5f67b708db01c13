/*
 * Shows the contact layout and wires its two buttons, each to hand a fixed address to whichever
 * app takes ACTION_SENDTO; nothing is stored between taps.
 */
package com.prilezo.navad;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

/**
 * This activity lets the user reach the application's team by SMS or e-mail
 */
public class Contact extends Activity {

	private static final String SMS_NUMBER = "+989000000000";
	private static final String EMAIL = "info@navad-api.example";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.contact);

		Button btnSendSMS = (Button) findViewById(R.id.btnSendSMS);
		btnSendSMS.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The smsto: scheme makes Android offer a messaging app with the number filled in;
				// AboutContactTest expects exactly this data string.
				startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + SMS_NUMBER)));
			}
		});

		Button btnSendEmail = (Button) findViewById(R.id.btnSendEmail);
		btnSendEmail.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// mailto: with the same action picks an e-mail app instead.
				startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + EMAIL)));
			}
		});
	}
}
