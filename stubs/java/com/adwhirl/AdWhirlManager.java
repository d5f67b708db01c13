// Stand-in for the AdWhirl ad SDK: there is no ad configuration to fetch or expire.
package com.adwhirl;

public class AdWhirlManager {

	/**
	 * Ignored; real AdWhirl caches fetched configuration this long.
	 */
	public static void setConfigExpireTimeout(long timeout) {}
}
