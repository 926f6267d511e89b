/*
 * Binds an area-grouped station list to the chooser's rows and keeps the chosen ids in a list it
 * shares with its caller. getView shows an area title only on the first row of a run of equal
 * areas, so the list must already be sorted into groups. Each row's check is derived from idsList
 * on every bind; a tap toggles the id, rebinds all rows and then tells the listener.
 */
package com.solrefen.wuxiairmonitor.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.solrefen.wuxiairmonitor.R;
import com.solrefen.wuxiairmonitor.object.StationBase;

import java.util.List;

/**
 * The station chooser's rows: the area title where a group starts, the check and the name. A tap
 * on a row adds its station's id to the id list or takes it out.
 */
public class AddStationAdapter extends BaseAdapter {

	public interface OnItemClick {
		void onItemClick(int position);
	}

	private Context context;
	private List<StationBase> stationList;
	/**
	 * Held by reference, not copied: taps change the caller's list too, and getIdsList returns
	 * that same object, with new ids appended in tap order.
	 */
	private List<String> idsList;
	private OnItemClick onItemClick;

	public AddStationAdapter(Context context, List<StationBase> stationList, List<String> idsList) {
		this.context = context;
		this.stationList = stationList;
		this.idsList = idsList;
	}

	public void setOnItemClick(OnItemClick onItemClick) {
		this.onItemClick = onItemClick;
	}

	public List<String> getIdsList() {
		return idsList;
	}

	@Override
	public int getCount() {
		return stationList.size();
	}

	@Override
	public Object getItem(int position) {
		return stationList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_station_list, parent,
					false);
		}
		final StationBase station = stationList.get(position);
		TextView title = convertView.findViewById(R.id.txt_add_title);
		String area = station.getArea();
		// Example: areas A, A, B show titles on rows 0 and 2 only. The area must be non-null,
		// since equals is called on it.
		if (position == 0 || !area.equals(stationList.get(position - 1).getArea())) {
			title.setText(area);
			title.setVisibility(View.VISIBLE);
		} else {
			title.setVisibility(View.GONE);
		}
		((CheckBox) convertView.findViewById(R.id.check_select)).setChecked(idsList
				.contains(station.getId()));
		((TextView) convertView.findViewById(R.id.txt1_station_check)).setText(station.getName());
		// Set anew on each bind because a recycled view may now show another station; the final
		// locals capture this row's station and position.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// remove returns false when the id was absent, so one call either unchecks a
				// chosen station or, failing that, appends it: tap once to choose, again to drop.
				if (!idsList.remove(station.getId())) {
					idsList.add(station.getId());
				}
				// Rebinds the visible rows so their check boxes follow idsList.
				notifyDataSetChanged();
				if (onItemClick != null) {
					onItemClick.onItemClick(position);
				}
			}
		});
		return convertView;
	}
}
