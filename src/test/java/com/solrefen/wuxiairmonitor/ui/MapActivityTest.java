/*
 * Opens MapActivity under Robolectric with four readings parsed by Gson into a StationListHolder,
 * passed under the extra key that WuxiActivity writes. The tests read the map view's TextView
 * children as labels, giving text and background colour, press the pollutant type buttons to
 * switch what the labels show, and check the result, the finishing and the release of overlays.
 * Expected colours are AQIGradeUtil's grade colours: 荣巷 at AQI grade 2 is e0c000 and 宜城 at grade 4
 * is ff0000; under CO their grades 1 and 3 give 00b050 and ff7e00.
 */
package com.solrefen.wuxiairmonitor.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.solrefen.wuxiairmonitor.R;
import com.solrefen.wuxiairmonitor.object.StationListHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MapActivityTest {

	/**
	 * Gson's lenient parsing accepts the unquoted keys and the single quotes. Keys left out stay
	 * 0, so 旺庄 has grade 0 and 市监测中心 has no AQI; neither is among the visible labels the tests
	 * expect.
	 */
	private static final String READINGS = "{stationList: ["
			+ "{stationID: '1183', stationName: '荣巷', latitude: 31.56, longitude: 120.24,"
			+ " primaryPollutantAQI: 75, primaryPollutantValue: 55.0, primaryPollutantGrade: 2,"
			+ " coValue: 0.8, coGrade: 1},"
			+ "{stationID: '201', stationName: '市监测中心', latitude: 31.57, longitude: 120.3,"
			+ " primaryPollutantValue: 80.0, primaryPollutantGrade: 2, coValue: 0.85, coGrade: 1},"
			+ "{stationID: '1186', stationName: '旺庄', latitude: 31.55, longitude: 120.36,"
			+ " primaryPollutantValue: 0.0, primaryPollutantGrade: 0},"
			+ "{stationID: '1188', stationName: '宜城', latitude: 31.36, longitude: 119.82,"
			+ " primaryPollutantAQI: 160, primaryPollutantValue: 122.0, primaryPollutantGrade: 4,"
			+ " coValue: 1.25, coGrade: 3}]}";

	private static ActivityController<MapActivity> mapController() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), MapActivity.class);
		// The key must match the one WuxiActivity writes, spelled as it stands.
		intent.putExtra("map_actity_extra", new Gson().fromJson(READINGS, StationListHolder.class));
		return Robolectric.buildActivity(MapActivity.class, intent);
	}

	private static MapActivity openMap() {
		return mapController().setup().get();
	}

	/** The map's visible labels: text and background colour. */
	private static List<String> labels(MapActivity activity) {
		ViewGroup map = (ViewGroup) activity.findViewById(R.id.bmapView);
		List<String> labels = new ArrayList<String>();
		for (int i = 0; i < map.getChildCount(); i++) {
			// The cast requires every child of the map view to be a TextView label.
			TextView label = (TextView) map.getChildAt(i);
			// Labels kept from another type remain children but hidden, so they are skipped here.
			if (label.getVisibility() == View.VISIBLE) {
				labels.add(label.getText() + " "
						+ Integer.toHexString(((ColorDrawable) label.getBackground()).getColor()));
			}
		}
		return labels;
	}

	private static boolean highlighted(MapActivity activity, int id) {
		View type = activity.findViewById(id);
		// A type counts as highlighted unless its background is a transparent ColorDrawable; any
		// drawable other than a plain colour counts as highlighted.
		return !(type.getBackground() instanceof ColorDrawable)
				|| ((ColorDrawable) type.getBackground()).getColor() != Color.TRANSPARENT;
	}

	@Test
	public void labelsFollowThePressedTypeAndBottomButtonsReturn() {
		MapActivity activity = openMap();
		assertEquals("[荣巷 75 ffe0c000, 宜城 160 ffff0000]", labels(activity).toString());
		assertTrue(highlighted(activity, R.id.txt4_aqi));

		activity.findViewById(R.id.txt4_co).performClick();
		// CO values show with three decimals: 0.8 becomes 0.800, 1.25 becomes 1.250.
		assertEquals("[荣巷 0.800 ff00b050, 宜城 1.250 ffff7e00]", labels(activity).toString());
		int[] types = { R.id.txt4_aqi, R.id.txt4_pm25, R.id.txt4_pm10, R.id.txt4_o3, R.id.txt4_co,
				R.id.txt4_so2, R.id.txt4_no2 };
		// Only the pressed CO type may be highlighted; every other type must be plain.
		for (int type : types) {
			assertEquals(type == R.id.txt4_co, highlighted(activity, type));
		}

		// This bottom button ends the map with result code 2001 and the action to_c.
		activity.findViewById(R.id.btn4_frag3).performClick();
		assertEquals(2001, shadowOf(activity).getResultCode());
		assertEquals("to_c", shadowOf(activity).getResultIntent().getAction());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void aTypeShownBeforeComesBackFromItsLayerAndBackIsSwallowed() {
		ActivityController<MapActivity> controller = mapController().setup();
		MapActivity activity = controller.get();
		// Shows PM2.5, then goes back to AQI; the count below of four children means two visible
		// AQI labels and two others left hidden.
		activity.findViewById(R.id.txt4_pm25).performClick();
		activity.findViewById(R.id.txt4_aqi).performClick();

		assertEquals("[荣巷 75 ffe0c000, 宜城 160 ffff0000]", labels(activity).toString());
		assertEquals(4, ((ViewGroup) activity.findViewById(R.id.bmapView)).getChildCount());
		// True with the activity still running shows the back key is consumed.
		assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK,
				new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertFalse(activity.isFinishing());

		// Closing the screen releases the map's overlays.
		controller.pause().stop().destroy();
		assertEquals(0, ((ViewGroup) activity.findViewById(R.id.bmapView)).getChildCount());
	}
}
