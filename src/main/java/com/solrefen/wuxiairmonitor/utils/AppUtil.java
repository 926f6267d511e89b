package com.solrefen.wuxiairmonitor.utils;

import android.content.Context;

public class AppUtil {

	/**
	 * Converts dp to pixels by the screen's density, rounded.
	 */
	public static int dip2px(Context context, float dpValue) {
		float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dpValue * scale + 0.5f);
	}
}
