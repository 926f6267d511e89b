/*
 * Stand-in for the Baidu map SDK, which is not served by the package registries: only the members
 * the app calls.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/**
 * A change of the map's state: here only a new centre.
 */
public class MapStatusUpdate {

	final LatLng centre;

	MapStatusUpdate(LatLng centre) {
		this.centre = centre;
	}
}
