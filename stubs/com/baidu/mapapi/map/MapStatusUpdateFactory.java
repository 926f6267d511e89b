/*
 * Stand-in for the Baidu map SDK, which is not served by the package registries: only the members
 * the app calls.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MapStatusUpdateFactory {

	public static MapStatusUpdate newLatLng(LatLng centre) {
		return new MapStatusUpdate(centre);
	}
}
