package com.solrefen.wuxiairmonitor.datebase;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.solrefen.wuxiairmonitor.R;
import com.solrefen.wuxiairmonitor.object.StationBase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the station database that ships with the app as R.raw.wuxi_aqi. It is copied to the app's
 * database folder the first time, since SQLite opens only files.
 */
public class DBManager {

	private static final String DB_NAME = "wuxi_aqi.db";

	private Context context;

	public DBManager(Context context) {
		this.context = context;
	}

	private SQLiteDatabase openDatabase() {
		File dbFile = context.getDatabasePath(DB_NAME);
		if (!dbFile.exists()) {
			dbFile.getParentFile().mkdirs();
			try {
				InputStream in = context.getResources().openRawResource(R.raw.wuxi_aqi);
				OutputStream out = new FileOutputStream(dbFile);
				byte[] buffer = new byte[8192];
				int count;
				while ((count = in.read(buffer)) > 0) {
					out.write(buffer, 0, count);
				}
				out.close();
				in.close();
			} catch (IOException e) {
				throw new IllegalStateException("cannot copy the station database", e);
			}
		}
		return SQLiteDatabase.openDatabase(dbFile.getPath(), null, SQLiteDatabase.OPEN_READONLY);
	}

	/**
	 * Every station of the database, in its stored order.
	 */
	public List<StationBase> getStationBaseList() {
		List<StationBase> stations = new ArrayList<StationBase>();
		SQLiteDatabase db = openDatabase();
		Cursor cursor = db.rawQuery("SELECT id, name, area FROM station", null);
		while (cursor.moveToNext()) {
			stations.add(new StationBase(cursor.getString(0), cursor.getString(1),
					cursor.getString(2)));
		}
		cursor.close();
		db.close();
		return stations;
	}
}
