/*
 * Supplies the cells of the logic gate grid: each cell shows the label at a position in gates,
 * with the drawable at the same index in images. getCount follows gates, so only seven cells
 * exist. getView reuses a recycled cell when one is passed in and sets both its icon and its label
 * every time, so a reused cell never keeps another gate's content.
 */
package com.zalvetro.pcbdesigncompanionfree;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class LogicGatesIconAdapter extends BaseAdapter
{
	private ArrayList<String> gates = new ArrayList<String>();
	
	
	/**
	 * Seven of the eight slots are used. The order here and in gates must match names in
	 * LogicGatesSymbols, which picks the activity by the label at the tapped position.
	 */
	int [] images = new int[8];
	
	/**
	 * Both lists are filled in the same order, so index n in gates and index n in images belong to
	 * the same gate.
	 */
	public LogicGatesIconAdapter()
	{
		gates.add("OR Gate");
		gates.add("AND Gate");
		gates.add("NOT Gate");
		gates.add("NOR Gate");
		gates.add("NAND Gate");
		gates.add("XOR Gate");
		gates.add("XNOR Gate");
		
		
		images[0]=R.drawable.logic_gates_or_gate_icon;
		images[1]=R.drawable.logic_gates_and_gate_icon;
		images[2]=R.drawable.logic_gates_not_gate_icon;
		images[3]=R.drawable.logic_gates_nor_gate_icon;
		images[4]=R.drawable.logic_gates_nand_gate_icon;
		images[5]=R.drawable.logic_gates_xor_gate_icon;
		images[6]=R.drawable.logic_gates_xnor_gate_icon;
		
		
	}
	
	@Override
	public int getCount() 
	{
		// Slot 7 of images is never read, because positions only run from 0 to 6.
		return gates.size();
	}

	@Override
	public Object getItem(int index) 
	{
		return gates.get(index);
	}

	@Override
	public long getItemId(int position) 
	{
		// The id is the position itself, so the third cell has id 2.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) 
	{
		
		if (convertView == null)
		 {
			// attachToRoot is false because the grid adds the returned view itself.
			convertView = LayoutInflater.from(
					parent.getContext()).inflate(
					R.layout.row_grid, parent, false);
		}
		
		ImageView itemImage = (ImageView) convertView
				.findViewById(R.id.item_image);

		TextView itemLabel = (TextView) convertView
				.findViewById(R.id.item_text);

		// For example, position 6 shows the XNOR icon next to the "XNOR Gate" label.
		itemImage.setImageResource(images[position]);
		
		itemLabel.setText(gates.get(position));
		
		
		
		return convertView;
	
	}

}
