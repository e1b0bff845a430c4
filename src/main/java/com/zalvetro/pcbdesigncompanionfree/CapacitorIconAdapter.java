/*
 * Supplies the grid of capacitor symbol cells. The constructor fills four names and four
 * drawables, and getView pairs them by position into a row_grid cell, reusing a recycled cell when
 * the grid passes one in.
 */
package com.zalvetro.pcbdesigncompanionfree;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class CapacitorIconAdapter extends BaseAdapter {
	
	private ArrayList<String> capacitors = new ArrayList<String>();
	/**
	 * Indexed in step with capacitors. A new entry needs a name and a drawable at the same index,
	 * since getView reads both by position.
	 */
	int symbols[] = new int[5];
	
	public CapacitorIconAdapter() {
		
		capacitors.add("Non Polar Capacitor");
		capacitors.add("Polar Capacitor");
		capacitors.add("Preset Capacitor");
		capacitors.add("Variable Capacitor");
		
		symbols[0] = R.drawable.non_polar_capacitor_symbol;
		symbols[1] = R.drawable.polar_capacitor_symbol;
		symbols[2] = R.drawable.preset_cap_symbol;
		symbols[3] = R.drawable.variable_cap_symbol;
	}

	@Override
	public int getCount() {
		return capacitors.size();
	}

	@Override
	public Object getItem(int index) {
		
		return capacitors.get(index);
	}

	@Override
	public long getItemId(int position) {
		
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		// getting a layout inflater
		LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

		// if statement to check that whether we are recycling or initializing
		if (convertView == null) {
			// Inflated only when no recycled cell is given; otherwise the old cell's image and
			// text are overwritten below.
			convertView = layoutInflater.inflate(R.layout.row_grid, parent, false);
		}
		
		ImageView imageView = (ImageView) convertView.findViewById(R.id.item_image);
		TextView textView = (TextView) convertView.findViewById(R.id.item_text);

		// setting image for calculator icon view
		imageView.setImageResource(symbols[position]);

		textView.setText(capacitors.get(position));

		return convertView;		

	}

}
