/*
 * Starts the main activity and checks tabs act1 to act5. Each must have its label, an icon and an
 * intent for the right screen, the news list must be first and current, and the ad container must
 * be present.
 */
package com.prilezo.navad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TabHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTabHost;

@RunWith(RobolectricTestRunner.class)
public class NavadMainActivityTest {

	@Test
	public void startsWithFiveTabsTheNewsTabCurrentAndTheAdArea() {
		NavadMainActivity main = Screens.main();
		ShadowTabHost tabHost = shadowOf(main.getTabHost());
		String[] labels = { "اخبار", "لیگ برتر", "دوربین نود", "نتایج زنده", "بیشتر" };
		// Tabs two to four all open webLoader, so only their intents' extras can tell those
		// screens apart.
		Class<?>[] screens = { MessageList.class, webLoader.class, webLoader.class, webLoader.class, More.class };
		for (int i = 0; i < 5; i++) {
			TabHost.TabSpec spec = tabHost.getSpecByTag("act" + (i + 1));
			assertEquals(labels[i], shadowOf(spec).getIndicatorLabel());
			assertNotNull(shadowOf(spec).getIndicatorIcon());
			assertEquals(screens[i].getName(), shadowOf(spec).getContentAsIntent().getComponent().getClassName());
		}
		assertEquals("act1", tabHost.getCurrentTabSpec().getTag());
		// Only the container's presence is checked, not any ad content.
		assertNotNull(main.findViewById(R.id.adwhirl_layout));
	}
}
