/*
 * Binds a list of Forecast days to RecyclerView rows inflated from item_weather_forecast. Each row
 * shows the week text, an icon that WeatherIcons picks from the type, the type text and the low
 * and high temperatures. The constructor keeps the caller's list itself, so changes to it appear
 * only after the caller notifies the adapter.
 */
package com.norlaro.android.windcalendar.weather.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norlaro.android.windcalendar.R;
import com.norlaro.android.windcalendar.weather.Forecast;
import com.norlaro.android.windcalendar.weather.WeatherIcons;

import java.util.ArrayList;

/** The forecast days, side by side: week, icon, type, low/high. */
public class ForecastAdapter extends RecyclerView.Adapter<ForecastAdapter.Holder> {
	private final ArrayList<Forecast> forecasts;

	public ForecastAdapter(ArrayList<Forecast> forecasts) {
		this.forecasts = forecasts;
	}

	@Override
	public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
		// attachToRoot is false because RecyclerView adds the row itself; parent is passed only so
		// the layout params from the item XML apply.
		return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_weather_forecast, parent, false));
	}

	@Override
	public void onBindViewHolder(Holder holder, int position) {
		Forecast f = forecasts.get(position);
		holder.week.setText(f.getWeek());
		holder.icon.setBackgroundResource(WeatherIcons.getWeatherIcon(f.getType(), false));
		holder.type.setText(f.getType());
		// Low first, then high, as received: a low of "18" and a high of "26" show as "18/26".
		holder.range.setText(f.getLowtemp() + "/" + f.getHightemp());
	}

	@Override
	public int getItemCount() {
		return forecasts.size();
	}

	/**
	 * Finds the four child views once per row, so binding does not repeat findViewById.
	 */
	static class Holder extends RecyclerView.ViewHolder {
		final TextView week, type, range;
		final ImageView icon;

		Holder(View v) {
			super(v);
			week = (TextView) v.findViewById(R.id.forecast_week);
			icon = (ImageView) v.findViewById(R.id.forecast_icon);
			type = (TextView) v.findViewById(R.id.forecast_type);
			range = (TextView) v.findViewById(R.id.forecast_range);
		}
	}
}
