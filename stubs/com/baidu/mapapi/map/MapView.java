/*
 * Stand-in for the Baidu map SDK, which is not served by the package registries: only the members
 * the app calls. It draws no tiles: each text overlay is a plain label, centred on its position,
 * with the map's centre in the middle of the view and one degree across its width.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.baidu.mapapi.model.LatLng;

public class MapView extends FrameLayout {

	private final BaiduMap map = new BaiduMap(this);

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public BaiduMap getMap() {
		return map;
	}

	/** The labels need no drawing thread, so there is nothing to start again. */
	public void onResume() {
	}

	/** The labels need no drawing thread, so there is nothing to stop. */
	public void onPause() {
	}

	/** Releases the overlays' labels. */
	public void onDestroy() {
		removeAllViews();
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		float pixelsPerDegree = getWidth();
		for (int i = 0; i < getChildCount(); i++) {
			View label = getChildAt(i);
			LatLng position = (LatLng) label.getTag();
			float x = getWidth() / 2f
					+ (float) (position.longitude - map.centre.longitude) * pixelsPerDegree;
			float y = getHeight() / 2f
					- (float) (position.latitude - map.centre.latitude) * pixelsPerDegree;
			label.setTranslationX(x - label.getWidth() / 2f);
			label.setTranslationY(y - label.getHeight() / 2f);
		}
	}
}
