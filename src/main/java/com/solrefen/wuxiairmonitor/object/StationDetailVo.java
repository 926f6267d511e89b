/*
 * Carries one station's reading as Gson fills it, by field name, from the data service's JSON;
 * there are no setters, so a JSON key that matches no field name is dropped and the field keeps
 * its default of 0 or null. Being Serializable lets a StationListHolder of these travel as an
 * Intent extra from WuxiActivity to MapActivity.
 */
package com.solrefen.wuxiairmonitor.object;

import java.io.Serializable;
import java.util.Date;

/**
 * One station's current reading: the primary pollutant's index and each pollutant's value and
 * grade (1 to 6; 0 when there is no data).
 */
public class StationDetailVo implements Serializable {

	String stationID;
	String stationName;
	double latitude;
	double longitude;
	/**
	 * Parsed by Gson's default date format; stays null when the JSON has no such key, as in
	 * ShareUtilTest's second case.
	 */
	Date pollutantDate;
	/**
	 * Stays 0 when the key is absent, as for 市监测中心 in MapActivityTest's readings.
	 */
	int primaryPollutantAQI;
	double primaryPollutantValue;
	/**
	 * MapActivityTest expects each label's colour to be AQIGradeUtil's colour for this grade, e.g.
	 * grade 2 gives e0c000; grade 0 is the no-data case.
	 */
	int primaryPollutantGrade;
	String primaryPollutantQuality;
	String primaryPollutantType;
	double pm25Value;
	int pm25Grade;
	double pm10Value;
	int pm10Grade;
	double o3Value;
	int o3Grade;
	double coValue;
	int coGrade;
	double so2Value;
	int so2Grade;
	double no2Value;
	int no2Grade;

	public String getStationID() {
		return stationID;
	}

	public String getStationName() {
		return stationName;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public Date getPollutantDate() {
		return pollutantDate;
	}

	public int getPrimaryPollutantAQI() {
		return primaryPollutantAQI;
	}

	public double getPrimaryPollutantValue() {
		return primaryPollutantValue;
	}

	public int getPrimaryPollutantGrade() {
		return primaryPollutantGrade;
	}

	public String getPrimaryPollutantQuality() {
		return primaryPollutantQuality;
	}

	public String getPrimaryPollutantType() {
		return primaryPollutantType;
	}

	public double getPm25Value() {
		return pm25Value;
	}

	public int getPm25Grade() {
		return pm25Grade;
	}

	public double getPm10Value() {
		return pm10Value;
	}

	public int getPm10Grade() {
		return pm10Grade;
	}

	public double getO3Value() {
		return o3Value;
	}

	public int getO3Grade() {
		return o3Grade;
	}

	public double getCoValue() {
		return coValue;
	}

	public int getCoGrade() {
		return coGrade;
	}

	public double getSo2Value() {
		return so2Value;
	}

	public int getSo2Grade() {
		return so2Grade;
	}

	public double getNo2Value() {
		return no2Value;
	}

	public int getNo2Grade() {
		return no2Grade;
	}

}
