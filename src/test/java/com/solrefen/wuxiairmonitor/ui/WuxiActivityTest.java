/*
 * Checks WuxiActivity's map button against AirQualityServer started on the port of
 * Constants.STATION_LIST_URL, and against nothing listening there. Since openMap runs on a
 * background thread and posts back to the UI thread, idleUntil polls and drains the main looper
 * until a started activity or a toast appears. The first test also checks that the readings reach
 * MapActivity's intent intact and that the add button opens AddStationActivity; the second, that
 * the network error toast shows and nothing starts.
 */
package com.solrefen.wuxiairmonitor.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.solrefen.wuxiairmonitor.Constants;
import com.solrefen.wuxiairmonitor.R;
import com.solrefen.wuxiairmonitor.object.StationDetailVo;
import com.solrefen.wuxiairmonitor.object.StationListHolder;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import airservice.AirQualityServer;

@RunWith(RobolectricTestRunner.class)
public class WuxiActivityTest {

	/** Lets the main looper run what the background thread posts, until the condition holds. */
	private static void idleUntil(Callable<Boolean> condition) throws Exception {
		// Gives up after 10 seconds rather than hanging; the assertions that follow then fail
		// instead.
		long end = System.currentTimeMillis() + 10000;
		while (!condition.call() && System.currentTimeMillis() < end) {
			Thread.sleep(20);
			// runOnUiThread from another thread posts to the main looper, which Robolectric runs
			// here only when idled, so the posted work would never happen without this.
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	@Test
	public void mapOpensWithTheServedReadings() throws Exception {
		// The port comes from the URL constant, so the app reaches this server.
		HttpServer server = AirQualityServer.start("stubs/readings.json",
				new URL(Constants.STATION_LIST_URL).getPort());
		try {
			WuxiActivity activity = Robolectric.setupActivity(WuxiActivity.class);
			final ShadowActivity shadow = shadowOf(activity);
			activity.findViewById(R.id.btn_bottom_4).performClick();
			idleUntil(() -> shadow.peekNextStartedActivity() != null);

			Intent started = shadow.getNextStartedActivity();
			assertEquals(MapActivity.class.getName(), started.getComponent().getClassName());
			StationListHolder holder = (StationListHolder) started
					.getSerializableExtra("map_actity_extra");
			List<String> ids = new ArrayList<String>();
			for (StationDetailVo station : holder.getStationList()) {
				ids.add(station.getStationID() + " " + station.getStationName());
			}
			// All eight served stations arrive, in the order of the served file.
			assertEquals("[1183 荣巷, 1184 漆塘, 1185 东亭, 1186 旺庄, 1187 澄东, 1188 宜城, 1190 全市均值, "
					+ "201 市监测中心]", ids.toString());

			activity.findViewById(R.id.btn_add).performClick();
			assertEquals(AddStationActivity.class.getName(), shadow.getNextStartedActivity()
					.getComponent().getClassName());
		} finally {
			// Stopping in finally frees the port, so the other test finds nothing listening there.
			server.stop(0);
		}
	}

	@Test
	public void unreachableServiceShowsTheNetworkErrorAndStays() throws Exception {
		// No server runs here, so opening the URL throws an IOException and openMap takes its
		// toast path.
		WuxiActivity activity = Robolectric.setupActivity(WuxiActivity.class);
		activity.findViewById(R.id.btn_bottom_4).performClick();
		idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);

		assertEquals(activity.getString(R.string.network_error), ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(activity).getNextStartedActivity());
	}
}
