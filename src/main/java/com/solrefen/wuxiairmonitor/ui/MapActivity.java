/*
 * Shows the stations passed in the launching intent as text labels on a Baidu map that opens
 * centred on fixed coordinates, with one label layer per pollutant type. Tapping a type TextView
 * calls drawAType with that view's text. drawAType builds a type's labels once, caches the
 * returned Overlay objects in markMap, and on later taps only toggles visibility between the
 * cached layer for currentType and the requested layer. The four bottom buttons finish this
 * activity with result code 2001 and an action string naming the target screen. In onCreate,
 * initButton and initData must run before drawAType, which needs txtaqi and markMap.
 */
package com.solrefen.wuxiairmonitor.ui;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.TextOptions;
import com.baidu.mapapi.model.LatLng;
import com.solrefen.wuxiairmonitor.Constants;
import com.solrefen.wuxiairmonitor.R;
import com.solrefen.wuxiairmonitor.object.StationDetailVo;
import com.solrefen.wuxiairmonitor.object.StationListHolder;
import com.solrefen.wuxiairmonitor.utils.AQIGradeUtil;
import com.solrefen.wuxiairmonitor.utils.AppUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 地图展示界面
 */
public class MapActivity extends Activity implements Constants {

	MapView mMapView;
	BaiduMap mBaiduMap;
	ActionBar actionBar;
	TextView txtaqi, txtpm25, txtpm10, txto3, txtco, txtso2, txtno2;
	LinearLayout button1, button2, button3, button5;
	View.OnClickListener bottomListener;

	List<StationDetailVo> stationList = null;
	/**
	 * Maps a type name to the overlays created for it; an entry is added the first time that type
	 * is drawn and is then reused.
	 */
	Map<String, List<Overlay>> markMap = null;
	List<Overlay> currentOverlay = null;
	/**
	 * The name of the layer currently shown; it is null until the first drawAType call.
	 */
	String currentType = null;

	/**
	 * The tapped view's text is used as the type key, so it must match a case label such as "AQI"
	 * or "PM2.5"; any other text falls to the default branches, which use the primary pollutant's
	 * value and grade.
	 */
	View.OnClickListener typeListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			TextView tv = (TextView) v;
			drawAType(tv.getText().toString());
			// Every button background is cleared before the tapped one is highlighted, so exactly
			// one stays marked.
			resetTextBG();
			tv.setBackgroundResource(R.drawable.shp_btn_bg);
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 在使用SDK各组件之前初始化context信息，传入ApplicationContext
		SDKInitializer.initialize(getApplicationContext());

		setContentView(R.layout.activity_map);

		initButton();
		initData();

		// 获取地图控件引用
		mMapView = findViewById(R.id.bmapView);
		mBaiduMap = mMapView.getMap();

