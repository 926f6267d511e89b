/*
 * Stand-in for the Baidu map SDK, which is not served by the package registries: only the members
 * the app calls. The real SDK loads its native map engine here; the stand-in has none to load.
 */
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

	public static void initialize(Context context) {
	}
}
