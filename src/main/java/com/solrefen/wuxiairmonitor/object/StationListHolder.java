package com.solrefen.wuxiairmonitor.object;

import java.io.Serializable;
import java.util.List;

/**
 * The current readings of all stations, as the data service sends them.
 */
public class StationListHolder implements Serializable {

	List<StationDetailVo> stationList;

	public List<StationDetailVo> getStationList() {
		return stationList;
	}

}
