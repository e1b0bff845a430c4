/*
 * Supplies the grid of diode symbol cells. The constructor fills six names and six drawables, and
 * getView pairs them by position into a row_grid cell, reusing a recycled cell when one is passed
 * in.
 */
package com.zalvetro.pcbdesigncompanionfree;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class DiodeIconAdapter extends BaseAdapter {

	private ArrayList<String> diodes = new ArrayList<String>();
	/**
	 * Indexed in step with diodes. getCount follows the name list, so a drawable is read only for
	 * positions that have a name.
	 */
	int symbols[] = new int[7];

	public DiodeIconAdapter() {

		diodes.add("Conventional Diode");
		diodes.add("LED");
		diodes.add("Photo Diode");
		diodes.add("Schottky Diode");
		diodes.add("Tunnel Diode");
		diodes.add("Zener Diode");

		symbols[0] = R.drawable.conventional_diode_symbol;
		symbols[1] = R.drawable.led_symbol;
		symbols[2] = R.drawable.photo_diode_symbol;
		symbols[3] = R.drawable.schottky_diode_symbol;
		symbols[4] = R.drawable.tunnel_diode_symbol;
		symbols[5] = R.drawable.zener_diode_symbol;

	}

	@Override
	public int getCount() {
		return diodes.size();
	}

	@Override
	public Object getItem(int index) {

		return diodes.get(index);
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
			// Created only when the grid has no cell to recycle; a reused cell keeps its views and
			// gets a new image and text below.
			convertView = layoutInflater.inflate(R.layout.row_grid, parent, false);
		}

		ImageView imageView = (ImageView) convertView.findViewById(R.id.item_image);
		TextView textView = (TextView) convertView.findViewById(R.id.item_text);

		// setting image for calculator icon view
		imageView.setImageResource(symbols[position]);

		textView.setText(diodes.get(position));

		return convertView;

	}

}
