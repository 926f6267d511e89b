/*
 * Stand-in for the Baidu map SDK, which is not served by the package registries: only the members
 * the app calls. It keeps the centre and hands each text overlay to its MapView as a label; there
 * are no map tiles and no animation.
 */
package com.baidu.mapapi.map;

import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;

public class BaiduMap {

	final MapView mapView;
	LatLng centre = new LatLng(0, 0);

	BaiduMap(MapView mapView) {
		this.mapView = mapView;
	}

	public void animateMapStatus(MapStatusUpdate update) {
		centre = update.centre;
		mapView.requestLayout();
	}

	public Overlay addOverlay(OverlayOptions options) {
		TextOptions textOptions = (TextOptions) options;
		TextView label = new TextView(mapView.getContext());
		label.setText(textOptions.text);
		label.setBackgroundColor(textOptions.bgColor);
		label.setTextColor(textOptions.fontColor);
		label.setTextSize(TypedValue.COMPLEX_UNIT_PX, textOptions.fontSize);
		label.setTag(textOptions.position);
		mapView.addView(label, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		Overlay overlay = new Overlay(label);
		overlay.setVisible(textOptions.visible);
		return overlay;
	}
}
