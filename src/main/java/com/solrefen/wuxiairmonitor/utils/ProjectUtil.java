package com.solrefen.wuxiairmonitor.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.solrefen.wuxiairmonitor.object.StationIdSP;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the chosen station ids in SharedPreferences, as a StationIdSP in JSON.
 */
public class ProjectUtil {

	private static final String PREFERENCE_NAME = "station_ids";
	private static final String KEY_ID_LIST = "id_list";

	/**
	 * Returns the saved ids, or an empty list when nothing is saved yet.
	 */
	public static List<String> getIdListSharedPreference(Context context) {
		String json = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)
				.getString(KEY_ID_LIST, null);
		if (json == null) {
			return new ArrayList<String>();
		}
		return new Gson().fromJson(json, StationIdSP.class).getIdAndOrder();
	}

	public static void setIdListSharedPreference(Context context, List<String> idList) {
		StationIdSP sp = new StationIdSP();
		sp.setIdAndOrder(idList);
		SharedPreferences.Editor editor = context.getSharedPreferences(PREFERENCE_NAME,
				Context.MODE_PRIVATE).edit();
		editor.putString(KEY_ID_LIST, new Gson().toJson(sp));
		editor.commit();
	}
}
