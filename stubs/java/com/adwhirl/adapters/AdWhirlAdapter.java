// Stand-in for the AdWhirl ad SDK: there is no AdSense network behind it.
package com.adwhirl.adapters;

public class AdWhirlAdapter {

	/**
	 * Ignored; real AdWhirl forwards these to AdSense requests.
	 */
	public static void setGoogleAdSenseAppName(String name) {}

	public static void setGoogleAdSenseCompanyName(String name) {}

	public static void setGoogleAdSenseChannel(String channel) {}
}
