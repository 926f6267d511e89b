/*
 * Loads the stations from DBManager, drops the one whose id is "1190", regroups the rest by area
 * in a fixed order, and lists them through an adapter seeded with the ids saved by ProjectUtil.
 * When the action bar's up button is pressed, the adapter's current id list is written back
 * through ProjectUtil, and the activity finishes with result code 1991. The back key is consumed,
 * so the up button is the only exit shown here, and that exit saves the ids. In onCreate,
 * initStationBase must run before initListView, because the adapter is built from stationList.
 */
package com.solrefen.wuxiairmonitor.ui;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.widget.ListView;

import com.solrefen.wuxiairmonitor.Constants;
import com.solrefen.wuxiairmonitor.R;
import com.solrefen.wuxiairmonitor.datebase.DBManager;
import com.solrefen.wuxiairmonitor.object.StationBase;
import com.solrefen.wuxiairmonitor.ui.adapter.AddStationAdapter;
import com.solrefen.wuxiairmonitor.utils.ProjectUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddStationActivity extends Activity implements Constants {

	private ActionBar actionBar;

	private List<StationBase> stationList = null;

	private ListView listView;

	private AddStationAdapter adapter;

	private Map<String, Boolean> selectedMap = new HashMap<String, Boolean>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_station_choice);
		initActionBar();
		initStationBase();
		initListView();
	}

	private void initStationBase() {
		DBManager manager = new DBManager(this);
		this.stationList = manager.getStationBaseList();
		// Only the first match is removed, and the break also keeps the loop from going on over
		// indices that shifted after the removal.
		for (int i = 0; i < this.stationList.size(); i++) {
			if (this.stationList.get(i).getId().equalsIgnoreCase("1190")) {
				this.stationList.remove(i);
				break;
			}
		}
		this.stationList = this.orderByCity(stationList);
	}

	/**
	 * Buckets stations by getArea() and joins the buckets in the order of the addAll calls below,
	 * so that within each bucket the order from the database is kept. For example, areas [second
	 * key, null, fifth key] come out as [the null-area station, now set to the first key; the
	 * second-key station; the fifth-key station].
	 */
	private List<StationBase> orderByCity(List<StationBase> stations) {
		Map<String, List<StationBase>> orderMap = new HashMap<String, List<StationBase>>();
		orderMap.put("\u65e0\u9521\u5e02", new ArrayList<StationBase>());
		orderMap.put("\u6c5f\u9634\u5e02", new ArrayList<StationBase>());
		orderMap.put("\u5b9c\u5174\u5e02", new ArrayList<StationBase>());
		orderMap.put("\u5b9c\u5174\u5e02", new ArrayList<StationBase>());
		orderMap.put("\u5e02\u63a7\u7ad9", new ArrayList<StationBase>());
		for (StationBase station : stations) {
			// A null area or an area with no bucket is rewritten on the StationBase object itself,
			// so later readers of stationList see the first key, not the value from the database.
			if (station.getArea() == null) {
				station.setArea("\u65e0\u9521\u5e02");
			}
			if (orderMap.get(station.getArea()) == null) {
				station.setArea("\u65e0\u9521\u5e02");
			}
			orderMap.get(station.getArea()).add(station);
		}
		List<StationBase> orderedList = new ArrayList<StationBase>();
		orderedList.addAll(orderMap.get("\u65e0\u9521\u5e02"));
		orderedList.addAll(orderMap.get("\u6c5f\u9634\u5e02"));
		orderedList.addAll(orderMap.get("\u5b9c\u5174\u5e02"));
		orderedList.addAll(orderMap.get("\u5e02\u63a7\u7ad9"));
		return orderedList;
	}

	private void initListView() {
		List<String> idsList = ProjectUtil.getIdListSharedPreference(this);
		listView = findViewById(R.id.list_station_choice);
		// The adapter is given stationList and the saved ids; its getIdsList() is read back when
		// the up button is pressed.
		adapter = new AddStationAdapter(this, stationList, idsList);
		listView.setAdapter(adapter);
		adapter.setOnItemClick(new AddStationAdapter.OnItemClick() {
			@Override
			public void onItemClick(int position) {
			}
		});
	}

	private void initActionBar() {
		actionBar = getActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setDisplayShowHomeEnabled(false);
		actionBar.setDisplayShowTitleEnabled(true);
		actionBar.setDisplayShowCustomEnabled(false);
		actionBar.setTitle(getString(R.string.save));
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			Intent intent = new Intent();
			// Saves before finish() so that the selection made on this screen persists; the result
			// intent carries no extras.
			ProjectUtil.setIdListSharedPreference(this, adapter.getIdsList());
			setResult(1991, intent);
			finish();
			return true;
		} else {
			return super.onOptionsItemSelected(item);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true swallows the back key, so the activity does not close and the ids are not
		// saved by this path.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

}
