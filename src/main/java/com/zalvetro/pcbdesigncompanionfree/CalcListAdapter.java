package com.zalvetro.pcbdesigncompanionfree;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Adapter for the calculator menu list. Row i shows calculators.get(i) with images[i], so the
 * names and icon ids must be kept in the same order.
 */
public class CalcListAdapter extends BaseAdapter {

	private ArrayList<String> calculators = new ArrayList<String>();
	/**
	 * Indexed by row position, so it needs an entry for every name added below, or getView throws
	 * ArrayIndexOutOfBoundsException for the rows past its end.
	 */
	int images[] = new int[13];

	// Constructor to initialize values
	public CalcListAdapter() {

		calculators.add("OHM Law Calculator");
		calculators.add("LED Resistor Calculator");
		calculators.add("Parallel Resistors Calculator");
		calculators.add("Voltage Divider Calculator");
		calculators.add("PCB Trace Width Calculator");
		calculators.add("PCB Via Current Calculator");
		calculators.add("Spiral Inductor Calculator");
		calculators.add("Trace Impedance Calculator");
		calculators.add("Trace Spacing Vs Voltage");
		calculators.add("Edge Coupled Trace Inductance");
		calculators.add("Conductive Ink Trace Calculator");
		calculators.add("PCB Trace Fusing Current");
		calculators.add("Go Pro");

		images[0] = R.drawable.ohm_law_icon;
		images[1] = R.drawable.led_icon;
		images[2] = R.drawable.volt_divider_icon;
		images[3] = R.drawable.volt_divider_icon;
		images[4] = R.drawable.trace_icon;
		images[5] = R.drawable.via_icon;
		images[6] = R.drawable.spiral_icon;
		images[7] = R.drawable.impedance_icon;
		images[8] = R.drawable.pcb_trace_spacing_icon;
		images[9] = R.drawable.spiral_icon;
		images[10] = R.drawable.trace_icon;
		images[11] = R.drawable.trace_icon;
		images[12] = R.drawable.pro;

	}

	// The number of items in the list is determined by the number of calculators in our array
	@Override
	public int getCount() {
		return calculators.size();
	}

	// Returns the calculator name at the given index
	@Override
	public Object getItem(int i) {
		return calculators.get(i);
	}

	// Use the array index as a unique id
	@Override
	public long getItemId(int i) {
		// The position is the id, so ids only stay stable while the list keeps the fixed order set
		// in the constructor.
		return i;
	}

	// return a view for each object in our list
	@Override
	public View getView(int i, View view, ViewGroup viewGroup) {

		// getting a layout inflater
		final LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());

		// if statement to check that whether we are recycling or initializing
		if (view == null) {
			// A fresh row is inflated only when no recycled view is offered. attachToRoot is false
			// because the list attaches the row itself, and a recycled row gets its text and icon
			// overwritten below.
			view = layoutInflater.inflate(R.layout.list_row_design, viewGroup, false);
		}

		// getting a reference to calculator name view
		final TextView calcNameTextView = (TextView) view.findViewById(R.id.calculator_name_id);

		// getting a reference to calculator icon view
		final ImageView calcIconImageView = (ImageView) view.findViewById(R.id.calculator_image_id);

		// setting text for calculator name view
		calcNameTextView.setText(calculators.get(i));

		// setting image for calculator icon view
		calcIconImageView.setImageResource(images[i]);

		return view;
		
	}

}
