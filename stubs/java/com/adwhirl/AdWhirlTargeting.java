// Stand-in for the AdWhirl ad SDK: no ad is requested, so keywords go nowhere.
package com.adwhirl;

public class AdWhirlTargeting {

	/**
	 * Ignored; real AdWhirl passes these keywords to ad networks.
	 */
	public static void setKeywords(String keywords) {}
}
