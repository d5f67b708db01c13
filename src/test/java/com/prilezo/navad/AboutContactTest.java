/*
 * Walks from the fifth tab's More list into About and Contact. It checks that About's text begins
 * with the expected word and that each Contact button starts ACTION_SENDTO with its fixed smsto:
 * or mailto: data.
 */
package com.prilezo.navad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutContactTest {

	@Test
	public void aboutTellsOfTheAppAndContactButtonsStartTheSmsAndEmailIntents() {
		More more = Screens.tab("act5", More.class);
		// Row 0 of More leads to About and row 1 to Contact; open also asserts that each tap
		// targeted that class.
		About about = Screens.open(Screens.pick(more, 0), About.class);
		assertTrue(((TextView) about.findViewById(R.id.textView1)).getText().toString().startsWith("نود"));

		Contact contact = Screens.open(Screens.pick(more, 1), Contact.class);

		contact.findViewById(R.id.btnSendSMS).performClick();
		// getNextStartedActivity removes the intent it returns, so each click is read once and in
		// order.
		Intent sms = shadowOf(contact).getNextStartedActivity();
		assertEquals(Intent.ACTION_SENDTO, sms.getAction());
		assertEquals("smsto:+989000000000", sms.getDataString());

		contact.findViewById(R.id.btnSendEmail).performClick();
		Intent email = shadowOf(contact).getNextStartedActivity();
		assertEquals(Intent.ACTION_SENDTO, email.getAction());
		assertEquals("mailto:info@navad-api.example", email.getDataString());
	}
}
