/*
 * Stand-in for the Baidu map SDK, which is not served by the package registries: only the members
 * the app calls.
 */
package com.baidu.mapapi.map;

import android.view.View;

/**
 * An overlay that BaiduMap added: the label MapView shows for it.
 */
public class Overlay {

	final View label;

	Overlay(View label) {
		this.label = label;
	}

	public void setVisible(boolean visible) {
		label.setVisibility(visible ? View.VISIBLE : View.GONE);
	}
}
