/*
 * Drives AddStationActivity under Robolectric against the bundled station database and the
 * chosen-ids preference that ProjectUtil keeps. Each test seeds or leaves empty that preference,
 * opens the chooser, checks the adapter's items and the drawn rows, taps rows through
 * AddStationAdapter's click listener and leaves by the Up item, after which the saved id list is
 * read back. The expectations rest on the adapter's title grouping and on the order in which
 * stations come out of the database.
 */
package com.solrefen.wuxiairmonitor.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.solrefen.wuxiairmonitor.R;
import com.solrefen.wuxiairmonitor.object.StationBase;
import com.solrefen.wuxiairmonitor.utils.ProjectUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AddStationActivityTest {

	/** A row as shown, once the list has laid out: "area|" where a group starts, the name, "+" when chosen. */
	private static String row(ListView list, int position) {
		// Runs pending main-looper work so the drawn rows reflect the latest rebind after a tap's
		// notifyDataSetChanged.
		shadowOf(Looper.getMainLooper()).idle();
		// getChildAt counts visible children, which matches the adapter position only while the
		// list sits at its top.
		View view = list.getChildAt(position);
		TextView title = (TextView) view.findViewById(R.id.txt_add_title);
		return (title.getVisibility() == View.VISIBLE ? title.getText() + "|" : "")
				+ ((TextView) view.findViewById(R.id.txt1_station_check)).getText()
				+ (((CheckBox) view.findViewById(R.id.check_select)).isChecked() ? "+" : "");
	}

	@Test
	public void chosenStationsAreSavedOnUp() {
		// Seeds 1184 as already chosen, so the row of 漆塘 must come up checked.
		ProjectUtil.setIdListSharedPreference(RuntimeEnvironment.getApplication(),
				new ArrayList<String>(Arrays.asList("1184")));
		AddStationActivity activity = Robolectric.setupActivity(AddStationActivity.class);
		ListView list = (ListView) activity.findViewById(R.id.list_station_choice);

		// Unknown (锡山区) and missing areas join 无锡市; 1190 is left out.
		List<String> rows = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			StationBase station = (StationBase) list.getAdapter().getItem(i);
			rows.add(station.getArea() + "|" + station.getName());
		}
		assertEquals("[无锡市|荣巷, 无锡市|漆塘, 无锡市|东亭, 无锡市|旺庄, 江阴市|澄东, 宜兴市|宜城, 市控站|市监测中心]",
				rows.toString());
		assertEquals("无锡市|荣巷", row(list, 0));
		// Row 1 shares row 0's area, so it shows no title, only the name and the chosen mark.
		assertEquals("漆塘+", row(list, 1));
		// Row 4 starts a new area, so its title shows again.
		assertEquals("江阴市|澄东", row(list, 4));

		// Tapping 荣巷 (1183) appends it after the seeded 1184, which gives the saved order checked
		// below.
		list.getChildAt(0).performClick();
		shadowOf(activity).clickMenuItem(android.R.id.home);

		// Leaving by Up sets the result code 1991 and finishes the activity.
		assertEquals(1991, shadowOf(activity).getResultCode());
		assertTrue(activity.isFinishing());
		assertEquals(Arrays.asList("1184", "1183"),
				ProjectUtil.getIdListSharedPreference(RuntimeEnvironment.getApplication()));
	}

	@Test
	public void withNothingSavedATapTogglesAndBackIsSwallowed() {
		// Robolectric starts each test with empty preferences, so the getter takes its empty-list
		// path.
		assertEquals(0, ProjectUtil.getIdListSharedPreference(RuntimeEnvironment.getApplication())
				.size());
		AddStationActivity activity = Robolectric.setupActivity(AddStationActivity.class);
		ListView list = (ListView) activity.findViewById(R.id.list_station_choice);
		assertEquals("无锡市|荣巷", row(list, 0));

		// Taps 荣巷, 漆塘, then 荣巷 again: the third tap removes 1183, leaving only 1184, as the rows
		// and the saved list show.
		list.getChildAt(0).performClick();
		list.getChildAt(1).performClick();
		list.getChildAt(0).performClick();
		assertEquals("无锡市|荣巷", row(list, 0));
		assertEquals("漆塘+", row(list, 1));

		// onKeyDown returning true while the activity keeps running shows the back key is
		// consumed; the choice is then saved through Up.
		assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK,
				new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertFalse(activity.isFinishing());
		shadowOf(activity).clickMenuItem(android.R.id.home);
		assertEquals(Arrays.asList("1184"),
				ProjectUtil.getIdListSharedPreference(RuntimeEnvironment.getApplication()));
	}
}
