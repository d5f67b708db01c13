package com.prilezo.navad;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ContactTest {

	@Test
	public void contactButtonsStartTheSmsAndEmailIntents() {
		Contact contact = Screens.open(Screens.pick(Screens.tab("act5", More.class), 1), Contact.class);

		contact.findViewById(R.id.btnSendSMS).performClick();
		Intent sms = shadowOf(contact).getNextStartedActivity();
		assertEquals(Intent.ACTION_SENDTO, sms.getAction());
		assertEquals("smsto:+989000000000", sms.getDataString());

		contact.findViewById(R.id.btnSendEmail).performClick();
		Intent email = shadowOf(contact).getNextStartedActivity();
		assertEquals(Intent.ACTION_SENDTO, email.getAction());
		assertEquals("mailto:info@navad-api.example", email.getDataString());
	}
}
