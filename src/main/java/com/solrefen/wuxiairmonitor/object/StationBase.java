/*
 * Holds one row of the station table as DBManager reads it: id, name and area, where only the area
 * can change after construction.
 */
package com.solrefen.wuxiairmonitor.object;

/**
 * A monitoring station of the bundled station database.
 */
public class StationBase {

	String id;
	String name;
	String area;

	public StationBase(String id, String name, String area) {
		this.id = id;
		this.name = name;
		this.area = area;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getArea() {
		return area;
	}

	public void setArea(String area) {
		this.area = area;
	}

}
