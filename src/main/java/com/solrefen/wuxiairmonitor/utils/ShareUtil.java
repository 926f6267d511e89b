/*
 * Builds the content for sharing an air quality reading: a text made from a station's detail
 * values and a string template, a screenshot bitmap laid over a scaled background image, and a
 * configured OnekeyShare dialog. The background bitmap is decoded once on first use and kept in a
 * static field for later calls. Both share-dialog overloads fill the same title, links, site and
 * venue fields, differ in whether they set text or a captured view, and fall back to fixed
 * coordinates when no location is given.
 */
package com.solrefen.wuxiairmonitor.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.location.Location;
import android.view.View;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.solrefen.wuxiairmonitor.R;
import com.solrefen.wuxiairmonitor.object.StationDetailVo;

import java.text.SimpleDateFormat;

public class ShareUtil {
	/**
	 * Cached background, null until the first addBackgroundView call decodes it; it is public, so
	 * other code may also read or replace it.
	 */
	public static Bitmap bgBitMap;
	/**
	 * Shared formatter giving month, day and hour for the share text; year and minutes are
	 * dropped.
	 */
	private static SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日HH时");

	public static String getShareText(Context context, StationDetailVo detailVo) {
		String template = context.getString(R.string.share_template_text);
		String date = null;
		// Uses the reading's own time when present, otherwise the current time, so the text always
		// carries a date.
		if (detailVo.getPollutantDate() != null) {
			date = sdf.format(detailVo.getPollutantDate());
		} else {
			date = sdf.format(System.currentTimeMillis());
		}
		String suggestion;
		int grade = detailVo.getPrimaryPollutantGrade();
		String shareText;
		suggestion = AQIGradeUtil.getSuggestionByGrade(grade, context);
		if (grade == 1) {
			// good air quality: template without the primary pollutant type
			template = context.getString(R.string.share_template_good_text);

			shareText = String.format(template, date, detailVo.getStationName(),
					detailVo.getPrimaryPollutantAQI(), detailVo.getPrimaryPollutantQuality(),
					suggestion);
		} else {
			// Other grades use the main template, which takes one extra argument, the primary
			// pollutant type, between the quality label and the suggestion; the argument order
			// must match the template's placeholders.
			shareText = String.format(template, date, detailVo.getStationName(),
					detailVo.getPrimaryPollutantAQI(), detailVo.getPrimaryPollutantQuality(),
					detailVo.getPrimaryPollutantType(), suggestion);
		}
		return shareText;
	}

	public static Bitmap initTheBackgroundImage(Context context) {
		return BitmapFactory.decodeResource(context.getResources(), R.drawable.bg);
	}

	public static Bitmap addBackgroundView(Bitmap bitmap, Context context) {
		if (bgBitMap == null) {
			bgBitMap = initTheBackgroundImage(context);
		}
		// Each axis is scaled on its own so the background matches the screenshot's size exactly,
		// without keeping its aspect ratio; for example, a 720x1280 screenshot over a 360x640
		// background gives factors of 2.0 and 2.0 and a 720x1280 scaled background.
		float scaleWidth = ((float) bitmap.getWidth()) / bgBitMap.getWidth();
		float scaleHeight = ((float) bitmap.getHeight()) / bgBitMap.getHeight();
		Matrix matrix = new Matrix();
		matrix.postScale(scaleWidth, scaleHeight);
		Bitmap resizedBg = Bitmap.createBitmap(bgBitMap, 0, 0, bgBitMap.getWidth(),
				bgBitMap.getHeight(), matrix, true);

		// The output takes the screenshot's dimensions, so the screenshot decides the final image
		// size.
		Bitmap resultBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(),
				Bitmap.Config.ARGB_8888);

		Canvas canvas = new Canvas(resultBitmap);

		// The background is drawn first and the screenshot over it, so only transparent areas of
		// the screenshot let the background show.
		canvas.drawBitmap(resizedBg, 0, 0, null);
		canvas.drawBitmap(bitmap, 0, 0, null);
		// The scaled background and the caller's bitmap are recycled, so the caller must not draw or
		// reuse the bitmap it passed in; only the returned bitmap stays usable. At the background's
		// own size createBitmap hands back the kept background itself, which stays for later calls.
		if (resizedBg != bgBitMap) {
			resizedBg.recycle();
		}
		bitmap.recycle();
		return resultBitmap;
	}

	/**
	 * Opens the share dialog with the given text, using the location's coordinates when one is
	 * supplied.
	 */
	public static void callOneKeyShareUI(Context context, Bitmap bitmap, Location loc,
			String shareText) {
		OnekeyShare oks = new OnekeyShare();
		oks.setAddress("13800000000");
		oks.setTitle(context.getString(R.string.app_name));
		oks.setTitleUrl("http://www.semc.gov.cn/aqi/home/Index.aspx");
		oks.setText(shareText);
		oks.setUrl("http://www.semc.gov.cn/aqi/home/Index.aspx");
		oks.setComment(context.getString(R.string.share));
		oks.setSite(context.getString(R.string.app_name));
		oks.setSiteUrl("http://www.semc.gov.cn/aqi/home/Index.aspx");

		oks.setVenueName("Shanghai Air Quality Index");
		oks.setVenueDescription("This is an excellent app!");
		if (loc != null) {
			oks.setLatitude((float) loc.getLatitude());
			oks.setLongitude((float) loc.getLongitude());
		} else {
			// fallback coordinates when no location is available
			oks.setLatitude(31.25608f);
			oks.setLongitude(121.38571f);
		}
		oks.setSilent(false);
		oks.setDialogMode();
		oks.disableSSOWhenAuthorize();

		oks.show(context);
	}

	/**
	 * Shares a view instead of text: pageView becomes the shared image only when captureView is
	 * true, but it is always used as the edit page background. The caller chooses silent mode and,
	 * when not null, a target platform; a null platform leaves it unset.
	 */
	public static void callOneKeyShareUI(boolean silent, String platform, boolean captureView,
			Context context, View pageView, Location loc) {
		OnekeyShare oks = new OnekeyShare();
		oks.setAddress("13800000000");
		oks.setTitle(context.getString(R.string.app_name));
		oks.setTitleUrl("http://www.semc.gov.cn/aqi/home/Index.aspx");
		if (captureView) {
			oks.setViewToShare(pageView);
		}

		oks.setUrl("http://www.semc.gov.cn/aqi/home/Index.aspx");
		oks.setComment(context.getString(R.string.share));
		oks.setSite(context.getString(R.string.app_name));
		oks.setSiteUrl("http://www.semc.gov.cn/aqi/home/Index.aspx");

		oks.setVenueName("Shanghai Air Quality Index");
		oks.setVenueDescription("This is an excellent app!");
		if (loc != null) {
			oks.setLatitude((float) loc.getLatitude());
			oks.setLongitude((float) loc.getLongitude());
		} else {
			// fallback coordinates when no location is available
			oks.setLatitude(31.25608f);
			oks.setLongitude(121.38571f);
		}
		oks.setSilent(silent);
		if (platform != null) {
			oks.setPlatform(platform);
		}
		oks.setDialogMode();
		oks.disableSSOWhenAuthorize();
		oks.setEditPageBackground(pageView);

		oks.show(context);
	}
}