		// 定位无锡
		LatLng point = new LatLng(31.4867, 120.2690);
		// 以地图动画的方式过渡到某个经纬度
		MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(point);
		mBaiduMap.animateMapStatus(u);
		// 添加标记
		drawAType("AQI");
		txtaqi.setBackgroundResource(R.drawable.shp_btn_bg);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// MapView needs the activity lifecycle forwarded to it; onPause and onDestroy below do the
		// same.
		mMapView.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		mMapView.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// 释放地图资源
		mMapView.onDestroy();
	}

	private void initData() {
		// Needs the "map_actity_extra" extra; without it listHolder is null and the next line
		// throws.
		StationListHolder listHolder = (StationListHolder) this.getIntent()
				.getSerializableExtra("map_actity_extra");
		stationList = listHolder.getStationList();
		markMap = new HashMap<String, List<Overlay>>();
	}

	private void drawPoint() {
		for (StationDetailVo station : stationList) {
			if (station.getStationID().equalsIgnoreCase("201")) {
				continue;
			}
			if (station.getPrimaryPollutantGrade() == 0) {
				continue;
			}
			int grade = station.getPrimaryPollutantGrade();
			LatLng point = new LatLng(station.getLatitude(),
					station.getLongitude());
			// 标记文字
			OverlayOptions ooText = new TextOptions()
					.bgColor(AQIGradeUtil.getStationColorByGrade(grade))
					.fontSize(AppUtil.dip2px(this, 20.0F)).fontColor(Color.WHITE)
					.text(station.getStationName() + " "
							+ station.getPrimaryPollutantAQI())
					.position(point);
			mBaiduMap.addOverlay(ooText);
		}
	}

	/**
	 * AQI is the station's index, as a double so that getLabelValueByType can cut it. CO keeps three
	 * decimals, for example 0.8 becomes "0.800" in the default locale. Other types are
	 * string-concatenated, and unknown names fall back to the primary value.
	 */
	private String getValueByType(StationDetailVo station, String typename) {
		String s = null;
		switch (typename) {
		case "AQI":
			s = (double) station.getPrimaryPollutantAQI() + "";
			break;
		case "PM2.5":
			s = station.getPm25Value() + "";
			break;
		case "PM10":
			s = station.getPm10Value() + "";
			break;
		case "O3":
			s = station.getO3Value() + "";
			break;
		case "CO":
			s = String.format("%.3f", station.getCoValue());
			break;
		case "SO2":
			s = station.getSo2Value() + "";
			break;
		case "NO2":
			s = station.getNo2Value() + "";
			break;
		default:
			s = station.getPrimaryPollutantValue() + "";
			break;
		}
		return s;
	}

	/**
	 * Drops everything from the first dot onward for every type except CO. For example, an AQI of
	 * 57 becomes "57.0" in getValueByType and then "57" here, while CO keeps "0.800".
	 */
	private String getLabelValueByType(StationDetailVo station, String typename) {
		String value = this.getValueByType(station, typename);
		if (!typename.equals("CO")) {
			value = value.substring(0, value.indexOf("."));
		}
		return value;
	}

	/**
	 * Picks the grade that matches the type and maps it to a colour through AQIGradeUtil; an
	 * unknown type uses the primary grade, the same fallback as getValueByType. The initial -1 is
	 * overwritten in every branch.
	 */
	private int getColorByType(StationDetailVo station, String type) {
		int color = -1;
		switch (type) {
		case "AQI":
			color = AQIGradeUtil.getStationColorByGrade(station
					.getPrimaryPollutantGrade());
			break;
		case "PM2.5":
			color = AQIGradeUtil.getStationColorByGrade(station.getPm25Grade());
			break;
		case "PM10":
			color = AQIGradeUtil.getStationColorByGrade(station.getPm10Grade());
			break;
		case "O3":
			color = AQIGradeUtil.getStationColorByGrade(station.getO3Grade());
			break;
		case "CO":
			color = AQIGradeUtil.getStationColorByGrade(station.getCoGrade());
			break;
		case "SO2":
			color = AQIGradeUtil.getStationColorByGrade(station.getSo2Grade());
			break;
		case "NO2":
			color = AQIGradeUtil.getStationColorByGrade(station.getNo2Grade());
			break;
		default:
			color = AQIGradeUtil.getStationColorByGrade(station
					.getPrimaryPollutantGrade());
			break;
		}
		return color;
	}

	/**
	 * On the first request for a type, this hides the current layer, creates one label per
	 * station, and stores the overlays. Later requests only swap visibility, so the labels keep
	 * the values they had when first drawn.
	 */
	private void drawAType(String typename) {
		// 从MAP里获取覆盖物
		if (markMap.get(typename) != null) {
			if (markMap.get(typename).size() == 0) {

			} else {
				// 隐藏前一层
				for (Overlay o : markMap.get(currentType)) {
					o.setVisible(false);
				}
				// 获取需要显示的标志
				for (Overlay o : markMap.get(typename)) {
					o.setVisible(true);
				}
				currentType = typename;
			}
		} else {
			// 为空那么就必然要进行创建
			if (markMap.get(typename) == null) {
				// 判断是否有不为空的
				if (markMap.get(currentType) != null) {
					// 隐藏前一层
					for (Overlay o : markMap.get(currentType)) {
						o.setVisible(false);
					}
				}
				markMap.remove(typename);
				markMap.put(typename, new ArrayList<Overlay>());
				for (StationDetailVo station : stationList) {
					// The same stations are skipped as in drawPoint: id "201", and any station
					// whose primary grade is 0.
					if (station.getStationID().equalsIgnoreCase("201")) {
						continue;
					}
					if (station.getPrimaryPollutantGrade() == 0) {
						continue;
					}
					LatLng point = new LatLng(station.getLatitude(),
							station.getLongitude());
					// 标记文字
					OverlayOptions ooText = new TextOptions()
							.bgColor(getColorByType(station, typename))
							.fontSize(AppUtil.dip2px(this, 20.0F))
							.fontColor(Color.WHITE)
							.text(station.getStationName()
									+ " "
									+ getLabelValueByType(station,
											typename)).position(point).visible(true);
					// addOverlay returns the Overlay handle, which is kept so that setVisible can
					// toggle this label later without redrawing it.
					markMap.get(typename).add(mBaiduMap.addOverlay(ooText));
				}
				currentType = typename;
			}

		}
	}

	private void initButton() {
		txtaqi = findViewById(R.id.txt4_aqi);
		txtpm25 = findViewById(R.id.txt4_pm25);
		txtpm10 = findViewById(R.id.txt4_pm10);
		txto3 = findViewById(R.id.txt4_o3);
		txtco = findViewById(R.id.txt4_co);
		txtso2 = findViewById(R.id.txt4_so2);
		txtno2 = findViewById(R.id.txt4_no2);
		txtaqi.setOnClickListener(typeListener);
		txtpm25.setOnClickListener(typeListener);
		txtpm10.setOnClickListener(typeListener);
		txto3.setOnClickListener(typeListener);
		txtco.setOnClickListener(typeListener);
		txtso2.setOnClickListener(typeListener);
		txtno2.setOnClickListener(typeListener);

		button1 = findViewById(R.id.btn4_frag1);
		button2 = findViewById(R.id.btn4_frag2);
		button3 = findViewById(R.id.btn4_frag3);
		button5 = findViewById(R.id.btn4_frag5);

		bottomListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The intent goes back through setResult and is not started here; its action
				// string is the only thing that tells the four buttons apart.
				Intent intent = new Intent(MapActivity.this, WuxiActivity.class);
				switch (v.getId()) {
				case R.id.btn4_frag1:
					intent.setAction("to_realtime");
					break;
				case R.id.btn4_frag2:
					intent.setAction("to_history");
					break;
				case R.id.btn4_frag3:
					intent.setAction("to_c");
					break;
				case R.id.btn4_frag5:
					intent.setAction("to_option");
					break;
				}
				// Result code 2001 marks this as a bottom-button exit for the caller's
				// onActivityResult.
				MapActivity.this.setResult(2001, intent);
				MapActivity.this.finish();
			}
		};
		button1.setOnClickListener(bottomListener);
		button2.setOnClickListener(bottomListener);
		button3.setOnClickListener(bottomListener);
		button5.setOnClickListener(bottomListener);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is consumed, so the bottom buttons are the exits from this screen.
		if (keyCode == KeyEvent.KEYCODE_BACK) { // 按下的如果是BACK
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Clears all seven type buttons, including the one that is about to be highlighted again.
	 */
	private void resetTextBG() {
		txtaqi.setBackgroundColor(Color.TRANSPARENT);
		txtpm25.setBackgroundColor(Color.TRANSPARENT);
		txtpm10.setBackgroundColor(Color.TRANSPARENT);
		txtco.setBackgroundColor(Color.TRANSPARENT);
		txto3.setBackgroundColor(Color.TRANSPARENT);
		txtso2.setBackgroundColor(Color.TRANSPARENT);
		txtno2.setBackgroundColor(Color.TRANSPARENT);
	}
}
