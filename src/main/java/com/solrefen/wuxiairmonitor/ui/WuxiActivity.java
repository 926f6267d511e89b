package com.solrefen.wuxiairmonitor.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.solrefen.wuxiairmonitor.Constants;
import com.solrefen.wuxiairmonitor.R;
import com.solrefen.wuxiairmonitor.object.StationListHolder;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;

/**
 * 主界面: opens the map with the stations' current readings, and the station chooser.
 */
public class WuxiActivity extends Activity implements Constants {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		findViewById(R.id.btn_bottom_4).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The readings come over the network, which Android keeps off the main thread.
				new Thread(new Runnable() {
					@Override
					public void run() {
						openMap();
					}
				}).start();
			}
		});
		findViewById(R.id.btn_add).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(WuxiActivity.this, AddStationActivity.class));
			}
		});
	}

	/**
	 * Gets the readings from the data service and opens MapActivity with them; when the service
	 * can't be reached, tells the user and stays.
	 */
	private void openMap() {
		final StationListHolder holder;
		try {
			Reader reader = new InputStreamReader(new URL(STATION_LIST_URL).openStream(), "UTF-8");
			holder = new Gson().fromJson(reader, StationListHolder.class);
			reader.close();
		} catch (IOException e) {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					Toast.makeText(WuxiActivity.this, R.string.network_error, Toast.LENGTH_SHORT)
							.show();
				}
			});
			return;
		}
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Intent intent = new Intent(WuxiActivity.this, MapActivity.class);
				intent.putExtra("map_actity_extra", holder);
				startActivity(intent);
			}
		});
	}
}
