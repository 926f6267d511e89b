/*
 * Stand-in for the Baidu map SDK, which is not served by the package registries: only the members
 * the app calls.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/**
 * A text label at a point of the map; sizes are in pixels.
 */
public class TextOptions extends OverlayOptions {

	int bgColor;
	int fontSize;
	int fontColor;
	String text;
	LatLng position;
	boolean visible = true;

	public TextOptions bgColor(int bgColor) {
		this.bgColor = bgColor;
		return this;
	}

	public TextOptions fontSize(int fontSize) {
		this.fontSize = fontSize;
		return this;
	}

	public TextOptions fontColor(int fontColor) {
		this.fontColor = fontColor;
		return this;
	}

	public TextOptions text(String text) {
		this.text = text;
		return this;
	}

	public TextOptions position(LatLng position) {
		this.position = position;
		return this;
	}

	public TextOptions visible(boolean visible) {
		this.visible = visible;
		return this;
	}
}
