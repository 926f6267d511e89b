/*
 * Checks ShareUtil's share text, its picture with background and its share dialogs under
 * Robolectric, with a plain Activity as context. The share text is built from a StationDetailVo
 * parsed by Gson. The dialogs go through OnekeyShare, whose show starts Android's chooser around
 * an ACTION_SEND intent, which the test reads back from the chooser's EXTRA_INTENT.
 */
package com.solrefen.wuxiairmonitor.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

import com.google.gson.Gson;
import com.solrefen.wuxiairmonitor.object.StationDetailVo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.text.SimpleDateFormat;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class ShareUtilTest {

	/**
	 * A fresh bare Activity per test serves as the Context and as the starter of the chooser
	 * intents.
	 */
	private final Activity activity = Robolectric.setupActivity(Activity.class);

	private static StationDetailVo station(String json) {
		return new Gson().fromJson(json, StationDetailVo.class);
	}

	@Test
	public void shareTextFollowsTheGrade() {
		// Grade 2 adds the primary pollutant after the quality and ends with the grade's
		// suggestion; the date is written as month, day and hour.
		assertEquals("12月16日10时，荣巷空气质量指数(AQI)为75，空气质量良，首要污染物为PM2.5。极少数异常敏感人群应减少户外活动",
				ShareUtil.getShareText(activity, station("{stationName: '荣巷',"
						+ " pollutantDate: 'Dec 16, 2026 10:00:00 AM', primaryPollutantAQI: 75,"
						+ " primaryPollutantGrade: 2, primaryPollutantQuality: '良',"
						+ " primaryPollutantType: 'PM2.5'}")));

		// Good air leaves out the pollutant; with no date the text takes the current hour.
		String now = new SimpleDateFormat("MM月dd日HH时").format(new Date());
		assertEquals(now + "，东亭空气质量指数(AQI)为42，空气质量优。各类人群可正常活动",
				ShareUtil.getShareText(activity, station("{stationName: '东亭',"
						+ " primaryPollutantAQI: 42, primaryPollutantGrade: 1,"
						+ " primaryPollutantQuality: '优', primaryPollutantType: 'PM10'}")));
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void pictureLiesOverTheStretchedBackground() {
		// Only the left half is painted red; the right half stays transparent, so the background
		// can show through there.
		Bitmap picture = Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888);
		for (int x = 0; x < 50; x++) {
			for (int y = 0; y < 50; y++) {
				picture.setPixel(x, y, Color.RED);
			}
		}
		Bitmap shared = ShareUtil.addBackgroundView(picture, activity);

		// The result keeps the picture's size, 100 by 50, with the background stretched to fit it.
		assertEquals(100, shared.getWidth());
		assertEquals(50, shared.getHeight());
		assertEquals(Color.RED, shared.getPixel(10, 10));
		// (90, 40) lies in the transparent half, so it must carry the background's colour.
		assertEquals(0xFF87CEEB, shared.getPixel(90, 40));

		// A picture of the background's own size leaves the kept background usable.
		for (int i = 0; i < 2; i++) {
			// Runs twice, so the second call must still draw over the background the first call
			// used.
			shared = ShareUtil.addBackgroundView(Bitmap.createBitmap(36, 64,
					Bitmap.Config.ARGB_8888), activity);
			assertEquals(0xFF87CEEB, shared.getPixel(30, 60));
		}
	}

	@Test
	public void shareDialogsHandOnTheTextOrTheLink() {
		// With a text given, EXTRA_TEXT carries exactly that text.
		ShareUtil.callOneKeyShareUI(activity, null, null, "荣巷 AQI 75");
		Intent send = shadowOf(activity).getNextStartedActivity()
				.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("荣巷 AQI 75", send.getStringExtra(Intent.EXTRA_TEXT));

		// With no text, OnekeyShare.show falls back to the link, so EXTRA_TEXT carries the address
		// that ShareUtil sets.
		ShareUtil.callOneKeyShareUI(false, null, true, activity, new View(activity), null);
		send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("http://www.semc.gov.cn/aqi/home/Index.aspx",
				send.getStringExtra(Intent.EXTRA_TEXT));
	}
}
