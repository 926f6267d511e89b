package com.solrefen.wuxiairmonitor;

/**
 * Settings shared by the activities.
 */
public interface Constants {

	/**
	 * The air-quality data service's current station readings; points at this machine, where the
	 * stand-in in stubs/ serves them.
	 */
	String STATION_LIST_URL = "http://127.0.0.1:8086/stationList";
}
